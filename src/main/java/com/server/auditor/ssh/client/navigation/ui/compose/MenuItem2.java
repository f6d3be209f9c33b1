/*
 * Models menu entries as either a separator or a selectable option with an id, a label and an
 * optional icon resource. Both variants define value equality, so lists of items compare and hash
 * by content rather than by identity.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.internal.Intrinsics;

public interface MenuItem2 {

    public static final class Divider implements MenuItem2 {
        /**
         * Shared separator instance; equals matches any Divider and hashCode is a fixed constant,
         * so every Divider hashes alike.
         */
        public static final Divider INSTANCE = new Divider();

        private Divider() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return (o instanceof Divider) && true;
        }

        @Override
        public int hashCode() {
            return 1544803869;
        }

        @Override
        public String toString() {
            return "Divider";
        }
    }

    /**
     * Option entry; id and name are required, with name checked non-null at construction, while
     * iconResId may be null for an entry without an icon.
     */
    public static final class OptionsItemData implements MenuItem2 {
        private final int id;
        private final Integer iconResId;
        private final String name;

        public OptionsItemData(int id, String name, Integer iconResId) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.iconResId = iconResId;
        }

        public final Integer getIconResId() {
            return this.iconResId;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OptionsItemData)) {
                return false;
            }
            OptionsItemData optionsItemData = (OptionsItemData) o;
            // Compares id, name and icon in turn; areEqual treats two null icons as equal.
            if (this.id != optionsItemData.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, optionsItemData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconResId, optionsItemData.iconResId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines fields in the order id, name, icon with multiplier 31, a null icon adding
            // 0. Example: id 1, name "a", no icon gives (1*31 + 97)*31 + 0 = 3968.
            int i = ((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
            Integer num = this.iconResId;
            return i + (num == null ? 0 : num.hashCode());
        }

        @Override
        public String toString() {
            return "OptionsItemData(id=" + this.id + ", name=" + this.name + ", iconResId=" + this.iconResId + ")";
        }
    }
}
