/*
 * Hands the navigation suite type, the content lambda, the composer and its change flags straight
 * to ui.compose.components.TabletPanelWrapper, keeping no state.
 */
package components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** ui.compose.components.TabletPanelWrapper under the facade name some compiled screens call. */
public final class TabletPanelWrapperKt {
    private TabletPanelWrapperKt() {
    }

    public static void TabletPanelWrapper(String navigationSuiteType, Function3 content, Composer composer, int changed) {
        ui.compose.components.TabletPanelWrapper.TabletPanelWrapper(navigationSuiteType, content, composer, changed);
    }
}
