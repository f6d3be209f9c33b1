package keys

/** The name the 2FA sign-in step gives the app's plain key-value preferences. */
typealias KeyRepository = zo.KeyValueStorage
