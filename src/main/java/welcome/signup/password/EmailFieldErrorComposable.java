/*
 * Draws the same sample as EmailFieldComposable, a full-size box on
 * WelcomeFlowNavGraph.getBackgroundBrush() holding WelcomeSignUpCheckEmailContent with an empty
 * TextFieldValue and do-nothing callbacks. The differences are that the content's first argument
 * is true and its integer flags differ. ComposableSingletons wraps INSTANCE under its own key, and
 * invoke forwards to Content. Content builds the box, caches the callbacks, then calls the
 * content.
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

final class EmailFieldErrorComposable implements Function2 {
    public static final EmailFieldErrorComposable INSTANCE = new EmailFieldErrorComposable();

    EmailFieldErrorComposable() {
    }

    public static Unit callIgnoreValueChange(TextFieldValue value) {
        return ignoreValueChange(value);
    }

    /**
     * Gets each text change. After the Intrinsics.f call with the name "it", the value is
     * discarded, so the content keeps receiving the empty text built in Content.
     */
    private static final Unit ignoreValueChange(TextFieldValue value) {
        Intrinsics.f(value, "it");
        return Unit.a;
    }

    /**
     * Like the three handlers after it, returns Unit.a with no other effect; together they fill
     * the content's four Function0 parameters.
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
        // The body is skipped only when (changed & 3) is 2 and composer.h() returns true. Changed
        // 2 gives 2 & 3 = 2, so h() decides; changed 1 gives 1 and always renders.
        if ((changed & 3) != 2 || !composer.h()) {
            // This trace start runs only when ComposerKt.J() is true; the matching ComposerKt.Q()
            // below carries the same guard.
            if (ComposerKt.J()) {
                ComposerKt.R(1852615471, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1852615471.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:436)");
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
            // composer.e() picks the branch: true hands the node factory to composer.w, while
            // false calls composer.r() and leaves the factory unused.
            if (composer.e()) {
                composer.w(factory);
            } else {
                composer.r();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            // The key hash is written when updater.e() is true or the stored value differs. For
            // example, a stored hash equal to compositeKeyHash with e() false skips both s and x.
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setKeyHash);
            }
            Updater.c(updater, materialized, node.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // A new empty TextFieldValue is made on each pass here, while the callbacks below are
            // reused across passes.
            TextFieldValue textFieldValue = new TextFieldValue("", 0L, null, 6, null);
            // Each no-op callback is remembered once.
            composer.U(1849434622);
            Object cachedValueChange = composer.C();
            Composer.Companion composerCompanion = Composer.a;
            // A lambda is created and passed to composer.s only when composer.C() yields the
            // Composer.a.a() marker. Any other returned object is cast and reused, keeping the
            // callback instance stable.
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
            // Apart from true as the first argument and the flags 920153478 and 34, this matches
            // the call in EmailFieldComposable.
            WelcomeSignUpCheckEmailScreenKt.WelcomeSignUpCheckEmailContent(true, false, "name@example.com", textFieldValue, "", null, false, valueChangeHandler, actionClick, clearClick, prefixClick, suffixClick, composer, 920153478, 54, 34);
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
        // Casts its arguments to Composer and Number, so wrong types throw ClassCastException and
        // a null second argument fails at intValue(). The result is always Unit.a.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
