/*
 * Runs a Netty server on localhost port 55555 that serves bundled resources with index.html as
 * default, returns the token scope at /scope, and passes a token from /savetoken to the callback.
 */
package unnamed

import io.ktor.application.call
import io.ktor.http.content.defaultResource
import io.ktor.http.content.resources
import io.ktor.http.content.static
import io.ktor.response.respondText
import io.ktor.routing.get
import io.ktor.routing.routing
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import java.util.UUID

fun main() {
}

fun runStaticWebServer(
    gitHubTokenScope: String,
    callback: (gitHubToken:String) -> Unit
) {
    val port = 55555
    // Known only to the page opened at the printed address, so other pages can't save a token.
    val nonce = UUID.randomUUID().toString()

    runBlocking {
        coroutineScope {
            embeddedServer(
                Netty,
                port,
                host = "localhost"
            ) {
                routing {
                    get("scope") {
                        call.respondText(gitHubTokenScope)
                    }
                    get("savetoken") {
                        val token = call.parameters["token"]
                        // A token is accepted only with the matching nonce and no CR or LF, since
                        // the caller writes it as one properties line; otherwise this handler
                        // sends nothing.
                        if (token != null && call.parameters["nonce"] == nonce && token.none { it == '\n' || it == '\r' }) {
                            // The reply goes out before the callback because the callback in
                            // TokenSaveAction ends the process.
                            call.respondText("done")
                            callback(token)
                        }
                    }
                    static("/") {
                        resources("")
                        defaultResource("index.html")
                    }
                }
            }.apply {
                // With wait set to false, start returns at once, so the address prints right away.
                start(wait = false)
                println("Now open browser at: http://localhost:${port}/?nonce=$nonce")
            }
        }
    }
}
