package auth

/** The name the MVP sign-up step gives the sign-in reports. */
typealias SignUpEventSender = account.AuthRepository
