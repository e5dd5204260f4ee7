// Stand-in for the maker's logging library, which can't be had here: prints each message as one line.
package ru.torbetra.log

object TutuLog {
    fun warning(message: String) = println("WARNING: $message")

    fun info(message: String) = println("INFO: $message")
}
