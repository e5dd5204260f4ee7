/*
 * Holds gitHubToken extension settings; open so Gradle can decorate it.
 */
package ru.torbetra.gradle

open class GitHubTokenConfig {
    var scope: String = "repo"
    var secretAES: String? = null
    var tokenLocation: String = "local.properties"
    var propertyKey: String = "github.token"
}
