package sorting;

import com.server.auditor.ssh.client.R;

/** How a list (hosts, keys, known hosts, files) is ordered, with the text the sort menus show. */
public enum SortType {
    ByNameAscending(R.string.sort_by_name_ascending),
    ByNameDescending(R.string.sort_by_name_descending),
    ByDateAscending(R.string.sort_by_date_ascending),
    ByDateDescending(R.string.sort_by_date_descending);

    private final int textId;

    SortType(int textId) {
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }
}
