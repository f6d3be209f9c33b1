package app.keychain;

import analytics.AnalyticsEvents;

/**
 * Receives the storage location chosen for an entity, together with the entity's type.
 */
public interface SyncActionListener {
    /** What the keychain list counts and reports: the kind of event and of key. */
    void onSyncChosen(AnalyticsEvents.KeychainEventType eventType, AnalyticsEvents.KeyType keyType);

    /** A deleted identity's storage: reported as a sync event, of a local item when it was kept on this device only. */
    default void onSyncChosen(AnalyticsEvents.StorageLocation storageLocation, AnalyticsEvents.EntityType entityType) {
        onSyncChosen(AnalyticsEvents.KeychainEventType.SYNC,
                storageLocation == AnalyticsEvents.StorageLocation.LOCAL ? AnalyticsEvents.KeyType.LOCAL : null);
    }
}
