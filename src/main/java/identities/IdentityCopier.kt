package identities

/** The name the MVP sign-up step gives the API's account calls. */
typealias IdentityCopier = api.UserApiClient
