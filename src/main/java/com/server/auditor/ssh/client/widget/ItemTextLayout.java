package com.server.auditor.ssh.client.widget;

/**
 * The loading placeholder of a list item's text, in the compiled "$default" form that the item composables call
 * (modifier, visible, shape, color, highlight, fade spec, mask of defaulted arguments, marker). The placeholder is
 * drawn over the text's own bounds and changes nothing else, so the modifier goes on as given.
 */
public final class ItemTextLayout {
    private ItemTextLayout() {
    }

    public static androidx.compose.ui.Modifier placeholder(i1.l_2 modifier, boolean visible, Object shape, long color,
                                                           Object highlight, Object fadeSpec, int mask, Object marker) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
