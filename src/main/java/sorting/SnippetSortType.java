package sorting;

import com.server.auditor.ssh.client.R;

/**
 * How a snippets, hosts, keys or port forwarding list is ordered; the sort selector offers these
 * in this order and a chosen order is stored under its name. Each shows with its icon and text.
 */
public enum SnippetSortType {
    ByNameAscending(R.drawable.ic_sort_name_ascending, R.string.sort_by_name_ascending),
    ByNameDescending(R.drawable.ic_sort_name_descending, R.string.sort_by_name_descending),
    ByDateAscending(R.drawable.ic_sort_date_ascending, R.string.sort_by_date_ascending),
    ByDateDescending(R.drawable.ic_sort_date_descending, R.string.sort_by_date_descending);

    private final int iconId;
    private final int textId;

    SnippetSortType(int iconId, int textId) {
        this.iconId = iconId;
        this.textId = textId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTextId() {
        return textId;
    }
}
