package auth

/** The same API key store under the name the sync code imports. */
typealias ApiKeyRepository = apikey.ApiKeyRepository
