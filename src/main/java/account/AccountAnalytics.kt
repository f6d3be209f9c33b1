package account

/** The name the 2FA sign-in step gives the sign-in reports. */
typealias AccountAnalytics = AuthRepository
