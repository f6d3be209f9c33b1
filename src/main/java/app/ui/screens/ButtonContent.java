/*
 * Adapts a caller's row content into the content slot of the button built in
 * ComposeButtonKt.button, which wraps each instance in rememberComposableLambda under key
 * -273854881, the same key traced here. The untyped invoke casts and forwards to the typed invoke.
 * The typed invoke folds the flag bits and may return early. Otherwise it passes the theme's
 * button text style and a remembered inner lambda to f3_2.a, and that lambda runs the stored
 * content with the same RowScope.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ExtendedThemeAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.f3_2;

final class ButtonContent implements Function3 {
    /**
     * Set once by the constructor and read only inside the inner lambda, so the content always
     * runs with the RowScope the outer invoke received.
     */
    final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content;

    ButtonContent(Function3<? super RowScope, ? super Composer, ? super Integer, Unit> function3) {
        this.content = function3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final RowScope Button, Composer composerG, int i10) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Only when the caller left bits 1-2 at zero does the result of T(Button) write 4 or 2
        // into that slot; bits the caller already filled are kept as they are.
        if ((i10 & 6) == 0) {
            i10 |= composerG.T(Button) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4, and the early return needs bits 1 and 4 set with bit 0
        // clear; for example 18 qualifies, while 19 and 20 do not.
        if ((i10 & 19) == 18 && composerG.h()) {
            composerG.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(-273854881, i10, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous> (ComposeButton.kt:333)");
        }
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        // Renders the caller's content with the button text style.
        f3_2.a(extendedThemeAccessor.getExtendedTypography(composerG, 6).getButtonText(), ComposableLambdaKt.rememberComposableLambda(1027074128, true, new Function2() {
            public final void invoke(Composer composer, int i12) {
                if ((i12 & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (ComposerKt.J()) {
                    ComposerKt.traceEventStart(1027074128, i12, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous>.<anonymous> (ComposeButton.kt:336)");
                }
                // Flags 0 are passed, so none of the caller's bits reach the content.
                ButtonContent.this.content.invoke(Button, composer, 0);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }, composerG, 54), composerG, 48);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
