package app.keychain;

import analytics.AnalyticsEvents;

/**
 * Receives the storage location chosen for an entity, together with the entity's type.
 */
public interface SyncActionListener {
    void onSyncChosen(AnalyticsEvents.StorageLocation storageLocation, AnalyticsEvents.EntityType entityType);
}
