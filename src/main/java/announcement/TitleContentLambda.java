/*
 * Draws the title centred inside a box node, as a Function3 run in an AnimatedVisibility scope.
 * content first gathers the measure policy, key hash, local map and materialized modifier. It then
 * opens the node, writes those values through Updater and emits the title text before
 * composer.u(). Unlike the button lambdas it has no skip check, so every call emits both node and
 * text.
 */
package announcement;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.h_2;
import androidx.compose.ui.node.ComposeUiNode;

import b3.TextOptions;

import com.server.auditor.ssh.client.R;

import app.theme.ExtendedThemeAccessor;

import c3.Dp;

import kotlin.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.Modifier;
import i1.ModifierMaterializer;

import l2.StringResources;

import o0.TextKt;

import p.AnimatedVisibilityScope;

import q2.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import x.ColumnScope;

final class TitleContentLambda implements Function3 {

    public static final TitleContentLambda INSTANCE = new TitleContentLambda();

    TitleContentLambda() {
    }

    public final void content(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // changed is only passed on to R; nothing in content branches on it.
        if (ComposerKt.J()) {
            ComposerKt.R(2082026421, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$2082026421.<anonymous> (AnnouncementScreen.kt:461)");
        }
        // Emits a full-size box layout node that holds the title text
        Modifier.Companion modifierCompanion = Modifier.ModifierCompanion;
        Modifier fillMaxSize = SizeKt.d(modifierCompanion, 0.0f, 1, null);
        Alignment.Companion companion = Alignment.AlignmentCompanion;
        MeasurePolicy measurePolicy = BoxKt.g(companion.getDefaultAlignment(), false);
        int compositeKeyHash = h_2.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.a();
        if (composer.i() == null) {
            h_2.c();
        }
        composer.H();
        // composer.e() picks the branch: when true the constructor from
        // ComposeUiNode.Companion.a() is handed to composer.w, otherwise composer.r() is called
        // without it.
        if (composer.e()) {
            composer.w(constructor);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, companion2.c());
        Updater.c(updater, localMap, companion2.e());
        Function2 setCompositeKeyHash = companion2.b();
        // The key hash is written only if updater.e() is true or the value from updater.C()
        // differs; when C() already equals compositeKeyHash, both s and x are skipped.
        if (updater.e() || !Intrinsics.areEqual(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialized, companion2.d());
        ColumnScope scope = f_2.a;
        String title = StringResources.stringResource(R.string.termiusx_meet_new_termius_exclamation, composer, 6);
        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
        TextStyle titleStyle = extendedThemeAccessor.getExtendedTypography(composer, 6).getTitleStyle();
        long textColor = extendedThemeAccessor.getExtendedColors(composer, 6).getTextColor();
        int textAlign = TextOptions.Companion.getCenter();
        // The text is aligned with the title alignment through the ColumnScope from f_2.a, padded
        // by PaddingKt.b with Dp.of(100), centred through TextOptions.box and styled with the
        // extended title style and colour.
        TextKt.text(title, PaddingKt.b(scope.align(modifierCompanion, companion.getTitleAlignment()), 0.0f, Dp.of(100), 1, null), textColor, 0L, null, null, null, 0L, null, TextOptions.box(textAlign), 0L, 0, false, 2, 0, null, titleStyle, composer, 0, 3072, 56824);
        // The title text must stay between the Updater writes and this call to remain inside the
        // box node.
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // st.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        content((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
