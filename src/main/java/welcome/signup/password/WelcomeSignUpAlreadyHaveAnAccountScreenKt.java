/*
 * Builds the screen shown when a sign-up email already belongs to an account. It either prompts
 * for the encryption password or offers enterprise SSO. WelcomeSignUpAlreadyHaveAnAccountScreen
 * resolves or creates the view model, collects its navigation, error and SSO-web-view event flows,
 * and registers a StartActivityForResult launcher whose result goes back into that view model. It
 * then passes the progress value and two wrapped callbacks to
 * WelcomeSignUpAlreadyHaveAnAccountContent, which lays out the form and a top row with a back
 * button. Both composables register restart lambdas that call them again with their captured
 * arguments. The small static helpers give those lambdas and the remembered callbacks named
 * targets.
 */
package welcome.signup.password;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpAlreadyHaveAnAccountViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import dt.Unit;

import app.ui.screens.ComposeButtonKt;

import colors.AppColors;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import events.EventEffectsKt;

import kotlinx.coroutines.flow.Flow;

import functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import image.ImageKt;

import tt.Intrinsics;
import tt.Reflection;

import lambdas.ComposableLambdaKt;

import androidx.activity.result.ActivityResultLauncher;
import launcher.ActivityResultRegistryKt;

import layout.Arrangement;
import layout.ColumnScope;
import layout.RowKt;
import layout.RowScope;
import layout.RowScopeInstance;
import layout.SpacerKt;
import layout.WindowInsets;
import layout.WindowInsetsPaddingKt;
import layout.WindowInsets_androidKt;

import lifecyclecompose.FlowExtKt;

import material.IconButtonKt;
import material.TextKt;

import measure.MeasurePolicy;

import app.welcome.compose.WelcomeFlowMetrics;

import resources.StringResourcesKt;
import resources.VectorResourcesKt;

import textstyle.TextAlign;
import textstyle.TextOverflow;

import app.theme.ExtendedThemeAccessor;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

import units.Dp;

import vector.ImageVector;

import androidx.lifecycle.viewmodel.CreationExtras;

import viewmodelcompose.LocalViewModelStoreOwner;
import viewmodelcompose.ViewModelKt;

import app.auth.components.WelcomeFlowFormContainerKt;

public abstract class WelcomeSignUpAlreadyHaveAnAccountScreenKt {
    /**
     * Restart target for the content composable. The lambda registered at the end of its body
     * calls this, so a later re-run gets the same captured arguments.
     */
    public static Unit contentRestartLambda(boolean isTablet, String email, boolean requiresSso, boolean isLoading, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, int changed, int defaults, Composer composer, int unused) {
        return restartContent(isTablet, email, requiresSso, isLoading, onNavigateBackToSignUpEnterEmail, onContinueClicked, changed, defaults, composer, unused);
    }

    /**
     * Restart target for the screen composable. It carries the resolved view model captured at
     * registration time.
     */
    public static Unit screenRestartLambda(String email, boolean requiresSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, int changed, int defaults, Composer composer, int unused) {
        return renderScreen(email, requiresSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, viewModel, changed, defaults, composer, unused);
    }

    /**
     * Target of the error-flow collector. It hands each error string to
     * onNavigateBackToSignUpEnterEmail, the same callback the back button feeds with an empty
     * string.
     */
    public static Unit errorLambda(Function1 callback, String value) {
        return forwardInput(callback, value);
    }

    /**
     * Target of the SSO-web-view collector. It receives each emitted URL together with the context
     * and launcher captured when the callback was remembered.
     */
    public static Unit ssoWebViewLambda(Context context, ActivityResultLauncher launcher, String url) {
        return launchSsoWebView(context, launcher, url);
    }

    public static Unit navigationLambda(Function1 callback, String token) {
        return forwardToken(callback, token);
    }

    /**
     * Target of the activity-result callback. It routes the web view activity's result to the view
     * model bound when the launcher callback was remembered.
     */
    public static Unit activityResultLambda(WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, ActivityResult result) {
        return handleSsoResult(viewModel, result);
    }

    /**
     * Default bits are 1, 2, 4, 8, 16 and 32, in parameter order. Only isTablet, requiresSso and
     * isLoading receive a fallback, which is false. Email and the two callbacks are used as
     * passed.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountContent(boolean isTablet, String email, boolean requiresSso, boolean isLoading, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(email, "email");
        Intrinsics.f(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Intrinsics.f(onContinueClicked, "onContinueClicked");
        Composer group = composer.g(1130694789);
        // Each parameter owns a slot in dirty; isTablet's slot is mask 6. A defaulted parameter
        // gets 6. Otherwise, unless changed already fills the slot, group.a(isTablet) picks 4 or
        // 2. The later parameters repeat this with masks 48, 384, 3072, 24576 and 196608.
        int tabletDefault = defaults & 1;
        if (tabletDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= group.a(isTablet) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.T(email) ? 32 : 16;
        }
        int ssoDefault = defaults & 4;
        if (ssoDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.a(requiresSso) ? 256 : 128;
        }
        int loadingDefault = defaults & 8;
        if (loadingDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.a(isLoading) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.E(onNavigateBackToSignUpEnterEmail) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= group.E(onContinueClicked) ? 131072 : 65536;
        }
        // 74899 is bit 1 plus the low flag of all six slots, and 74898 is the same set without bit
        // 1. Example: every check picked its second value, giving dirty = 2+16+128+1024+8192+65536
        // = 74898, so with group.h() true the body is bypassed. A 4 for isTablet clears bit 2 and
        // forces drawing, while a defaulted 6 still allows the bypass.
        if ((74899 & dirty) == 74898 && group.h()) {
            group.K();
        } else {
            // Fallbacks are applied only on the drawing path. The restart lambda below captures
            // these adjusted values along with the original defaults.
            if (tabletDefault != 0) {
                isTablet = false;
            }
            if (ssoDefault != 0) {
                requiresSso = false;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1130694789, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:135)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // The outer node fills the available size with a box policy aligned by alignment.o().
            // It contains the inner box first and then the top row.
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null);
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy boxPolicy = BoxKt.g(alignment.o(), false);
            int keyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.q();
            Modifier materializedModifier = ComposedModifierKt.e(group, fillModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            Function0 constructor = nodeCompanion.a();
            // Node emission follows a fixed sequence. group.i() is checked first, and
            // ComposablesKt.c() runs when it is null. Then group.H() runs, followed by
            // w(constructor) when group.e() holds or r() otherwise. Finally the Updater writes the
            // measure policy, the locals, the key hash and the modifier. The inner box and the row
            // repeat this sequence.
            if (group.i() == null) {
                ComposablesKt.c();
            }
            group.H();
            if (group.e()) {
                group.w(constructor);
            } else {
                group.r();
            }

            Composer updater = Updater.a(group);
            Updater.c(updater, boxPolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The key-hash setter runs only when updater.e() holds or the stored value differs
            // from keyHash, so an unchanged hash is not written again.
            if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(keyHash))) {
                updater.s(Integer.valueOf(keyHash));
                updater.x(Integer.valueOf(keyHash), setCompositeKeyHash);
            }

            Updater.c(updater, materializedModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            Modifier innerFillModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null);
            WindowInsets.Companion insetsCompanion = WindowInsets.a;
            // The inner box fills the size and wraps two window-insets paddings, one from each
            // WindowInsets_androidKt call, so the form is laid out inside those insets.
            Modifier paddingModifier = WindowInsetsPaddingKt.d(WindowInsetsPaddingKt.d(innerFillModifier, WindowInsets_androidKt.f(insetsCompanion, group, 6)), WindowInsets_androidKt.b(insetsCompanion, group, 6));
            MeasurePolicy innerBoxPolicy = BoxKt.g(alignment.o(), false);
            int innerKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap innerLocalMap = group.q();
            Modifier materializedPadding = ComposedModifierKt.e(group, paddingModifier);

            Function0 innerConstructor = nodeCompanion.a();

            if (group.i() == null) {
                ComposablesKt.c();
            }

            group.H();
            if (group.e()) {
                group.w(innerConstructor);
            } else {
                group.r();
            }

            Composer innerUpdater = Updater.a(group);
            Updater.c(innerUpdater, innerBoxPolicy, nodeCompanion.c());
            Updater.c(innerUpdater, innerLocalMap, nodeCompanion.e());
            Function2 setInnerCompositeKeyHash = nodeCompanion.b();
            if (innerUpdater.e() || !Intrinsics.b(innerUpdater.C(), Integer.valueOf(innerKeyHash))) {
                innerUpdater.s(Integer.valueOf(innerKeyHash));
                innerUpdater.x(Integer.valueOf(innerKeyHash), setInnerCompositeKeyHash);
            }

            Updater.c(innerUpdater, materializedPadding, nodeCompanion.d());

            // These copies let the anonymous content lambda capture the flags after the false
            // fallbacks above have been applied.
            final boolean tablet = isTablet;
            final boolean loading = isLoading;
            final boolean sso = requiresSso;

            // The container's flags come from dirty. Shifting left by 3 and masking with 112 moves
            // isTablet's slot (2 and 4) into bits 16 and 32, the slot of the container's second
            // argument. For example, isTablet flag 4 becomes 32.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false, ComposableLambdaKt.d(-2119096148, true, new Function3() {
                public void invoke(ColumnScope scope, Composer contentComposer, int contentChanged) {
                    Intrinsics.f(scope, "$this$WelcomeFlowFormContainer");

                    if ((contentChanged & 17) == 16 && contentComposer.h()) {
                        contentComposer.K();
                    } else {
                        if (ComposerKt.J()) {
                            ComposerKt.R(-2119096148, contentChanged, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:155)");
                        }

                        Modifier.Companion modifier = Modifier.a_5;

                        Modifier logoModifier = SizeKt.z(modifier, null, false, 3, null);

                        // The logo drawable switches on the tablet flag, and so does the spacer
                        // after it: 40dp on tablets, 50dp on phones.
                        ImageKt.b(VectorResourcesKt.b(ImageVector.k, tablet ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, contentComposer, 6), null, logoModifier, null, null, 0.0f, null, contentComposer, 432, 120);

                        SpacerKt.a(SizeKt.i(modifier, tablet ? Dp.k(40) : Dp.k(50)), contentComposer, 0);

                        TextKt.b(StringResourcesKt.b(R.string.welcome_you_already_have_an_account, contentComposer, 6), null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(contentComposer, 6).getTitleStyle(), contentComposer, 384, 0, 65018);

                        SpacerKt.a(SizeKt.i(modifier, Dp.k(5)), contentComposer, 6);

                        // When sso is false the subtitle is the encryption-password prompt, and
                        // when true it is the message that the account requires enterprise SSO.
                        // ButtonContent uses the same flag to pick the button label.
                        String authEmailString = StringResourcesKt.b(!sso ? R.string.enter_encryption_password_for : R.string.this_account_requires_esso, contentComposer, 0);
                        ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
                        TextKt.b(authEmailString, null, AppColors.getTextSecondary(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, extendedThemeAccessor.getExtendedTypography(contentComposer, 6).getBodyStyle(), contentComposer, 384, 0, 65018);

                        SpacerKt.a(SizeKt.i(modifier, Dp.k(5)), contentComposer, 6);

                        // The email is the only text here given an overflow setting
                        // (TextOverflow.a.b()) and extra flag values, so a long address is handled
                        // differently from the other texts.
                        TextKt.b(email, null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, TextOverflow.a.b(), false, 1, 0, null, extendedThemeAccessor.getExtendedTypography(contentComposer, 6).getBodyStyle(), contentComposer, 384, 3120, 54778);

                        SpacerKt.a(SizeKt.i(modifier, Dp.k(30)), contentComposer, 6);

                        Modifier buttonModifier = SizeKt.h(modifier, 0.0f, 1, null);
                        contentComposer.U(5004770);
                        boolean continueChanged = contentComposer.T(onContinueClicked);
                        Object rememberedValue = contentComposer.C();
                        // The continue wrapper is rebuilt only when contentComposer.T reports
                        // onContinueClicked as different or the stored value equals
                        // Composer.a.a(). Otherwise the earlier wrapper is reused and the button
                        // receives the same lambda.
                        if (continueChanged || rememberedValue == Composer.a.a()) {
                            rememberedValue = (Function0) () -> {
                                onContinueClicked.a();
                                return Unit.a;
                            };

                            contentComposer.s(rememberedValue);
                        }

                        Function0 continueAction = (Function0) rememberedValue;
                        contentComposer.O();

                        // The blue button gets !loading as its third argument, so it is enabled
                        // only while idle. ButtonContent receives the same loading and sso values
                        // to switch between the label and the spinner.
                        ComposeButtonKt.blueButton(continueAction, (androidx.compose.ui.Modifier) buttonModifier, !loading, ComposableLambdaKt.d(-293032113, true, new ButtonContent(loading, sso), contentComposer, 54), contentComposer, 3120, 0);

                        SpacerKt.a(SizeKt.i(modifier, Dp.k(20)), contentComposer, 6);

                        // The secondary button gets onNavigateBackToSignUpEnterEmail directly,
                        // with no remembered wrapper. Its content is a shared lambda from
                        // WelcomeSignUpAlreadyHaveAnAccountComposables.
                        ComposeButtonKt.transparentButton(onNavigateBackToSignUpEnterEmail, SizeKt.h(modifier, 0.0f, 1, null), false, WelcomeSignUpAlreadyHaveAnAccountComposables.INSTANCE.getSignUpWithDifferentEmailButtonContent(), contentComposer, 3120, 4);

                        SpacerKt.a(SizeKt.i(modifier, Dp.k(15)), contentComposer, 6);

                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());

                    return Unit.a;
                }
            }, group, 54), group, (dirty << 3) & 112 | 6 | 24576, 6);

            Arrangement.Horizontal horizontalArrangement = Arrangement.a.d();
            // The top row is full width and 48dp high. It holds the back icon button and a spacer
            // given 1.0f through RowScope.b after it.
            Modifier rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dp.k(48));
            MeasurePolicy rowPolicy = RowKt.b(horizontalArrangement, alignment.l(), group, 6);
            int rowKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap rowLocalMap = group.q();
            Modifier materializedRowModifier = ComposedModifierKt.e(group, rowModifier);
            Function0 rowConstructor = nodeCompanion.a();
            if (group.i() == null) {
                ComposablesKt.c();
            }

            group.H();
            if (group.e()) {
                group.w(rowConstructor);
            } else {
                group.r();
            }

            Composer rowUpdater = Updater.a(group);
            Updater.c(rowUpdater, rowPolicy, nodeCompanion.c());
            Updater.c(rowUpdater, rowLocalMap, nodeCompanion.e());
            Function2 setRowCompositeKeyHash = nodeCompanion.b();
            if (rowUpdater.e() || !Intrinsics.b(rowUpdater.C(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.s(Integer.valueOf(rowKeyHash));
                rowUpdater.x(Integer.valueOf(rowKeyHash), setRowCompositeKeyHash);
            }

            Updater.c(rowUpdater, materializedRowModifier, nodeCompanion.d());

            RowScopeInstance rowScope = RowScopeInstance.a;
            group.U(5004770);
            Object rememberedValue2 = group.C();
            // (57344 & dirty) == 16384 holds only when group.E reported
            // onNavigateBackToSignUpEnterEmail as different. A defaulted flag (24576) or one
            // already carried in changed keeps the stored wrapper unless the slot equals
            // Composer.a.a().
            if ((57344 & dirty) == 16384 || rememberedValue2 == Composer.a.a()) {
                rememberedValue2 = (Function0) () -> navigateBack(onNavigateBackToSignUpEnterEmail);

                group.s(rememberedValue2);
            }

            Function0 backAction = (Function0) rememberedValue2;
            group.O();
            IconButtonKt.a(backAction, null, false, null, null, WelcomeSignUpAlreadyHaveAnAccountComposables.INSTANCE.getTopBarIcon(), group, 196608, 30);

            SpacerKt.a(RowScope.b(rowScope, modifierCompanion, 1.0f, false, 2, null), group, 0);

            // There are three closing calls, one for each node opened above. They run in reverse
            // of the opening order: row, then inner box, then outer box.
            group.u();
            group.u();
            group.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Registration happens on both the drawing path and the bypassed path, provided group.j()
        // returns a scope. The lambda captures the fallback-adjusted flags and the original
        // changed and defaults.
        ScopeUpdateScope updateScope = group.j();
        if (updateScope != null) {
            boolean finalTablet = isTablet;
            boolean finalSso = requiresSso;
            boolean finalLoading = isLoading;
            updateScope.a((given0, given1) -> contentRestartLambda(finalTablet, email, finalSso, finalLoading, onNavigateBackToSignUpEnterEmail, onContinueClicked, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Wraps a Function0 call so the remembered back action for the icon button returns Unit.
     */
    private static final Unit navigateBack(Function0 action) {
        action.a();
        return Unit.a;
    }

    /**
     * Calls the content composable again with changed | 1 passed through RecomposeScopeImplKt.a,
     * keeping the original defaults.
     */
    private static final Unit restartContent(boolean isTablet, String email, boolean requiresSso, boolean isLoading, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, int changed, int defaults, Composer composer, int unused) {
        WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, requiresSso, isLoading, onNavigateBackToSignUpEnterEmail, onContinueClicked, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Default bits are 1, 2, 4, 8 and 16. Only viewModel, bit 16, has a fallback: an instance
     * created below from email and requiresSso.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountScreen(String email, boolean requiresSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(email, "email");
        Intrinsics.f(onNavigateToSignInEnterPassword, "onNavigateToSignInEnterPassword");
        Intrinsics.f(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Composer group = composer.g(-1505873786);
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= group.T(email) ? 4 : 2;
        }

        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.a(requiresSso) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.E(onNavigateToSignInEnterPassword) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.E(onNavigateBackToSignUpEnterEmail) ? 2048 : 1024;
        }

        WelcomeSignUpAlreadyHaveAnAccountViewModel resolvedViewModel;
        // viewModel's slot, mask 24576, is filled only when changed leaves it empty. A defaulted
        // viewModel gets 8192 without consulting group.E, because the instance is resolved later.
        if ((changed & 24576) == 0) {
            int viewModelFlag;
            if ((defaults & 16) == 0) {
                resolvedViewModel = viewModel;
                if (group.E(viewModel)) {
                    viewModelFlag = 16384;
                } else {
                    viewModelFlag = 8192;
                }
            } else {
                resolvedViewModel = viewModel;
                viewModelFlag = 8192;
            }
            dirty |= viewModelFlag;
        } else {
            resolvedViewModel = viewModel;
        }

        // 9363 is bit 1 plus the low flag of the five slots. With dirty = 2+16+128+1024+8192 =
        // 9362 and group.h() true, the body is bypassed.
        if ((9363 & dirty) == 9362 && group.h()) {
            group.K();
        } else {
            group.F();
            // When changed has bit 1 set and group.M() is false, no view model is looked up.
            // resolvedViewModel stays the passed parameter, and a defaulted slot is still cleared.
            if ((changed & 1) != 0 && !group.M()) {
                group.K();
                if ((defaults & 16) != 0) {
                    // -57345 is the complement of 57344 (8192|16384|32768), so this clears all
                    // three viewModel flag bits.
                    dirty &= -57345;
                }
            } else if ((defaults & 16) != 0) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory factory = new WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory(email, requiresSso);

                ViewModelStoreOwner owner = LocalViewModelStoreOwner.a.c(group, 6);
                // A view model cannot be obtained without a ViewModelStoreOwner in composition, so
                // this fails at once with IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }

                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras. Any other owner gets CreationExtras.Empty.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

                resolvedViewModel = (WelcomeSignUpAlreadyHaveAnAccountViewModel) ViewModelKt.b(Reflection.b(WelcomeSignUpAlreadyHaveAnAccountViewModel.class), owner, null, factory, creationExtras, group, 0, 0);
                dirty &= -57345;
            }

            group.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-1505873786, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountScreen (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:75)");
            }

            // The context comes from a composition local and is captured later by the SSO launch
            // callback.
            Context context = (Context) group.n(AndroidCompositionLocals_androidKt.g());

            WelcomeFlowMetrics welcomeFlowMetrics = (WelcomeFlowMetrics) group.n(WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics());

            // Tablet layout is decided by WelcomeFlowMetrics from the welcome flow's composition
            // local, not by a parameter of this function.
            boolean isTablet = welcomeFlowMetrics.isTablet();
            Flow navigationRequest = resolvedViewModel.getNavigationRequest();
            group.U(5004770);
            // (dirty & 896) == 256 holds when group.E reported onNavigateToSignInEnterPassword as
            // different, which rebuilds the navigation callback.
            boolean navigationChanged = (dirty & 896) == 256;
            Object rememberedValue = group.C();

            if (navigationChanged || rememberedValue == Composer.a.a()) {
                rememberedValue = (Function1) given -> navigationLambda(onNavigateToSignInEnterPassword, (String) given);
                group.s(rememberedValue);
            }

            Function1 onNavigation = (Function1) rememberedValue;
            group.O();
            // Each token emitted on the navigation flow is passed to
            // onNavigateToSignInEnterPassword through navigationLambda.
            EventEffectsKt.collectEvents(navigationRequest, null, null, onNavigation, group, 0, 6);
            Flow error = resolvedViewModel.getError();
            group.U(5004770);
            // backFlags isolates onNavigateBackToSignUpEnterEmail's slot (1024|2048|4096). It is
            // reused below for the onBack wrapper, since both wrappers call the same callback.
            int backFlags = dirty & 7168;
            boolean errorChanged = backFlags == 2048;
            Object rememberedValue2 = group.C();
            if (errorChanged || rememberedValue2 == Composer.a.a()) {
                rememberedValue2 = (Function1) given -> errorLambda(onNavigateBackToSignUpEnterEmail, (String) given);
                group.s(rememberedValue2);
            }

            Function1 onError = (Function1) rememberedValue2;
            group.O();
            EventEffectsKt.collectEvents(error, null, null, onError, group, 0, 6);
            // The SSO path runs in three steps. The view model emits a URL on its SSO flow.
            // launchSsoWebView then starts EnterpriseSsoWebViewActivity through this launcher.
            // Finally, the activity's result arrives in handleSsoResult for the same view model.
            StartActivityForResult contract = new StartActivityForResult();
            group.U(5004770);
            // Both view-model wrappers are keyed on the resolved instance, so a different view
            // model gets new handlers rather than ones bound to the previous instance.
            boolean resultHandlerChanged = group.E(resolvedViewModel);
            Object rememberedResultHandler = group.C();
            if (resultHandlerChanged || rememberedResultHandler == Composer.a.a()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel capturedViewModel = resolvedViewModel;
                rememberedResultHandler = (Function1) given -> activityResultLambda(capturedViewModel, (ActivityResult) given);
                group.s(rememberedResultHandler);
            }

            Function1 onActivityResult = (Function1) rememberedResultHandler;
            group.O();
            ActivityResultLauncher launcher = ActivityResultRegistryKt.a(contract, onActivityResult, group, 0);
            Flow showEnterpriseSingleSignOnWebView = resolvedViewModel.getShowEnterpriseSingleSignOnWebView();
            group.U(-1633490746);
            // The non-short-circuit | makes both group.E calls run every time. The SSO callback is
            // rebuilt if either the context or the launcher differs.
            boolean launcherChanged = group.E(context) | group.E(launcher);
            Object rememberedValue3 = group.C();
            if (launcherChanged || rememberedValue3 == Composer.a.a()) {
                rememberedValue3 = (Function1) given -> ssoWebViewLambda(context, launcher, (String) given);
                group.s(rememberedValue3);
            }

            Function1 onShowWebView = (Function1) rememberedValue3;
            group.O();
            EventEffectsKt.collectEvents(showEnterpriseSingleSignOnWebView, null, null, onShowWebView, group, 0, 6);
            // The progress value is read through a State built from
            // resolvedViewModel.isProgress(). unboxProgress turns it into the content's isLoading
            // flag.
            State<Boolean> progressState = FlowExtKt.b(resolvedViewModel.isProgress(), null, null, null, group, 0, 7);

            ComposeNavigationHelper.applySystemBars(true, group, 6);
            boolean isLoading = unboxProgress(progressState);
            group.U(5004770);
            Object rememberedValue4 = group.C();
            if (backFlags == 2048 || rememberedValue4 == Composer.a.a()) {
                // The back button passes an empty string to onNavigateBackToSignUpEnterEmail,
                // whereas the error flow passes the error text to the same callback.
                rememberedValue4 = (Function0) () -> forwardEmptyToken(onNavigateBackToSignUpEnterEmail);

                group.s(rememberedValue4);
            }

            Function0 onBack = (Function0) rememberedValue4;
            group.O();
            group.U(5004770);
            boolean continueChanged = group.E(resolvedViewModel);
            Object rememberedValue5 = group.C();
            if (continueChanged || rememberedValue5 == Composer.a.a()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel capturedViewModel = resolvedViewModel;
                rememberedValue5 = (Function0) () -> continueClicked(capturedViewModel);
                group.s(rememberedValue5);
            }

            Function0 onContinue = (Function0) rememberedValue5;
            group.O();
            // (dirty << 3) & 1008 shifts email's slot (2/4) to 16/32 and requiresSso's slot
            // (16/32) to 128/256, the content's second and third parameter slots. isTablet's slot
            // and the callback slots start empty, and defaults of 0 means every argument is passed
            // explicitly.
            WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, requiresSso, isLoading, onBack, onContinue, group, (dirty << 3) & 1008, 0);

            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope updateScope = group.j();
        if (updateScope != null) {
            // The restart lambda captures resolvedViewModel together with the original changed and
            // defaults.
            WelcomeSignUpAlreadyHaveAnAccountViewModel capturedViewModel = resolvedViewModel;
            updateScope.a((given0, given1) -> screenRestartLambda(email, requiresSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, capturedViewModel, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Passes a navigation token on to the sign-in callback unchanged.
     */
    private static final Unit forwardToken(Function1 function1, String str) {
        Intrinsics.f(str, "token");
        function1.invoke(str);
        return Unit.a;
    }

    private static final Unit forwardEmptyToken(Function1 function1) {
        function1.invoke("");
        return Unit.a;
    }

    /**
     * A continue tap goes only to the view model. Any follow-up reaches the screen through the
     * flows collected above.
     */
    private static final Unit continueClicked(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel) {
        welcomeSignUpAlreadyHaveAnAccountViewModel.onContinueClicked();
        return Unit.a;
    }

    private static final Unit renderScreen(String email, boolean requiresSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel, int changed, int defaults, Composer composer, int unused) {
        // Calls the screen composable again with changed | 1 passed through
        // RecomposeScopeImplKt.a, keeping the original defaults.
        WelcomeSignUpAlreadyHaveAnAccountScreen(email, requiresSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, viewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }

    private static final Unit forwardInput(Function1 function1, String it) {
        Intrinsics.f(it, "it");
        function1.invoke(it);
        return Unit.a;
    }

    private static final Unit handleSsoResult(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, ActivityResult result) {
        Intrinsics.f(result, "it");
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // On success the "one_token" extra is forwarded. An empty string is sent instead when
            // there is no intent or no such extra.
            Intent data = result.getData();
            String token = data != null ? data.getStringExtra("one_token") : null;
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoDataReceived(token == null ? "" : token);
        } else {
            Intent data2 = result.getData();
            // On any other result code the "web_client_error_result_code" extra is sent. It is -1
            // when the extra is missing, and null when no intent came back at all.
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoFailed(data2 != null ? Integer.valueOf(data2.getIntExtra("web_client_error_result_code", -1)) : null);
        }
        return Unit.a;
    }

    private static final Unit launchSsoWebView(Context context, ActivityResultLauncher launcher, String url) {
        Intrinsics.f(url, "url");
        // The URL travels in the "auth_url" extra. Starting the activity through this launcher is
        // what routes its result to handleSsoResult.
        Intent intent = new Intent(context, EnterpriseSsoWebViewActivity.class);
        intent.putExtra("auth_url", url);
        launcher.launch(intent);
        return Unit.a;
    }

    private static final boolean unboxProgress(State<Boolean> state) {
        return (Boolean) state.getValue();
    }
}
