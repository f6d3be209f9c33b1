package app.otp

/** A one-time code (OTP) entry of an identity, as its list shows it: the code's name and an optional label. */
data class OneTimeCode(val name: String, val label: String = "")
