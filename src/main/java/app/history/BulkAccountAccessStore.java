/*
 * Reads a JSON list of access objects from shared preferences and decodes it into DTOs.
 * loadAccountAccessObjects picks the stored string, or a default when none is usable, and hands it
 * to parseAccountAccessObjects. That parser returns an empty list for empty text or a failed
 * decode, so callers get a list rather than an exception from parsing.
 */
package app.history;

import app.common.PreferenceFlows;
import app.common.SharedPreferencesWriter;
import app.di.ServiceModule;
import logging.ErrorLogger;
import access.AccessObjectDto;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

public final class BulkAccountAccessStore {
    private final PreferenceFlows liveSharedPreferences;

    public BulkAccountAccessStore(PreferenceFlows liveSharedPreferences) {
        Intrinsics.checkNotNullParameter(liveSharedPreferences, "liveSharedPreferences");
        this.liveSharedPreferences = liveSharedPreferences;
    }

    public final List<AccessObjectDto> loadAccountAccessObjects() {
        String json;
        try {
            // A value of another type stored under this key raises ClassCastException, which is
            // handled the same way as a missing value by using the default JSON.
            json = this.liveSharedPreferences.getPreferences().getString("key_bulk_account_access_objects", null);
            if (json == null) {
                json = SharedPreferencesWriter.getDefaultAccessObjectsJson();
            }
        } catch (ClassCastException e) {
            json = SharedPreferencesWriter.getDefaultAccessObjectsJson();
        }
        return parseAccountAccessObjects(json);
    }

    private final List<AccessObjectDto> parseAccountAccessObjects(String json) {
        // An empty string returns an empty list at once without reaching the JSON decoder.
        if (json.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            Json vaultJson = ServiceModule.INSTANCE.getVaultJson();
            vaultJson.getSerializersModule();
            return (List) vaultJson.decodeFromString(new ArrayListSerializer(AccessObjectDto.Companion.serializer()), json);
        } catch (IllegalArgumentException e) {
            ErrorLogger.INSTANCE.logException(e);
            return CollectionsKt.emptyList();
        }
    }
}
