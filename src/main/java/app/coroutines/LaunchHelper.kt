package app.coroutines

/** The name the base connection editor gives the fragment's main-thread launcher. */
typealias LaunchHelper = launching.LaunchHelper
