package com.gartatec.app

/**
 * Where the app's back end answers (checkout creation, the guide's booking notification). The
 * system property gartatec.backend sets it; without it, this machine.
 */
object Backend {
    val url: String get() = System.getProperty("gartatec.backend") ?: "http://localhost:8080"
}
