package app.containers;

/**
 * A row of the list of what a vault copy takes along (snippets, identities, hosts, dividers):
 * its view type picks the holder (0 snippet, 1 divider, 2 host, 3 identity).
 */
public abstract class ContainerItem {
    public abstract int getViewType();
}
