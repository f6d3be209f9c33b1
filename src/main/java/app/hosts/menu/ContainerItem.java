/*
 * Base for list containers, holding an integer type tag fixed at construction; subclasses shown
 * use tags 1, 7 and 8.
 */
package app.hosts.menu;

import tt.k_2;

public abstract class ContainerItem {
    private final int type;

    public ContainerItem(int type, k_2 marker) {
        this(type);
    }

    private ContainerItem(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
