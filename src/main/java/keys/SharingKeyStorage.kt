package keys

import storage.LocalKeyStorage

/** The vault sharing keys of this device, kept in its local key storage. */
class SharingKeyStorage(val storage: LocalKeyStorage)
