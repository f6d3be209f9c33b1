package sorting;

/** How a list (hosts, keys, known hosts, files) is ordered. */
public enum SortType {
    ByNameAscending,
    ByNameDescending,
    ByDateAscending,
    ByDateDescending
}
