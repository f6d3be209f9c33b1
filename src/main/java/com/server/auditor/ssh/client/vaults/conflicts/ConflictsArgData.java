package com.server.auditor.ssh.client.vaults.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conflict found before entities move to another vault, as the conflicts screens and the
 * conflict rows (ConflictInfoItemView) show it: a header (the item in the way), a footer (why) and
 * an optional icon. kind is "ordinary" or "pf" (a port forwarding rule's host stays behind).
 */
public final class ConflictsArgData implements Parcelable {

    public static final String KIND_ORDINARY = "ordinary";
    public static final String KIND_PF = "pf";

    private final String kind;
    private final String header;
    private final String footer;
    private final Integer iconResId;

    public ConflictsArgData(String kind, String header, String footer, Integer iconResId) {
        this.kind = kind;
        this.header = header;
        this.footer = footer;
        this.iconResId = iconResId;
    }

    public String getKind() {
        return kind;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kind);
        dest.writeString(header);
        dest.writeString(footer);
        dest.writeValue(iconResId);
    }

    public static final Creator<ConflictsArgData> CREATOR = new Creator<ConflictsArgData>() {
        @Override
        public ConflictsArgData createFromParcel(Parcel in) {
            return new ConflictsArgData(in.readString(), in.readString(), in.readString(),
                    (Integer) in.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public ConflictsArgData[] newArray(int size) {
            return new ConflictsArgData[size];
        }
    };
}
