package app.snippets2;

import app.di.AppComponents;

public abstract class FullSyncHandler {

  /**
   * Runs through the app-wide component holder. Subclasses receive results in onSyncResult.
   */
  public void startSync() {
    AppComponents.getInstance().getSyncManager().startFullSync();
  }

  /** After the list deleted items: the deletions go to the server with a full sync. */
  public void onItemsDeleted() {
    startSync();
  }

  public abstract void onSyncResult(long requestId);
}
