/*
 * Defines three SelectionMode implementations that compare by value. BaseMode is a single shared
 * instance with no data. ActionMode and Targets each pair a non-null options list with an int
 * selected. Those two hash and compare alike yet never equal each other, since each equals checks
 * its own class.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface SelectionMode {

    /** Базовый режим. */
    final class BaseMode implements SelectionMode {
        /**
         * The private constructor leaves INSTANCE as the only instance, and equals accepts any
         * BaseMode anyway.
         */
        public static final SelectionMode.BaseMode INSTANCE = new SelectionMode.BaseMode();

        private BaseMode() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectionMode.BaseMode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash fits equals, which holds for any two BaseMode objects.
            return 703645989;
        }

        @Override
        public String toString() {
            return "BaseMode";
        }
    }

    /** Режим с действиями. */
    final class ActionMode implements SelectionMode {
        private final List options;
        private final int selected;

        public ActionMode(List options, int selected) {
            // A null options list throws here, so getOptions never returns null.
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
            // selected has no range check against options, so it may be negative or past the
            // list's end.
            this.selected = selected;
        }

        public final List getOptions() {
            return options;
        }

        public final int getSelected() {
            return selected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectionMode.ActionMode)) {
                return false;
            }
            SelectionMode.ActionMode other = (SelectionMode.ActionMode) o;
            // Equality delegates to List.equals, so element order and element equality both count.
            if (!Intrinsics.areEqual(options, other.options)) {
                return false;
            }
            return selected == other.selected;
        }

        @Override
        public int hashCode() {
            // For example, an empty list (hash 1) with selected 2 gives 1 * 31 + 2 = 33.
            return options.hashCode() * 31 + Integer.hashCode(selected);
        }

        @Override
        public String toString() {
            List currentOptions = options;
            int currentSelected = selected;
            return "ActionMode(options=" + currentOptions + ", selected=" + currentSelected + ")";
        }
    }

    /** Target choice (run-on-hosts): the targets' options and how many are picked. */
    final class Targets implements SelectionMode {
        private final List options;
        private final int selected;

        public Targets(List options, int selected) {
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
            this.selected = selected;
        }

        public final List getOptions() {
            return options;
        }

        public final int getSelected() {
            return selected;
        }

        @Override
        public boolean equals(Object o) {
            // A null argument fails the instanceof test and returns false.
            return o instanceof SelectionMode.Targets && Intrinsics.areEqual(options, ((Targets) o).options)
                    && selected == ((Targets) o).selected;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as ActionMode, so an ActionMode and a Targets with equal
            // contents share a hash but stay unequal.
            return options.hashCode() * 31 + Integer.hashCode(selected);
        }

        @Override
        public String toString() {
            return "Targets(options=" + options + ", selected=" + selected + ")";
        }
    }
}
