package helpers

/** The name the connection editors give the fragment's main-thread launcher. */
typealias LaunchHelper = launching.LaunchHelper
