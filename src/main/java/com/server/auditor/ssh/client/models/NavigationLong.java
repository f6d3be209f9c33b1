/*
 * Wraps a nullable Long as a Parcelable, writing a presence flag before the value so that null
 * survives the trip through a parcel.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Long that may be null, as a navigation argument (the argument types cannot hold a null Long).
 */
public final class NavigationLong implements Parcelable {

    /**
     * The platform looks for this public static field by name when it rebuilds a NavigationLong
     * from a parcel.
     */
    public static final Creator<NavigationLong> CREATOR = new Creator<NavigationLong>() {
        @Override
        public NavigationLong createFromParcel(Parcel in) {
            // Reads the flag first: 0 means null and no long follows, which matches what
            // writeToParcel writes.
            return new NavigationLong(in.readInt() != 0 ? in.readLong() : null);
        }

        @Override
        public NavigationLong[] newArray(int size) {
            return new NavigationLong[size];
        }
    };

    private final Long value;

    public NavigationLong(Long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: 42 is written as 1 and then 42, while null is written as 0 alone, so reader and
        // writer must keep this order.
        dest.writeInt(value != null ? 1 : 0);
        if (value != null) {
            dest.writeLong(value);
        }
    }
}
