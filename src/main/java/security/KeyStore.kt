package security

import fh.CryptoParams

/** The vault key derivation parameters under the name the password sign-in screen builds them by. */
object KeyStore {
    open class Builder : CryptoParams.Builder()
}
