/*
 * Four visibility levels, HIDDEN to CRITICAL in declared order; getEntries returns EnumEntries
 * built once from values().
 */
package ui.compose.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityLevel {
    HIDDEN,
    VISIBLE,
    MEDIUM,
    CRITICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
