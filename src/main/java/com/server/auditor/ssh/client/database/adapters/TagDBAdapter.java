/*
 * Resolves tag titles to tag rows within one vault and creates any that are missing. A null vault
 * id stands for personal tags. Each title is looked up with queryFirst under the base NOT_DELETED
 * condition, and a new TagDBModel is posted through the base postItem when the lookup finds
 * nothing.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.TagDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of tags.
 */
public class TagDBAdapter extends DbAdapterAbstract<TagDBModel> {

    public TagDBAdapter() {
        super(TagDBModel.TABLE);
    }

    @Override
    protected TagDBModel createItem() {
        return new TagDBModel();
    }

    /**
     * The tags with the given titles in the vault encryptedWith (null: personal), creating the
     * ones that do not exist yet.
     */
    public List<TagDBModel> createTagIfNeeded(List<String> titles, Long encryptedWith) {
        List<TagDBModel> tags = new ArrayList<>();
        // A null title list yields an empty list, not null, so callers can always iterate the
        // result.
        if (titles == null) {
            return tags;
        }
        for (String title : titles) {
            // SQL "= NULL" never matches, and String.valueOf(null) would bind the text "null". The
            // personal case therefore uses IS NULL with only the title bound, while the vault case
            // binds the title and the vault id as strings.
            TagDBModel tag = encryptedWith == null
                    ? queryFirst(NOT_DELETED + " AND " + TagDBModel.COLUMN_TITLE + " = ? AND "
                            + TagDBModel.COLUMN_ENCRYPTED_WITH + " IS NULL", title)
                    : queryFirst(NOT_DELETED + " AND " + TagDBModel.COLUMN_TITLE + " = ? AND "
                            + TagDBModel.COLUMN_ENCRYPTED_WITH + " = ?", title, String.valueOf(encryptedWith));
            if (tag == null) {
                tag = new TagDBModel(title);
                tag.setEncryptedWith(encryptedWith);
                // A new tag is marked shared exactly when it belongs to a vault: encryptedWith 12
                // gives shared true, and null gives false.
                tag.setShared(encryptedWith != null);
                postItem(tag);
            }
            tags.add(tag);
        }
        return tags;
    }
}
