/*
 * Builds the d_2.b holders for the three tab samples and the divider item, each with its own key
 * and the flag false, once when the class is loaded. Only the divider holder is exposed, through
 * getDividerItem.
 */
package ui.compose.components;

import d1.d_2;

import st.q_2;

public final class ComposableSingletonsTabletConnectionsBar {
    private static st.p_2 checkedQaUbuntuItem = d_2.b(1535668562, false, CheckedQaUbuntuPreview.instance);

    private static st.p_2 unselectedQaUbuntuItem = d_2.b(-1930900626, false, UnselectedQaUbuntuPreview.instance);

    private static st.p_2 highlightedQaUbuntuItem = d_2.b(803057555, false, HighlightedQaUbuntuPreview.instance);

    /**
     * Typed as q_2 rather than p_2 because DividerItemContent takes three arguments: item scope,
     * composer and changed.
     */
    private static q_2 dividerItem = d_2.b(1146700576, false, DividerItemContent.instance);
    public static final ComposableSingletonsTabletConnectionsBar INSTANCE = new ComposableSingletonsTabletConnectionsBar();

    public final q_2 getDividerItem() {
        return dividerItem;
    }
}
