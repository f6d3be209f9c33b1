package sorting;

/**
 * How a snippets, hosts, keys or port forwarding list is ordered; the sort selector offers these
 * in this order and a chosen order is stored under its name.
 */
public enum SnippetSortType {
    ByNameAscending,
    ByNameDescending,
    ByDateAscending,
    ByDateDescending
}
