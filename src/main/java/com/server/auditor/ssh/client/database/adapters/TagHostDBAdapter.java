/*
 * Brings one host's tag links in line with a given tag list. First, existing links whose tag is
 * not in the list are deleted, and the rest are kept. Second, a link is posted for each listed tag
 * that still has none. The returned list holds the kept links followed by the new ones.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of links between tags and hosts.
 */
public class TagHostDBAdapter extends DbAdapterAbstract<TagHostDBModel> {

    public TagHostDBAdapter() {
        super(TagHostDBModel.TABLE);
    }

    @Override
    protected TagHostDBModel createItem() {
        return new TagHostDBModel();
    }

    /**
     * Makes the host's links match tags: links to other tags are deleted, missing ones are created
     * in the vault encryptedWith. Returns the host's links.
     */
    public List<TagHostDBModel> getOrCreate(long hostId, List<TagDBModel> tags, Long encryptedWith) {
        // Only links that pass the base NOT_DELETED condition for this host are considered.
        List<TagHostDBModel> existing = query(NOT_DELETED + " AND " + TagHostDBModel.COLUMN_HOST_ID + " = ?", String.valueOf(hostId));
        List<TagHostDBModel> links = new ArrayList<>();
        // Example: the host links tags 3 and 5 and tags holds 5 and 8. The link to 3 is deleted
        // and the link to 5 is kept; the next loop then adds a link to 8.
        for (TagHostDBModel link : existing) {
            boolean kept = false;
            for (TagDBModel tag : tags) {
                if (tag.getIdInDatabase() == link.getTagId()) {
                    kept = true;
                    break;
                }
            }
            if (kept) {
                links.add(link);
            } else {
                // An empty tags list deletes every link of the host.
                deleteItem(link);
            }
        }
        // Each new link is appended to links at once. If the same tag appears twice in tags, its
        // second occurrence finds that link and adds no duplicate.
        for (TagDBModel tag : tags) {
            boolean linked = false;
            for (TagHostDBModel link : links) {
                if (link.getTagId() == tag.getIdInDatabase()) {
                    linked = true;
                    break;
                }
            }
            if (!linked) {
                TagHostDBModel link = new TagHostDBModel(tag.getIdInDatabase(), hostId);
                link.setEncryptedWith(encryptedWith);
                // As with tags, a link is shared exactly when a vault id is given.
                link.setShared(encryptedWith != null);
                postItem(link);
                links.add(link);
            }
        }
        return links;
    }
}
