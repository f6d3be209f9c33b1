package identity

/** The name the 2FA sign-in step gives the API's account calls (login with the code). */
typealias IdentityCopier = api.UserApiClient
