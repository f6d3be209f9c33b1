/*
 * Builds a click modifier that drops clicks arriving too soon after the last accepted one.
 * debounceClickable wraps a composed block with k_2.c. On each pass that block keeps a time holder
 * starting at 0 and a wrapped click lambda, then applies d_2.f with the enabled flag and that
 * lambda. debounceClickableDefault fills in an interval of 500 and enabled = true for the
 * arguments whose defaults bits are set, then delegates.
 */
package ui.compose.components;

import androidx.compose.foundation.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.q1_2;

import dt.Unit;

import i1.Modifier;
import i1.k_2;

import st.Function0;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

public abstract class DebounceModifierKt {

    public static final Modifier debounceClickable(Modifier modifier, long debounceInterval, boolean enabled, Function0 onClick) {
        Intrinsics.f(modifier, "<this>");
        Intrinsics.f(onClick, "onClick");
        return k_2.c(modifier, null, new Function3() {
            private static final long lastClickTime(q1_2 state) {
                return ((Number) state.getValue()).longValue();
            }

            private static final void setLastClickTime(q1_2 state, long time) {
                state.setValue(time);
            }

            // Ignores clicks that arrive within the interval after the last accepted one
            private static final Unit onDebouncedClick(long interval, Function0 click, q1_2 state) {
                // Wall-clock milliseconds. The stored time starts at 0, so a first click passes
                // for any interval smaller than the current epoch time.
                long currentTimeMillis = System.currentTimeMillis();
                // The comparison is strictly greater. With interval 500 and the last accepted
                // click at 1000, clicks at 1300 (gap 300) and 1500 (gap 500) are ignored, while
                // one at 1600 (gap 600) is accepted and becomes the new reference. Ignored clicks
                // never move the reference.
                if (currentTimeMillis - lastClickTime(state) > interval) {
                    setLastClickTime(state, currentTimeMillis);
                    click.a();
                }
                return Unit.a;
            }

            public final Modifier composed(Modifier $this$composed, Composer composer, int changed) {
                Intrinsics.f($this$composed, "$this$composed");
                composer.U(-1561453744);
                if (ComposerKt.J()) {
                    ComposerKt.R(-1561453744, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.debounceClickable.<anonymous> (DebounceModifier.kt:19)");
                }
                composer.U(1849434622);
                Object rememberedState = composer.C();
                Composer.a_2 composerCompanion = Composer.a;
                // The time holder is built only when composer.C() returns the Composer.a.a()
                // marker, and it is then handed to composer.s. Otherwise the object returned by
                // composer.C() is used, so the last accepted time is not reset on every pass.
                if (rememberedState == composerCompanion.a()) {
                    rememberedState = androidx.compose.runtime.p3_2.j(0L, null, 2, null);
                    composer.s(rememberedState);
                }
                q1_2 lastClickState = (q1_2) rememberedState;
                composer.O();
                boolean isEnabled = enabled;
                composer.U(-1746271574);
                // The non-short-circuit | evaluates both checks on every pass. The wrapper is
                // rebuilt when either check reports true or when nothing is stored yet. enabled is
                // not one of these inputs; it goes straight to d_2.f.
                boolean inputsChanged = composer.d(debounceInterval) | composer.T(onClick);
                long interval = debounceInterval;
                Function0 click = onClick;
                Object rememberedClick = composer.C();
                if (inputsChanged || rememberedClick == composerCompanion.a()) {
                    rememberedClick = (Function0) () -> onDebouncedClick(interval, click, lastClickState);
                    composer.s(rememberedClick);
                }
                Function0 debouncedClick = (Function0) rememberedClick;
                composer.O();
                Modifier clickable = d_2.f($this$composed, isEnabled, null, null, debouncedClick, 6, null);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
                composer.O();
                return clickable;
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return composed((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }
        }, 1, null);
    }

    /**
     * Bit 1 of defaults selects an interval of 500 and bit 2 selects enabled = true. For example,
     * defaults = 3 yields (500, true) whatever was passed in. The ignored argument is not read.
     */
    public static Modifier debounceClickableDefault(Modifier modifier, long debounceInterval, boolean enabled, Function0 onClick, int defaults, Object ignored) {
        if ((defaults & 1) != 0) {
            debounceInterval = 500;
        }
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        return debounceClickable(modifier, debounceInterval, enabled, onClick);
    }
}
