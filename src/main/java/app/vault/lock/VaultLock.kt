package app.vault.lock

/** Whether a lock state read from the vault storage means locked. */
fun isLocked(lockState: Boolean): Boolean = lockState
