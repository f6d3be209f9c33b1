package keyvalue

/** The name the MVP sign-up step gives the app's plain preferences with their JSON format. */
typealias RemoteKeyValueRepository = zo.KeyValueStorage
