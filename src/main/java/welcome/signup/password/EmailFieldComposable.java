/*
 * Draws a fixed sample of the check-email content: a box that fills the available size, painted
 * with WelcomeFlowNavGraph.getBackgroundBrush(), holding
 * WelcomeSignUpCheckEmailScreenKt.WelcomeSignUpCheckEmailContent fed an empty TextFieldValue, a
 * fixed example string and callbacks that do nothing. ComposableSingletons wraps INSTANCE, and the
 * wrapper's invoke(composer, flags) reaches Content. Content emits the box, caches each callback,
 * then makes the content call.
 */
package welcome.signup.password;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import dt.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import measure.MeasurePolicy;

import text.TextFieldValue;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

final class EmailFieldComposable implements Function2 {
    public static final EmailFieldComposable INSTANCE = new EmailFieldComposable();

    EmailFieldComposable() {
    }

    public static Unit callIgnoreValueChange(TextFieldValue value) {
        return ignoreValueChange(value);
    }

    /**
     * Takes each text change the content reports. The value goes only to Intrinsics.f with the
     * name "it" and is then dropped, so the text handed to the content stays the empty value built
     * in Content.
     */
    private static final Unit ignoreValueChange(TextFieldValue value) {
        Intrinsics.f(value, "it");
        return Unit.a;
    }

    /**
     * This and the next three handlers return Unit.a and do nothing else; they fill the four
     * Function0 slots of the content call.
     */
    private static final Unit onActionClick() {
        return Unit.a;
    }

    private static final Unit onClearClick() {
        return Unit.a;
    }

    private static final Unit onPrefixClick() {
        return Unit.a;
    }

    private static final Unit onSuffixClick() {
        return Unit.a;
    }

    public final void Content(Composer composer, int changed) {
        // Runs the body unless (changed & 3) equals 2 and composer.h() is true. For example,
        // changed 6 gives 6 & 3 = 2, so h() decides, while changed 0 gives 0 and always runs the
        // body.
        if ((changed & 3) != 2 || !composer.h()) {
            // The trace start here and the ComposerKt.Q() call near the end are both guarded by
            // ComposerKt.J().
            if (ComposerKt.J()) {
                ComposerKt.R(1186233333, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1186233333.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:410)");
            }
            // Full-size box on the welcome background hosting the content.
            Modifier background = b_2.b(SizeKt.f(Modifier.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.g(Alignment.a.o(), false);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.q();
            Modifier materialized = ComposedModifierKt.e(composer, background);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            Function0 factory = node.a();
            if (composer.i() == null) {
                ComposablesKt.c();
            }
            composer.H();
            // The node factory is handed to composer.w only when composer.e() is true; otherwise
            // composer.r() is called and the factory goes unused.
            if (composer.e()) {
                composer.w(factory);
            } else {
                composer.r();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            // The key hash is written only when updater.e() is true or the value from updater.C()
            // differs. With a stored hash equal to compositeKeyHash and e() false, both s and x
            // are skipped.
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setKeyHash);
            }
            Updater.c(updater, materialized, node.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Built afresh on every pass through this branch, unlike the callbacks below, and
            // always holds empty text.
            TextFieldValue textFieldValue = new TextFieldValue("", 0L, null, 6, null);
            // Each no-op callback is remembered once.
            composer.U(1849434622);
            Object cachedValueChange = composer.C();
            Composer.Companion composerCompanion = Composer.a;
            // A new lambda is made and stored through composer.s only when composer.C() returns
            // the Composer.a.a() marker. Otherwise the object from C() is reused, so later passes
            // hand the content the same callback instance.
            if (cachedValueChange == composerCompanion.a()) {
                cachedValueChange = (Function1) value -> callIgnoreValueChange((TextFieldValue) value);
                composer.s(cachedValueChange);
            }
            Function1 valueChangeHandler = (Function1) cachedValueChange;
            composer.O();
            composer.U(1849434622);
            Object cachedAction = composer.C();
            if (cachedAction == composerCompanion.a()) {
                cachedAction = (Function0) () -> onActionClick();
                composer.s(cachedAction);
            }
            Function0 actionClick = (Function0) cachedAction;
            composer.O();
            composer.U(1849434622);
            Object cachedClear = composer.C();
            if (cachedClear == composerCompanion.a()) {
                cachedClear = (Function0) () -> onClearClick();
                composer.s(cachedClear);
            }
            Function0 clearClick = (Function0) cachedClear;
            composer.O();
            composer.U(1849434622);
            Object cachedPrefix = composer.C();
            if (cachedPrefix == composerCompanion.a()) {
                cachedPrefix = (Function0) () -> onPrefixClick();
                composer.s(cachedPrefix);
            }
            Function0 prefixClick = (Function0) cachedPrefix;
            composer.O();
            composer.U(1849434622);
            Object cachedSuffix = composer.C();
            if (cachedSuffix == composerCompanion.a()) {
                cachedSuffix = (Function0) () -> onSuffixClick();
                composer.s(cachedSuffix);
            }
            Function0 suffixClick = (Function0) cachedSuffix;
            composer.O();
            // The error variant makes the same call with true as the first argument and different
            // integer flags; every other argument matches.
            WelcomeSignUpCheckEmailScreenKt.WelcomeSignUpCheckEmailContent(false, false, "name@example.com", textFieldValue, "", null, false, valueChangeHandler, actionClick, clearClick, prefixClick, suffixClick, composer, 920153472, 54, 35);
            composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the two arguments to Composer and Number. Any other types throw
        // ClassCastException, and a null second argument throws NullPointerException at
        // intValue().
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
