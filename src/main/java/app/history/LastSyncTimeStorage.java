/*
 * Stores and reads the time of the last sync as a formatted string under one key in the
 * insensitive key-value repository. updateLastSyncTime stamps the current moment through
 * saveLastSyncTime. getLastSyncTime returns the stored text, or null when nothing has been saved.
 */
package app.history;

import android.content.SharedPreferences;

import com.server.auditor.ssh.client.synchronization.SyncConstants;

import app.di.InsensitiveKeyValueRepository;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastSyncTimeStorage {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS_MASK = 8;
    /**
     * Null fallback for reads, so callers of getLastSyncTime must handle a missing timestamp.
     */
    private static final String defaultLastSync = null;
    private final InsensitiveKeyValueRepository insensitiveKeyValueRepository;

    public LastSyncTimeStorage(InsensitiveKeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.insensitiveKeyValueRepository = insensitiveKeyValueRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public final String getLastSyncTime() {
        return this.insensitiveKeyValueRepository.getString("last_sync_datetime", defaultLastSync);
    }

    public final void updateLastSyncTime() {
        saveLastSyncTime(new Date());
    }

    private final void saveLastSyncTime(Date time) {
        SharedPreferences.Editor edit = this.insensitiveKeyValueRepository.edit();
        // The date is formatted with the static formatter from SyncConstants, so stored text
        // follows that pattern and getLastSyncTime returns it unparsed.
        edit.putString("last_sync_datetime", SyncConstants.LastSyncTime.sLastSyncFormat.format(time));
        edit.apply();
    }
}
