/*
 * Handles a Gradle task by starting the local token server and, once a token arrives, appending it
 * as a key=value line to the configured properties file, encrypted when a secret is set, before
 * exiting the process.
 */
package ru.torbetra.gradle

import org.gradle.api.Action
import org.gradle.api.Project
import org.gradle.api.Task
import ru.torbetra.log.TutuLog
import unnamed.runStaticWebServer
import kotlin.system.exitProcess

class TokenSaveAction<T>(
    private val plugin: PluginGitHubToken,
    private val project: Project,
) : Action<Task> {
    override fun execute(task: Task) {
        TutuLog.warning("task: ${task.name}")

        runStaticWebServer(plugin.config.scope) { token ->

            val secretAES = plugin.config.secretAES
            val tokenFile = getPropertiesFile(plugin.config.tokenLocation, project)

            // Earlier content is kept, so repeated runs append more lines with the same key.
            val prevContent = if (tokenFile.exists()) tokenFile.readText() else ""
            val writeTokenStr = if (secretAES != null) AesWrapper.encrypt(token, secretAES) else token

            // mkdirs creates every missing ancestor directory.
            if (tokenFile.parentFile.exists().not()) {
                tokenFile.parentFile.mkdirs()
            }
            tokenFile.writeText(
                prevContent +
                        "\n" +
                        plugin.config.propertyKey +
                        "=" +
                        writeTokenStr +
                        "\n"
            )

            TutuLog.info("done, github token saved")
            // force exit
            exitProcess(0)
        }
    }
}
