package encoding

import security.CharBytesConverter

/** UTF-8 conversion of a password between chars and bytes, each copy zero-filled by its holder. */
object CharByteCodec {
    fun encode(chars: CharArray): ByteArray = CharBytesConverter.toBytes(chars)

    fun decode(bytes: ByteArray): CharArray = CharBytesConverter.toChars(bytes)
}
