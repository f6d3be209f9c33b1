package lannovio

/** The name the MVP sign-in step gives the app's "please wait" dialog builder. */
typealias LannoVioAlertDialogBuilder = ProgressDialogBuilder
