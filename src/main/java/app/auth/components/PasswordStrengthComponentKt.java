/*
 * Renders a password feedback column with Jetpack Compose. The strength indicator always comes
 * first. After it, in fixed order, come optional rows for an exposure-check link, an error, a
 * hint, a success message, a checking state and a final info link. Each string row shows only when
 * its text is non-empty, and each flag row only when its boolean is true. The public composable
 * fills a per-parameter flag word and applies defaults. It then either skips the body or emits the
 * layout nodes. Finally it registers a restart lambda that calls back in through the public bridge
 * and the private helper with the same arguments.
 */
package app.auth.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;
import i1.l_2;

import l2.i_2;

import o0.f3_2;
import o0.j2_2;
import o0.y0_2;

import palette.AppColors;

import q2.v0_2;

import st.a_2;
import st.p_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.b_2;
import x.g0_2;
import x.g_2;
import x.j0_2;
import x.j_2;
import x.k0_2;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class PasswordStrengthComponentKt {
    // Restart entry used by the recompose scope with the captured arguments.
    public static m0_2 passwordStrengthComponentBridge(
            final int strength,
            final String errorText,
            final String hintText,
            final String successText,
            final boolean isChecking,
            final boolean isExposed,
            final boolean showHibpInfo,
            final a_2 onCheckClick,
            final a_2 onLearnMoreClick,
            final l_2 modifier,
            final int changed,
            final int defaultMask,
            final Composer composer,
            final int changedBits
    ) {
        // Forwards all fourteen arguments unchanged to the private helper and returns what it
        // returns, which is always m0_2.a.
        return recomposePasswordStrengthComponent(
                strength,
                errorText,
                hintText,
                successText,
                isChecking,
                isExposed,
                showHibpInfo,
                onCheckClick,
                onLearnMoreClick,
                modifier,
                changed,
                defaultMask,
                composer,
                changedBits
        );
    }

    /**
     * Reorders the arguments for passwordStrengthComponent, putting the composer before the flags.
     * It passes the caller's flags with bit 0 OR-ed in, through RecomposeScopeImplKt.a.
     * defaultMask is kept as is, so the same parameters are defaulted again. The helper then
     * returns m0_2.a as the lambda's result.
     */
    private static final m0_2 recomposePasswordStrengthComponent(
            final int strength,
            final String errorText,
            final String hintText,
            final String successText,
            final boolean isChecking,
            final boolean isExposed,
            final boolean showHibpInfo,
            final a_2 onCheckClick,
            final a_2 onLearnMoreClick,
            final l_2 modifier,
            final int changed,
            final int defaultMask,
            final Composer composer,
            final int changedBits
    ) {
        passwordStrengthComponent(
                strength,
                errorText,
                hintText,
                successText,
                isChecking,
                isExposed,
                showHibpInfo,
                onCheckClick,
                onLearnMoreClick,
                modifier,
                composer,
                RecomposeScopeImplKt.a(changed | 1),
                defaultMask
        );
        return m0_2.a;
    }

    /**
     * Bit i of defaultMask, from bit 0 for strength to bit 9 for modifier in declaration order,
     * marks an omitted argument. changed packs three bits per parameter at bits 1+3i to 3+3i, plus
     * bit 0 on its own. Non-defaulted strings must be non-null, because their length() decides
     * whether a row is shown. The defaults are strength -1, empty strings, false flags, stored
     * no-op callbacks and l_2.a_5.
     */
    public static final void passwordStrengthComponent(
            int strength,
            final String errorText,
            String hintText,
            String successText,
            boolean isChecking,
            boolean isExposed,
            boolean showHibpInfo,
            a_2 onCheckClick,
            a_2 onLearnMoreClick,
            final l_2 modifier,
            Composer composer,
            int changed,
            int defaultMask
    ) {
        // Keeps the caller's flags as they were before the checks below fill in each slot; the
        // restart lambda replays this value, not the filled-in word.
        final int changedIn = changed;
        // Every call below goes through the composer returned here, and the restart scope is later
        // taken from it through j().
        Composer marketingId = composer.g(144741367);
        // A defaulted argument sets its slot to 6. Otherwise a slot that is still 0 gets 4 when
        // the composer check on the value is true, or 2 when it is false, and a slot the caller
        // already filled is left alone. Example: strength passed with changed 0 and c(strength)
        // true leaves changed at 4.
        if ((defaultMask & 1) != 0) {
            changed |= 6;
        } else if ((changed & 6) == 0) {
            changed |= marketingId.c(strength) ? 4 : 2;
        }
        // The same rule applies one slot up for each parameter: errorText's slot is 48 = 6<<3, so
        // its possible values are 16, 32 or 48.
        if ((defaultMask & 2) != 0) {
            changed |= 48;
        } else if ((changed & 48) == 0) {
            changed |= marketingId.T(errorText) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            changed |= 384;
        } else if ((changed & 384) == 0) {
            changed |= marketingId.T(hintText) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            changed |= 3072;
        } else if ((changed & 3072) == 0) {
            changed |= marketingId.T(successText) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            changed |= 24576;
        } else if ((changed & 24576) == 0) {
            changed |= marketingId.a(isChecking) ? 16384 : 8192;
        }
        if ((defaultMask & 32) != 0) {
            changed |= 196608;
        } else if ((changed & 196608) == 0) {
            changed |= marketingId.a(isExposed) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            changed |= 1572864;
        } else if ((changed & 1572864) == 0) {
            changed |= marketingId.a(showHibpInfo) ? 1048576 : 524288;
        }
        // Callback slots are tested with E(...) instead of T(...). onCheckClick occupies 7<<21, so
        // its values are 4194304, 8388608 or 12582912.
        if ((defaultMask & 128) != 0) {
            changed |= 12582912;
        } else if ((changed & 12582912) == 0) {
            changed |= marketingId.E(onCheckClick) ? 8388608 : 4194304;
        }
        if ((defaultMask & 256) != 0) {
            changed |= 100663296;
        } else if ((changed & 100663296) == 0) {
            changed |= marketingId.E(onLearnMoreClick) ? 67108864 : 33554432;
        }
        // modifier's slot is 805306368 = 6<<27, so all ten slots fit in bits 1 to 30 of the int.
        if ((defaultMask & 512) != 0) {
            changed |= 805306368;
        } else if ((changed & 805306368) == 0) {
            changed |= marketingId.T(modifier) ? 536870912 : 268435456;
        }
        // These copies are needed because errorText and modifier are final, yet the defaults below
        // must replace them; the rest of the method reads the copies.
        String errorText2 = errorText;
        l_2 modifier2 = modifier;
        // Skip when every parameter is known to be unchanged.
        if ((changed & 306783379) == 306783378 && marketingId.h()) {
            // 306783379 keeps bit 0 and the low bit of every slot, 2<<3i. Matching 306783378 needs
            // bit 0 clear and every slot at 2 or 6. So a single slot at 4 forces the body to run.
            // When the body is skipped, K() is called instead, and the restart scope is still
            // registered below.
            marketingId.K();
        } else {
            // Defaults are applied only when the body runs; in the skip branch the parameters keep
            // the values passed in, and those are what the restart lambda captures.
            if ((defaultMask & 1) != 0) {
                strength = -1;
            }
            errorText2 = (defaultMask & 2) != 0 ? "" : errorText;
            if ((defaultMask & 4) != 0) {
                hintText = "";
            }
            if ((defaultMask & 8) != 0) {
                successText = "";
            }
            if ((defaultMask & 16) != 0) {
                isChecking = false;
            }
            if ((defaultMask & 32) != 0) {
                isExposed = false;
            }
            if ((defaultMask & 64) != 0) {
                showHibpInfo = false;
            }
            // A new no-op is built only when C() returns the Composer.a.a() marker, and it is then
            // handed to s(); otherwise the object C() returns is reused. U and O bracket this slot
            // read.
            if ((defaultMask & 128) != 0) {
                marketingId.U(1849434622);
                Object cachedCheckClick = marketingId.C();
                if (cachedCheckClick == Composer.a.a()) {
                    cachedCheckClick = new a_2() {
                        @Override
                        public final Object a() {
                            return emptyLambda();
                        }
                    };
                    marketingId.s(cachedCheckClick);
                }
                onCheckClick = (a_2) cachedCheckClick;
                marketingId.O();
            }
            // Same caching as for onCheckClick, under the same U key, for the learn-more default.
            if ((defaultMask & 256) != 0) {
                marketingId.U(1849434622);
                Object cachedLearnMoreClick = marketingId.C();
                if (cachedLearnMoreClick == Composer.a.a()) {
                    cachedLearnMoreClick = new a_2() {
                        @Override
                        public final Object a() {
                            return emptyLambdaAlt();
                        }
                    };
                    marketingId.s(cachedLearnMoreClick);
                }
                onLearnMoreClick = (a_2) cachedLearnMoreClick;
                marketingId.O();
            }
            if ((defaultMask & 512) != 0) {
                modifier2 = l_2.a_5;
            }
            // The trace started with R is paired with Q at the end of the body, and both sit
            // behind the same J() test.
            if (ComposerKt.J()) {
                ComposerKt.R(144741367, changed, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthComponent (PasswordStrengthComponent.kt:53)");
            }
            // The outer column's measure policy is built by g_2.a from b_2.a.f() and e_2.a.g().
            // The incoming modifier is wrapped by SizeKt.h and then SizeKt.z before k_2.e resolves
            // it against the composer.
            b_2.m_2 store = b_2.a.f();
            e_2.b_2 owner = e_2.a.g();
            l_2 modifier3 = SizeKt.h(modifier2, 0.0f, 1, null);
            l_2 modifier4 = SizeKt.z(modifier3, null, false, 3, null);
            l0_2 measurePolicy = g_2.a(store, owner, marketingId, 54);
            // An int key from ComposablesKt.a. Despite its name, it is compared with the value
            // stored in the node below and written again only when they differ.
            int viewModelStore = ComposablesKt.a(marketingId, 0);
            CompositionLocalMap parent = marketingId.q();
            l_2 modifier5 = k_2.e(marketingId, modifier4);
            ComposeUiNode.a_2 uiNodeCompanion = ComposeUiNode.i;
            a_2 function0 = uiNodeCompanion.a();
            // The i() check runs before the node is opened; when it is null, ComposablesKt.c() is
            // called first.
            if (marketingId.i() == null) {
                ComposablesKt.c();
            }
            // H() opens the column node, and the final u() of the body closes it. In between, the
            // node is created from the factory with w() when e() is true, or taken over with r()
            // otherwise. Updater then sets the measure policy, composition locals, key and
            // modifier in that order.
            marketingId.H();
            if (marketingId.e()) {
                marketingId.w(function0);
            } else {
                marketingId.r();
            }
            Composer composer2 = Updater.a(marketingId);
            Updater.c(composer2, measurePolicy, uiNodeCompanion.c());
            Updater.c(composer2, parent, uiNodeCompanion.e());
            p_2 function2 = uiNodeCompanion.b();
            // The key is written, and x() runs function2, only on a new node (e() true) or when
            // t_2.b(stored, key) is false; otherwise both steps are skipped.
            if (composer2.e() || !t_2.b(composer2.C(), Integer.valueOf(viewModelStore))) {
                composer2.s(Integer.valueOf(viewModelStore));
                composer2.x(Integer.valueOf(viewModelStore), function2);
            }
            Updater.c(composer2, modifier5, uiNodeCompanion.d());
            j_2 columnScope = j_2.a;
            l_2.a_2 modifierCompanion = l_2.a_5;
            l_2 modifier6 = SizeKt.z(SizeKt.h(modifierCompanion, 0.0f, 1, null), null, false, 3, null);
            // The indicator is drawn on every pass, before any optional row. (changed & 14) passes
            // strength's slot through as the callee's first slot, and 48 sets its modifier slot to
            // 6.
            PasswordStrengthIndicatorKt.PasswordStrengthIndicator(strength, modifier6, marketingId, (changed & 14) | 48, 0);
            // Each optional block is wrapped in its own U/O pair that sits outside the if, so the
            // composer sees the same U and O calls whether the row is shown or not.
            marketingId.U(-1429786353);
            // Exposure-check row: a spacer of h_2.k(10), then a full-width clickable row with the
            // ic_check_hibp_emoji icon and an accent-colored label; tapping anywhere on the row
            // calls onCheckClick.
            if (isExposed) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(10)), marketingId, 6);
                b_2.e_2 rowArrangement = b_2.a.e();
                e_2.c_2 rowAlignment = e_2.a.l();
                l_2 modifier7 = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                marketingId.U(5004770);
                // 29360128 is 7<<21, onCheckClick's whole slot, and 8388608 is 4<<21. The handler
                // is rebuilt when that slot is 4 or when C() holds the Composer.a.a() marker;
                // otherwise it is reused.
                boolean checkClickChanged = (changed & 29360128) == 8388608;
                Object cachedCheckHandler = marketingId.C();
                if (checkClickChanged || cachedCheckHandler == Composer.a.a()) {
                    // A final copy is needed for the anonymous class, because onCheckClick may be
                    // reassigned above and Java captures only effectively final locals.
                    final a_2 checkClick = onCheckClick;
                    cachedCheckHandler = new a_2() {
                        @Override
                        public final Object a() {
                            m0_2 result;
                            result = PasswordStrengthComponentKt.invokeCheckAction(checkClick);
                            return result;
                        }
                    };
                    marketingId.s(cachedCheckHandler);
                }
                marketingId.O();
                // The cached handler, not onCheckClick itself, is passed to ClickableKt.f, so the
                // whole row is the click target.
                l_2 modifier8 = ClickableKt.f(modifier7, false, null, null, (a_2) cachedCheckHandler, 7, null);
                l0_2 rowMeasurePolicy = g0_2.b(rowArrangement, rowAlignment, marketingId, 54);
                int compositeKeyHash = ComposablesKt.a(marketingId, 0);
                CompositionLocalMap parent2 = marketingId.q();
                l_2 modifier9 = k_2.e(marketingId, modifier8);
                a_2 function02 = uiNodeCompanion.a();
                if (marketingId.i() == null) {
                    ComposablesKt.c();
                }
                // A second node, nested inside the column and closed by the u() at the end of this
                // block.
                marketingId.H();
                if (marketingId.e()) {
                    marketingId.w(function02);
                } else {
                    marketingId.r();
                }
                Composer composer3 = Updater.a(marketingId);
                Updater.c(composer3, rowMeasurePolicy, uiNodeCompanion.c());
                Updater.c(composer3, parent2, uiNodeCompanion.e());
                p_2 function22 = uiNodeCompanion.b();
                if (composer3.e() || !t_2.b(composer3.C(), Integer.valueOf(compositeKeyHash))) {
                    composer3.s(Integer.valueOf(compositeKeyHash));
                    composer3.x(Integer.valueOf(compositeKeyHash), function22);
                }
                Updater.c(composer3, modifier9, uiNodeCompanion.d());
                j0_2 rowScope = j0_2.a;
                // Every row below has this shape: a 12-unit icon, padded by h_2.k(2) in the second
                // PaddingKt.m value, then a 5-unit spacer from SizeKt.t, then bodySmall text.
                y0_2.b(l2.j_2.b(u1.d_2.k, R.drawable.ic_check_hibp_emoji, marketingId, 54), null, SizeKt.p(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(2), 0.0f, 0.0f, 13, null), h_2.k(12)), AppColors.getAccent(), marketingId, 3504, 0);
                k0_2.a(SizeKt.t(modifierCompanion, h_2.k(5)), marketingId, 6);
                String checkLabel = i_2.b(R.string.check_if_password_was_exposed_in_data_breaches, marketingId, 6);
                v0_2 textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                f3_2.b(checkLabel, null, AppColors.getAccent(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, textStyle, marketingId, 384, 0, 65018);
                marketingId.u();
            }
            marketingId.O();
            marketingId.U(-1429752346);
            // The error row appears only for a non-empty errorText2, so an empty string, including
            // the default, hides it. Its icon uses AppColors.getError(), while the text stays in
            // the secondary color.
            if (errorText2.length() > 0) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(10)), marketingId, 6);
                b_2.e_2 rowArrangement2 = b_2.a.e();
                e_2.c_2 rowAlignment2 = e_2.a.l();
                l_2 modifier10 = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                l0_2 rowMeasurePolicy2 = g0_2.b(rowArrangement2, rowAlignment2, marketingId, 54);
                int viewModelStore2 = ComposablesKt.a(marketingId, 0);
                CompositionLocalMap parent3 = marketingId.q();
                l_2 modifier11 = k_2.e(marketingId, modifier10);
                a_2 function03 = uiNodeCompanion.a();
                if (marketingId.i() == null) {
                    ComposablesKt.c();
                }
                marketingId.H();
                if (marketingId.e()) {
                    marketingId.w(function03);
                } else {
                    marketingId.r();
                }
                Composer composer4 = Updater.a(marketingId);
                Updater.c(composer4, rowMeasurePolicy2, uiNodeCompanion.c());
                Updater.c(composer4, parent3, uiNodeCompanion.e());
                p_2 function23 = uiNodeCompanion.b();
                if (composer4.e() || !t_2.b(composer4.C(), Integer.valueOf(viewModelStore2))) {
                    composer4.s(Integer.valueOf(viewModelStore2));
                    composer4.x(Integer.valueOf(viewModelStore2), function23);
                }
                Updater.c(composer4, modifier11, uiNodeCompanion.d());
                j0_2 rowScope2 = j0_2.a;
                y0_2.b(l2.j_2.b(u1.d_2.k, R.drawable.ic_status_error, marketingId, 54), null, SizeKt.p(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(2), 0.0f, 0.0f, 13, null), h_2.k(12)), AppColors.getError(), marketingId, 3504, 0);
                k0_2.a(SizeKt.t(modifierCompanion, h_2.k(5)), marketingId, 6);
                // Moves errorText's slot from bits 4 to 6 down to bits 1 to 3, as the text call's
                // first slot. Example: a slot value of 32 >> 3 gives 4, & 14 keeps 4, and OR 384
                // then adds the fixed bits.
                int errorTextChanged = (changed >> 3) & 14;
                v0_2 textStyle2 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                f3_2.b(errorText2, null, AppColors.getSecondaryText(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, textStyle2, marketingId, errorTextChanged | 384, 0, 65018);
                marketingId.u();
            }
            marketingId.O();
            marketingId.U(-1429723607);
            // The hint row has the same layout as the error row, but with the m0.c_2.a icon in
            // accent; it is shown only for a non-empty hintText.
            if (hintText.length() > 0) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(10)), marketingId, 6);
                b_2.e_2 rowArrangement3 = b_2.a.e();
                e_2.c_2 rowAlignment3 = e_2.a.l();
                l_2 modifier12 = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                l0_2 rowMeasurePolicy3 = g0_2.b(rowArrangement3, rowAlignment3, marketingId, 54);
                int viewModelStore3 = ComposablesKt.a(marketingId, 0);
                CompositionLocalMap parent4 = marketingId.q();
                l_2 modifier13 = k_2.e(marketingId, modifier12);
                a_2 function04 = uiNodeCompanion.a();
                if (marketingId.i() == null) {
                    ComposablesKt.c();
                }
                marketingId.H();
                if (marketingId.e()) {
                    marketingId.w(function04);
                } else {
                    marketingId.r();
                }
                Composer composer5 = Updater.a(marketingId);
                Updater.c(composer5, rowMeasurePolicy3, uiNodeCompanion.c());
                Updater.c(composer5, parent4, uiNodeCompanion.e());
                p_2 function24 = uiNodeCompanion.b();
                if (composer5.e() || !t_2.b(composer5.C(), Integer.valueOf(viewModelStore3))) {
                    composer5.s(Integer.valueOf(viewModelStore3));
                    composer5.x(Integer.valueOf(viewModelStore3), function24);
                }
                Updater.c(composer5, modifier13, uiNodeCompanion.d());
                j0_2 rowScope3 = j0_2.a;
                y0_2.b(m0.c_2.a(k0.a_2.a.a()), null, SizeKt.p(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(2), 0.0f, 0.0f, 13, null), h_2.k(12)), AppColors.getAccent(), marketingId, 3504, 0);
                k0_2.a(SizeKt.t(modifierCompanion, h_2.k(5)), marketingId, 6);
                // A shift by 6 moves hintText's slot down to bits 1 to 3; for example, 256 >> 6 =
                // 4.
                int hintTextChanged = (changed >> 6) & 14;
                v0_2 textStyle3 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                f3_2.b(hintText, null, AppColors.getSecondaryText(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, textStyle3, marketingId, hintTextChanged | 384, 0, 65018);
                marketingId.u();
            }
            marketingId.O();
            marketingId.U(-1429695765);
            // The success row draws the same icon in the same color as the hint row, so only the
            // text tells the two apart.
            if (successText.length() > 0) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(10)), marketingId, 6);
                b_2.e_2 rowArrangement4 = b_2.a.e();
                e_2.c_2 rowAlignment4 = e_2.a.l();
                l_2 modifier14 = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                l0_2 rowMeasurePolicy4 = g0_2.b(rowArrangement4, rowAlignment4, marketingId, 54);
                int viewModelStore4 = ComposablesKt.a(marketingId, 0);
                CompositionLocalMap parent5 = marketingId.q();
                l_2 modifier15 = k_2.e(marketingId, modifier14);
                a_2 function05 = uiNodeCompanion.a();
                if (marketingId.i() == null) {
                    ComposablesKt.c();
                }
                marketingId.H();
                if (marketingId.e()) {
                    marketingId.w(function05);
                } else {
                    marketingId.r();
                }
                Composer composer6 = Updater.a(marketingId);
                Updater.c(composer6, rowMeasurePolicy4, uiNodeCompanion.c());
                Updater.c(composer6, parent5, uiNodeCompanion.e());
                p_2 function25 = uiNodeCompanion.b();
                if (composer6.e() || !t_2.b(composer6.C(), Integer.valueOf(viewModelStore4))) {
                    composer6.s(Integer.valueOf(viewModelStore4));
                    composer6.x(Integer.valueOf(viewModelStore4), function25);
                }
                Updater.c(composer6, modifier15, uiNodeCompanion.d());
                j0_2 rowScope4 = j0_2.a;
                y0_2.b(m0.c_2.a(k0.a_2.a.a()), null, SizeKt.p(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(2), 0.0f, 0.0f, 13, null), h_2.k(12)), AppColors.getAccent(), marketingId, 3504, 0);
                k0_2.a(SizeKt.t(modifierCompanion, h_2.k(5)), marketingId, 6);
                // A shift by 9 moves successText's slot down; for example, 2048 >> 9 = 4.
                int successTextChanged = (changed >> 9) & 14;
                v0_2 textStyle4 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                f3_2.b(successText, null, AppColors.getSecondaryText(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, textStyle4, marketingId, successTextChanged | 384, 0, 65018);
                marketingId.u();
            }
            marketingId.O();
            marketingId.U(-1429667857);
            // While isChecking is true, j2_2.a with a 1-unit accent stroke takes the icon's place,
            // and a fixed resource label is shown. This row does not depend on the text
            // parameters, so it can appear together with the others.
            if (isChecking) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(10)), marketingId, 6);
                b_2.e_2 rowArrangement5 = b_2.a.e();
                e_2.c_2 rowAlignment5 = e_2.a.l();
                l_2 modifier16 = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                l0_2 rowMeasurePolicy5 = g0_2.b(rowArrangement5, rowAlignment5, marketingId, 54);
                int viewModelStore5 = ComposablesKt.a(marketingId, 0);
                CompositionLocalMap parent6 = marketingId.q();
                l_2 modifier17 = k_2.e(marketingId, modifier16);
                a_2 function06 = uiNodeCompanion.a();
                if (marketingId.i() == null) {
                    ComposablesKt.c();
                }
                marketingId.H();
                if (marketingId.e()) {
                    marketingId.w(function06);
                } else {
                    marketingId.r();
                }
                Composer composer7 = Updater.a(marketingId);
                Updater.c(composer7, rowMeasurePolicy5, uiNodeCompanion.c());
                Updater.c(composer7, parent6, uiNodeCompanion.e());
                p_2 function26 = uiNodeCompanion.b();
                if (composer7.e() || !t_2.b(composer7.C(), Integer.valueOf(viewModelStore5))) {
                    composer7.s(Integer.valueOf(viewModelStore5));
                    composer7.x(Integer.valueOf(viewModelStore5), function26);
                }
                Updater.c(composer7, modifier17, uiNodeCompanion.d());
                j0_2 rowScope5 = j0_2.a;
                long indicatorColor = AppColors.getAccent();
                float strokeWidth = h_2.k(1);
                j2_2.a(SizeKt.p(PaddingKt.m(modifierCompanion, 0.0f, h_2.k(2), 0.0f, 0.0f, 13, null), h_2.k(12)), indicatorColor, strokeWidth, 0L, 0, marketingId, 438, 24);
                k0_2.a(SizeKt.t(modifierCompanion, h_2.k(5)), marketingId, 6);
                String checkingLabel = i_2.b(R.string.checking_if_password_was_compromised, marketingId, 6);
                v0_2 textStyle5 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                f3_2.b(checkingLabel, null, AppColors.getSecondaryText(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, textStyle5, marketingId, 384, 0, 65018);
                marketingId.u();
            }
            marketingId.O();
            marketingId.U(-1429640029);
            // The info link is plain text with no row node, so there is no H/u pair here; it
            // follows a 5-unit spacer instead of 10.
            if (showHibpInfo) {
                k0_2.a(SizeKt.i(modifierCompanion, h_2.k(5)), marketingId, 6);
                String hibpLabel = i_2.b(R.string.hibp_how_do_we_know, marketingId, 6);
                v0_2 textStyle6 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(marketingId, 6).getBodySmall();
                // Copies the bodySmall style through v0_2.e, setting the argument that receives
                // b3.k_2.b.d().
                v0_2 textStyle7 = v0_2.e(textStyle6, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b3.k_2.b.d(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
                long linkColor = AppColors.getSecondaryText();
                int textAlign = b3.j_2.b.f();
                // The first padding value, h_2.k(17), equals the 12-unit icon plus the 5-unit
                // spacer of the rows above.
                l_2 modifier18 = PaddingKt.m(modifierCompanion, h_2.k(17), 0.0f, 0.0f, 0.0f, 14, null);
                l_2 modifier19 = SizeKt.h(modifier18, 0.0f, 1, null);
                marketingId.U(5004770);
                // 234881024 is 7<<24 and 67108864 is 4<<24, which is onLearnMoreClick's slot; the
                // handler follows the same rebuild rule as the check handler.
                boolean learnMoreClickChanged = (changed & 234881024) == 67108864;
                Object cachedLearnMoreHandler = marketingId.C();
                if (learnMoreClickChanged || cachedLearnMoreHandler == Composer.a.a()) {
                    final a_2 learnMoreClick = onLearnMoreClick;
                    cachedLearnMoreHandler = new a_2() {
                        @Override
                        public final Object a() {
                            m0_2 result;
                            result = PasswordStrengthComponentKt.invokeLearnMoreAction(learnMoreClick);
                            return result;
                        }
                    };
                    marketingId.s(cachedLearnMoreHandler);
                }
                marketingId.O();
                // Here the label itself takes the click, not a surrounding row.
                l_2 modifier20 = ClickableKt.f(modifier19, false, null, null, (a_2) cachedLearnMoreHandler, 7, null);
                f3_2.b(hibpLabel, modifier20, linkColor, 0L, null, null, null, 0L, null, b3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle7, marketingId, 384, 0, 65016);
            }
            marketingId.O();
            // Closes the outer column node opened by H() before the indicator.
            marketingId.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Effectively final snapshots for the lambda below; defaulted parameters hold their
        // default values here only when the body ran.
        final int strength2 = strength;
        final String errorText3 = errorText2;
        // The scope from j() receives the restart lambda; when it is null, no lambda is set.
        ScopeUpdateScope composition = marketingId.j();
        if (composition != null) {
            final String hintText2 = hintText;
            final String successText2 = successText;
            final boolean isChecking2 = isChecking;
            final boolean isExposed2 = isExposed;
            final boolean showHibpInfo2 = showHibpInfo;
            final a_2 onCheckClick2 = onCheckClick;
            final a_2 onLearnMoreClick2 = onLearnMoreClick;
            final l_2 modifier21 = modifier2;
            // The lambda replays changedIn and defaultMask, not the filled flags, so each restart
            // recomputes slots and defaults from the caller's original word. obj and obj2 are cast
            // to the composer and the int flags.
            composition.a((obj, obj2) -> PasswordStrengthComponentKt.passwordStrengthComponentBridge(
                    strength2,
                    errorText3,
                    hintText2,
                    successText2,
                    isChecking2,
                    isExposed2,
                    showHibpInfo2,
                    onCheckClick2,
                    onLearnMoreClick2,
                    modifier21,
                    changedIn,
                    defaultMask,
                    (Composer) obj,
                    (Integer) obj2
            ));
        }
    }

    /**
     * Default for onCheckClick: does nothing and returns m0_2.a.
     */
    private static final m0_2 emptyLambda() {
        return m0_2.a;
    }

    /**
     * Default for onLearnMoreClick; identical in effect to the one above.
     */
    private static final m0_2 emptyLambdaAlt() {
        return m0_2.a;
    }

    /**
     * Body of the cached check handler: runs the captured callback, drops its result and returns
     * m0_2.a.
     */
    private static final m0_2 invokeCheckAction(final a_2 function0) {
        function0.a();
        return m0_2.a;
    }

    /**
     * The same adapter, used by the learn-more handler.
     */
    private static final m0_2 invokeLearnMoreAction(final a_2 function0) {
        function0.a();
        return m0_2.a;
    }
}
