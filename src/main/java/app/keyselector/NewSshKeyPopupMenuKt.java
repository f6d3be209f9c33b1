/*
 * Shows the new-SSH-key menu as a popup anchored at popupShowPoint. The menu is a 220 dp wide
 * rounded surface whose content is drawn by PopupMenuItems. Dismissing the popup runs a remembered
 * dismissAction that calls onClosePopup with false. Item clicks are handled inside PopupMenuItems,
 * which receives both callbacks. NewSshKeyPopupMenu uses the same dirty-bit skip and restart
 * pattern as the key row, with updateNewSshKeyPopupMenu as its restart entry.
 */
package app.keyselector;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tt.Intrinsics;

public abstract class NewSshKeyPopupMenuKt {
    /**
     * Bit 0 of defaults marks popupShowPoint and bit 3 marks modifier as defaulted. The two
     * callbacks get no default value in the body; their bits only fill their slots.
     */
    public static final void NewSshKeyPopupMenu(long popupShowPoint, Function1<? super Boolean, Unit> onClosePopup, Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> onActionHandle, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.f(onClosePopup, "onClosePopup");
        Intrinsics.f(onActionHandle, "onActionHandle");
        Composer restartComposer = composer.g(297640768);
        // Slots are popupShowPoint 6, onClosePopup 0x30, onActionHandle 0x180 and modifier 0xC00.
        // The 1170 below is the sum of their low markers, 2+16+128+1024.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(popupShowPoint) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onClosePopup) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onActionHandle) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 0xC00) == 0) {
            dirty |= restartComposer.T(modifier) ? 2048 : 1024;
        }
        Modifier popupModifier = modifier;
        // The body is skipped only when bit 0 is clear, no slot holds just its high marker, and
        // h() returns true.
        if ((dirty & 1171) != 1170 || !restartComposer.h()) {
            if ((defaults & 1) != 0) {
                // Default offset: x = 0 and y = 0 packed into a single value.
                popupShowPoint = IntOffset.d((0L << 32) | (0L & 0xFFFFFFFFL));
            }
            if (modifierDefault != 0) {
                popupModifier = Modifier.Companion;
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(297640768, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu (NewSshKeyPopupMenu.kt:36)");
            }
            restartComposer.U(5004770);
            // Only onClosePopup's slot decides whether dismissAction is rebuilt, since 32 under
            // mask 112 is that slot's high marker.
            boolean closePopupChanged = (dirty & 112) == 32;
            Object dismissAction = restartComposer.C();
            if (closePopupChanged || dismissAction == Composer.Companion.a()) {
                dismissAction = (Function0<Unit>) () -> {
                    return NewSshKeyPopupMenuKt.dismissPopup(onClosePopup);
                };
                restartComposer.s(dismissAction);
            }
            restartComposer.O();
            final Modifier surfaceModifier = popupModifier;
            // ((dirty << 3) & 112) lifts popupShowPoint's slot from bits 1-2 to bits 4-5, the slot
            // of the popup call's second argument, where the offset goes. A changed offset's 4
            // becomes 32.
            AndroidPopup_androidKt.c(Alignment.Companion.m(), popupShowPoint, (Function0<Unit>) dismissAction, new PopupProperties(true, true, true, false, 8, null), ComposableLambdaKt.rememberComposableLambda(1400073469, true, new Function2() {
                public final void drawPopup(Composer popupComposer, int popupChanged) {
                    // When bit 1 is set, bit 0 is clear and h() returns true, K() is called and
                    // the surface is not drawn again.
                    if ((popupChanged & 3) == 2 && popupComposer.h()) {
                        popupComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(1400073469, popupChanged, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous> (NewSshKeyPopupMenu.kt:47)");
                    }
                    // Width 220 dp starts from surfaceModifier, with 20 dp rounded corners and the
                    // theme background colour. The content is a PopupMenuItems built with the same
                    // modifier and both callbacks.
                    SurfaceKt.a(SizeKt.t(surfaceModifier, Dp.k(220)), RoundedCornerShapeKt.c(Dp.k(20)), ExtendedThemeAccessor.INSTANCE.getColors(popupComposer, 6).getBackground(), 0L, 0.0f, Dp.k(3), null, ComposableLambdaKt.rememberComposableLambda(-1337113726, true, new PopupMenuItems(surfaceModifier, onClosePopup, onActionHandle), popupComposer, 54), popupComposer, 12779520, 88);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object obj, Object obj2) {
                    drawPopup((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((dirty << 3) & 112) | 27654, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            // Captures the offset after defaulting. Because defaults is passed on unchanged, a
            // defaulted offset is set to zero again on the rerun.
            long offset = popupShowPoint;
            Modifier restartModifier = popupModifier;
            updateScope.updateScope((nextComposer, force) -> {
                return NewSshKeyPopupMenuKt.updateNewSshKeyPopupMenu(offset, onClosePopup, onActionHandle, restartModifier, changed, defaults, nextComposer, force);
            });
        }
    }

    /**
     * Dismissal reports false, the same value each menu item sends before its action.
     */
    private static final Unit dismissPopup(Function1<? super Boolean, Unit> onClosePopup) {
        onClosePopup.invoke(false);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: ORs bit 0 into changed before updateChangedFlags, and force is ignored.
     */
    private static final Unit updateNewSshKeyPopupMenu(long popupShowPoint, Function1<? super Boolean, Unit> onClosePopup, Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> onActionHandle, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        NewSshKeyPopupMenu(popupShowPoint, onClosePopup, onActionHandle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
