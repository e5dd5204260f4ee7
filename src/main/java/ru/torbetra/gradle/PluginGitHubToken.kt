/*
 * Creates the gitHubToken extension, kept in config, then a saveToken task that runs
 * TokenSaveAction with this plugin and project.
 */
package ru.torbetra.gradle

import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.Task
import java.io.File

class PluginGitHubToken : Plugin<Project> {
    lateinit var config: GitHubTokenConfig

    override fun apply(project: Project) {
        config = project.extensions.create("gitHubToken", GitHubTokenConfig::class.java)
        project.tasks.create("saveToken").doLast(TokenSaveAction<Task>(this, project))
    }
}

/**
 * Resolved against the root project, so every subproject uses the same file.
 */
fun getPropertiesFile(tokenLocation: String, project: Project): File = project.rootProject.file(tokenLocation)
