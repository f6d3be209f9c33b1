package com.server.auditor.ssh.client.vaults.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entity chosen to move or copy to another vault, as the conflicts screens get it: its local
 * id and its model class name.
 */
public final class SourceEntitiesArgData implements Parcelable {

    private final long id;
    private final String type;

    public SourceEntitiesArgData(long id, String type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
    }

    public static final Creator<SourceEntitiesArgData> CREATOR = new Creator<SourceEntitiesArgData>() {
        @Override
        public SourceEntitiesArgData createFromParcel(Parcel in) {
            return new SourceEntitiesArgData(in.readLong(), in.readString());
        }

        @Override
        public SourceEntitiesArgData[] newArray(int size) {
            return new SourceEntitiesArgData[size];
        }
    };
}
