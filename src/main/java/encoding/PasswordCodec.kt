package encoding

/** The name the password sign-in screen gives the char/byte password converter. */
typealias PasswordCodec = security.CharBytesConverter
