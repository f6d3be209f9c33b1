// Stand-in: Compose's OnGloballyPositionedModifierKt under the shortened name that the app's compiled Java uses.
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    public static Modifier a(i1.l_2 modifier, kotlin.jvm.functions.Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.a(modifier, onGloballyPositioned);
    }
}
