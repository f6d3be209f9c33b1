/*
 * A container with type tag 7 that carries no data.
 */
package app.hosts.menu;

public final class HeaderContainer extends ContainerItem {
    public HeaderContainer() {
        super(7, null);
    }
}
