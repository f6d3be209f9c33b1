package auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import data.TagSource;
import kotlinx.serialization.json.Json;
import storage.KeyValueStorage;

/**
 * Constructed by ServiceModule; holds the tag source, storage and JSON it is given, and the list
 * of team members that are online (empty until one is posted).
 */
public final class HostsSyncSource {

    private final TagSource tagSource;
    private final KeyValueStorage keyValueStorage;
    private final Json json;
    private final MutableLiveData<List> liveData = new MutableLiveData<>(Collections.emptyList());

    public HostsSyncSource(TagSource tagSource, KeyValueStorage keyValueStorage, Json json) {
        this.tagSource = tagSource;
        this.keyValueStorage = keyValueStorage;
        this.json = json;
    }

    /** The team members online now; an empty list hides the widget that shows them. */
    public LiveData<List> getLiveData() {
        return liveData;
    }

    public void setOnlineMembers(List members) {
        liveData.postValue(members);
    }
}
