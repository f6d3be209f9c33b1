/*
 * Holds a snippet's fields for screens and sessions. An item is built from a stored row, from a
 * typed script, by copying another item, or from a parcel. It can travel as a Serializable or as a
 * Parcelable, and the parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;

import java.io.Serializable;

/**
 * A snippet as the screens and sessions use it: its id (-1 for one typed ad hoc), title, script,
 * package, and whether it runs at once and closes the session after it has run.
 */
public class SnippetItem implements Serializable, Parcelable {

    /**
     * The platform finds this public static field by name to rebuild items from parcels; it hands
     * each parcel to the private parcel constructor.
     */
    public static final Creator<SnippetItem> CREATOR = new Creator<SnippetItem>() {
        @Override
        public SnippetItem createFromParcel(Parcel in) {
            return new SnippetItem(in);
        }

        @Override
        public SnippetItem[] newArray(int size) {
            return new SnippetItem[size];
        }
    };

    private long id;
    private String title;
    private String script;
    private Long packageId;
    private String scriptStructure;
    private boolean closeAfterRun;
    /**
     * The initializer sets true for every constructor, but the copy and parcel constructors then
     * overwrite it with the source's value.
     */
    private boolean execute = true;
    private boolean shared;
    private Long encryptedWith;

    /** An ad hoc snippet that is not stored. */
    public SnippetItem(String script, long id) {
        this.script = script;
        this.id = id;
        // The title is the script itself, while the package, structure and encrypting key stay
        // null and closeAfterRun stays false.
        this.title = script;
    }

    public SnippetItem(SnippetDBModel model) {
        this.id = model.getIdInDatabase();
        this.title = model.getTitle();
        this.script = model.getExpression();
        this.packageId = model.getPackageId();
        this.scriptStructure = model.getScriptStructure();
        // The row's default may be null; Boolean.TRUE.equals turns null, like false, into false
        // without unboxing a null.
        this.closeAfterRun = Boolean.TRUE.equals(model.getCloseAfterRunDefault());
        this.shared = model.isShared();
        this.encryptedWith = model.getEncryptedWith();
    }

    /**
     * Copies every field, execute included. The fields are strings, Longs and booleans, so
     * changing the copy later leaves the source as it was.
     */
    public SnippetItem(SnippetItem other) {
        this.id = other.id;
        this.title = other.title;
        this.script = other.script;
        this.packageId = other.packageId;
        this.scriptStructure = other.scriptStructure;
        this.closeAfterRun = other.closeAfterRun;
        this.execute = other.execute;
        this.shared = other.shared;
        this.encryptedWith = other.encryptedWith;
    }

    private SnippetItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.script = in.readString();
        // readValue gives back null where writeValue wrote null, so the nullable package id and
        // encrypting key keep their null; the booleans come back from ints, where 0 means false.
        this.packageId = (Long) in.readValue(Long.class.getClassLoader());
        this.scriptStructure = in.readString();
        this.closeAfterRun = in.readInt() != 0;
        this.execute = in.readInt() != 0;
        this.shared = in.readInt() != 0;
        this.encryptedWith = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor field for field: a field added in one place
        // must go at the same position in the other, or every later field is read wrongly.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(script);
        dest.writeValue(packageId);
        dest.writeString(scriptStructure);
        dest.writeInt(closeAfterRun ? 1 : 0);
        dest.writeInt(execute ? 1 : 0);
        dest.writeInt(shared ? 1 : 0);
        dest.writeValue(encryptedWith);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public boolean isCloseAfterRun() {
        return closeAfterRun;
    }

    public boolean isExecute() {
        return execute;
    }

    public void setExecute(boolean execute) {
        this.execute = execute;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }
}
