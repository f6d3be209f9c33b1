package app.containers;

/** A divider line between the list's sections. */
public final class DividerItem extends ContainerItem {
    @Override
    public int getViewType() {
        return 1;
    }
}
