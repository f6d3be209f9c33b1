package account

/** The name the password sign-in step gives the account storage that unlocks the signed-in session. */
typealias SessionKeysProvider = AccountStorage
