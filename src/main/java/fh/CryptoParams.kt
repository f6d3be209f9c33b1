package fh

/** How the vault encryption key is derived from the password: PBKDF2-HMAC-SHA256 rounds and key length. */
class CryptoParams private constructor(val iterations: Int, val keyLengthBits: Int) {

    open class Builder {
        private var iterations = 100_000
        private var keyLengthBits = 256

        fun iterations(value: Int) = apply { iterations = value }

        fun build() = CryptoParams(iterations, keyLengthBits)
    }
}
