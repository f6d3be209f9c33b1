package account

/** The name the password sign-in screen gives the sign-in reports. */
typealias AuthAnalytics = AuthRepository
