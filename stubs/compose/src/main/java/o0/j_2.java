// Stand-in: Material3's BottomSheetScaffoldKt under the shortened name that the app's compiled Java uses: a is
// rememberStandardBottomSheetState in its compiled form with defaults (values, composer, changed, mask).
package o0;

public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings("unchecked")
    public static w2_2 a(androidx.compose.material3.SheetValue initialValue, kotlin.jvm.functions.Function1 confirmValueChange,
                         boolean skipHiddenState, androidx.compose.runtime.Composer composer, int changed, int mask) {
        return androidx.compose.material3.ControlsImplKt.rememberStandardBottomSheetState(
                (mask & 1) != 0 ? androidx.compose.material3.SheetValue.PartiallyExpanded : initialValue,
                (mask & 2) != 0 ? null : confirmValueChange, (mask & 4) != 0 || skipHiddenState, composer, changed, 0);
    }
}
