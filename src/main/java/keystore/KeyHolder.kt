package keystore

import fh.CryptoParams

/** The key derivation parameters under the name the 2FA sign-in step builds them by. */
object KeyHolder {
    class Builder : CryptoParams.Builder()
}
