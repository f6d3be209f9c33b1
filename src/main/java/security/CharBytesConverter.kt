package security

import java.nio.ByteBuffer
import java.nio.CharBuffer
import kotlin.text.Charsets

/**
 * Converts a password between chars and UTF-8 bytes without going through a String, so that each
 * copy can be zero-filled by its holder.
 */
object CharBytesConverter {
    @JvmStatic
    fun toBytes(chars: CharArray): ByteArray {
        val buffer = Charsets.UTF_8.encode(CharBuffer.wrap(chars))
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        buffer.array().fill(0)
        return bytes
    }

    @JvmStatic
    fun toChars(bytes: ByteArray): CharArray {
        val buffer = Charsets.UTF_8.decode(ByteBuffer.wrap(bytes))
        val chars = CharArray(buffer.remaining())
        buffer.get(chars)
        buffer.array().fill('\u0000')
        return chars
    }

    @JvmStatic
    fun fromString(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun toCharArray(bytes: ByteArray): CharArray = toChars(bytes)
}
