package com.server.auditor.ssh.client.models.vaults;

import com.server.auditor.ssh.client.database.models.HostDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A host together with the titles of its tags, saved as one unit: the tags are created when
 * missing and linked to the host.
 */
public class HostWithTagsModel extends HostDBModel {

    private List<String> tags = new ArrayList<>();

    public HostWithTagsModel() {
    }

    public HostWithTagsModel(String title, String address) {
        super(title, address);
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags != null ? tags : new ArrayList<>();
    }
}
