/*
 * Composes sample password-entry content inside a full-size box painted with the
 * WelcomeFlowNavGraph background brush. The box node is created or reused, its measure policy,
 * locals, key hash and modifier are written, and then the password content runs inside it. That
 * content gets an empty password, a fixed PasswordStrength and three no-op callbacks. Each
 * callback is stored in the composer the first time and read back on later passes. composer.u()
 * closes the node after the content is composed.
 */
package welcome.signup.password;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.y_2;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import e2.l0_2;

import i1.k_2;
import i1.Modifier;

import strength.PasswordStrength;

import tt.Intrinsics;

final class EnterPasswordLambda implements st.Function2 {
    public static final EnterPasswordLambda INSTANCE = new EnterPasswordLambda();

    EnterPasswordLambda(){
    }

    private static final dt.Unit invoke$lambda$0() {
        return dt.Unit.a;
    }

    /**
     * Rejects a null array through Intrinsics.f and otherwise ignores it.
     */
    private static final dt.Unit invoke$lambda$1(byte[] bArr) {
        tt.Intrinsics.f(bArr, "it");
        return dt.Unit.a;
    }

    private static final dt.Unit invoke$lambda$2() {
        return dt.Unit.a;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return dt.Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        // The mask 3 keeps the two low bits of i; the value 2 (bit 1 set, bit 0 clear) with
        // composer.h() true ends the call after composer.K().
        if ((i & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The trace key 471794476 matches the key this lambda is registered under in
        // WelcomeSignUpComposables.
        if (ComposerKt.J()) {
            ComposerKt.R(471794476, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$471794476.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:376)");
        }
        i1.Modifier background = b_2.b(SizeKt.f(Modifier.a_5, 0.0f, 1, null), WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
        i1.e_2 center = i1.e_2.a.o();
        l0_2 measurePolicy = d_2.g(center, false);

        // The hash is read before the node starts so it can be compared below with the value the
        // node already holds.
        int currentCompositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        y_2 localMap = composer.q();
        i1.Modifier materializedModifier = k_2.e(composer, background);
        androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
        st.Function0 constructor = node.a();
        // When composer.i() is null, h_2.c() is called before any node is started.
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.c();
        }
        composer.H();
        // composer.e() picks the path: true builds a new node from constructor, false reuses the
        // existing one through composer.r().
        if (composer.e()) {
            composer.w(constructor);
        } else {
            composer.r();
        }
        Composer updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, node.c());
        e4_2.c(updater, localMap, node.e());
        st.Function2 setCompositeKeyHash = node.b();
        // The hash is written only when inserting or when the stored value differs from
        // currentCompositeKeyHash, so an unchanged pass skips both writes.
        if (updater.e() || !Intrinsics.b(updater.C(), currentCompositeKeyHash)) {
            updater.s(currentCompositeKeyHash);
            updater.x(currentCompositeKeyHash, setCompositeKeyHash);
        }
        e4_2.c(updater, materializedModifier, node.d());
        f_2 boxScope = f_2.a;
        byte[] password = new byte[0];
        // Fixed sample data: the number 3, three hint strings and four boolean flags.
        PasswordStrength strength = new PasswordStrength(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
        // The composer returns the slot value for this group; only when it equals
        // composerCompanion.a() is a new lambda built and stored, so later passes get back the
        // same instance.
        composer.U(1849434622);
        Object value = composer.C();
        Composer.a_2 composerCompanion = Composer.a;
        if (value == composerCompanion.a()) {
            value = (st.Function0) () -> EnterPasswordLambda.invoke$lambda$0();
            composer.s(value);
        }
        st.Function0 callback = (st.Function0) value;
        composer.O();

        composer.U(1849434622);
        Object value_2 = composer.C();
        if (value_2 == composerCompanion.a()) {
            value_2 = (st.Function1) it -> invoke$lambda$1((byte[]) it);
            composer.s(value_2);
        }
        st.Function1 callback_2 = (st.Function1) value_2;
        composer.O();

        composer.U(1849434622);
        Object value_3 = composer.C();
        if (value_3 == composerCompanion.a()) {
            value_3 = (st.Function0) () -> EnterPasswordLambda.invoke$lambda$2();
            composer.s(value_3);
        }
        st.Function0 callback_3 = (st.Function0) value_3;
        composer.O();

        // The first argument is false here, while EnterPasswordWithHintsLambda passes true and
        // different trailing integers.
        WelcomeSignUpPasswordScreenKt.passwordContent(false, false, password, strength, false, callback, callback_2, null, null, callback_3, composer, 807075840, 403);
        // Ends the box node begun by composer.H(); the two calls must stay paired around the
        // content.
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
