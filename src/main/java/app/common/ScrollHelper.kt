package app.common

/** The name the MVP sign-in step gives the form's scroll helper. */
typealias ScrollHelper = common.ScrollHelper
