/*
 * Builds a password-reset screen for the welcome sign-in flow in two layers.
 * WelcomeSignInResetPasswordScreen obtains or receives the view model. It collects the progress
 * and error flows with lifecycle awareness, observes the instructions-sent events, and reads the
 * tablet flag from the welcome-flow metrics composition local. It then passes plain values and
 * callbacks to WelcomeSignInResetPasswordContent. The content function lays out a box holding a
 * form container (logo, title, highlighted description, email field, optional error row, button)
 * and a top row with an up button. Both functions cache their callback lambdas in the composer and
 * register a restart lambda that calls them again.
 */
package welcome.signin;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.auth.components.WelcomeFlowFormContainerKt;
import app.auth.components.WelcomeTextFieldKt;
import app.colors.ChainHostsCopier;
import app.events.EventsObserverKt;
import app.theme.ExtendedThemeAccessor;
import app.ui.screens.ComposeButtonKt;
import app.welcome.compose.WelcomeFlowMetrics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInResetPasswordViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import iu.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;
import tt.Reflection;

import o0.b3_2;
import o0.f3_2;
import o0.x0_2;
import o0.y0_2;

import x.i_2;

public abstract class WelcomeSignInResetPasswordScreenKt {

    /**
     * Stateless layout for the screen: every value comes from the parameters. Bits of defaults
     * mark omitted parameters: 1 isTablet, 2 emailValue, 4 errorMessage, 8 isProgress, 0x10
     * onGetInstructionsClick, 0x20 onNavigateUp. changed carries a three-bit slot per parameter,
     * starting at bit 1 and stepping by three (masks 6, 0x30, 0x180, 0xc00, 0x6000, 0x30000).
     * These slots are filled into dirty before the skip decision.
     */
    public static final void WelcomeSignInResetPasswordContent(boolean isTablet, TextFieldValue emailValue,
            String errorMessage, boolean isProgress, Function0 onGetInstructionsClick, Function0 onNavigateUp,
            Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        // Opens a restartable group whose key is also used for tracing. endRestartGroup at the
        // bottom closes it on both the skipped path and the full path.
        Composer composer = parentComposer.startRestartGroup(-110337439);
        int isTabletDefault = defaults & 1;
        if (isTabletDefault != 0) {
            // An omitted parameter gets 6 in its slot. That value contains the 2 bit the skip test
            // looks for, so a defaulted isTablet never prevents skipping.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left the slot empty, the composer compares isTablet with the value
            // stored last time. The slot gets 4 if the value differs and 2 if it is equal.
            dirty = (composer.changed(isTablet) ? 4 : 2) | changed;
        }
        int emailValueDefault = defaults & 2;
        if (emailValueDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(emailValue) ? 32 : 16;
        }
        int errorMessageDefault = defaults & 4;
        if (errorMessageDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(errorMessage) ? 256 : 128;
        }
        int isProgressDefault = defaults & 8;
        if (isProgressDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isProgress) ? 2048 : 1024;
        }
        int onGetInstructionsClickDefault = defaults & 0x10;
        if (onGetInstructionsClickDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Callbacks are compared by instance. A caller that passes a freshly created lambda
            // each time gets 16384 in this slot, and that blocks skipping.
            dirty |= composer.changedInstance(onGetInstructionsClick) ? 16384 : 8192;
        }
        int onNavigateUpDefault = defaults & 0x20;
        if (onNavigateUpDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onNavigateUp) ? 131072 : 65536;
        }
        // The mask 0x12493 keeps bit 0 plus the low bit of each of the six slots. The target 74898
        // equals 2+16+128+1024+8192+65536, so skipping needs every parameter unchanged or
        // defaulted and bit 0 clear. Example: if only errorMessage differs, its slot holds 256
        // instead of 128. The masked value is then 74770, and the body runs.
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on this non-skipped path. On a skip, the parameters keep
            // whatever the caller passed, and those are the values the restart lambda captures.
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (emailValueDefault != 0) {
                emailValue = new TextFieldValue("", 0L, null, 6, null);
            }
            if (errorMessageDefault != 0) {
                errorMessage = "";
            }
            if (isProgressDefault != 0) {
                isProgress = false;
            }
            // An omitted callback becomes a no-op lambda stored in the composer. The same instance
            // is therefore handed down on every recomposition, and instance comparisons further
            // down see no change.
            if (onGetInstructionsClickDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object value = composer.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = (Function0) () -> emptyGetInstructionsClick();
                    composer.updateRememberedValue(value);
                }
                onGetInstructionsClick = (Function0) value;
                composer.endReplaceGroup();
            }
            if (onNavigateUpDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object value = composer.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = (Function0) () -> emptyNavigateUp();
                    composer.updateRememberedValue(value);
                }
                onNavigateUp = (Function0) value;
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-110337439, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent (WelcomeSignInResetPasswordScreen.kt:105)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = x.s0_2.d(SizeKt.f(modifierCompanion, 0.0F, 1, null),
                    x.v0_2.f(WindowInsets.Companion, composer, 6));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.o(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxFactory = nodeCompanion.getConstructor();
            // Node emission follows a fixed order. First the applier is checked. Then a reusable
            // node is started, created on first insertion or reused otherwise. Finally the measure
            // policy, composition locals, key hash and modifier are written into it. The box stays
            // open until the second endNode near the end, so everything emitted in between becomes
            // its child.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.a(composer);
            Updater.c(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(boxUpdater, boxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is stored and applied only on first insertion, or when it
            // differs from the value remembered for this node. This avoids calling the setter
            // again on every recomposition.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            Updater.c(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Java lambdas and anonymous classes may capture only effectively final locals. The
            // parameters above may have been reassigned by the default branches, so they are
            // copied here for the form content.
            final boolean isProgressValue = isProgress;
            final Function0 getInstructionsAction = onGetInstructionsClick;
            final TextFieldValue email = emailValue;
            final String error = errorMessage;
            final boolean tablet = isTablet;
            // Body passed to WelcomeFlowFormContainer. It reads only the five captured copies and
            // never onNavigateUp, which is used only by the top row emitted after the container.
            Function3 formContent = new Function3() {
                // The email field's change handler passes the new value to Intrinsics.f and
                // discards it. Nothing here stores edits, so the only value supplied to the field
                // is emailValue from the caller.
                private static Unit onEmailValueChange(TextFieldValue it) {
                    Intrinsics.f(it, "it");
                    return Unit.INSTANCE;
                }

                public final void FormContent(i_2 $this$WelcomeFlowFormContainer, Composer contentComposer,
                        int contentChanged) {
                    Intrinsics.f($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // Same skip rule as ButtonContent, applied to this lambda's own flags:
                    // contentChanged & 0x11 must equal 16 and the composer must allow skipping.
                    if ((contentChanged & 0x11) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-439655980, contentChanged, -1,
                                "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordScreen.kt:117)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier logoModifier = SizeKt.z(companion, null, false, 3, null);
                    ImageVector.Companion vectorCompanion = ImageVector.Companion;
                    // The tablet flag picks both the logo drawable here and the spacer value on
                    // the next line: 40 on tablets, 50 otherwise.
                    ImageKt.Image(VectorResources_androidKt.vectorResource(vectorCompanion,
                            tablet ? R.drawable.welcome_sign_in_password_logo_tablet
                            : R.drawable.welcome_sign_in_password_logo, contentComposer, 6), null, logoModifier, null,
                            null, 0.0F, null, contentComposer, 432, 120);
                    SpacerKt.Spacer(SizeKt.i(companion, tablet ? Dp.k(40) : Dp.k(50)), contentComposer, 0);
                    String title = StringResources_androidKt.stringResource(
                            R.string.welcome_reset_encryption_password_title, contentComposer, 6);
                    ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
                    TextStyle titleStyle = theme.getTypography(contentComposer, 6).getTitle();
                    long titleColor = ChainHostsCopier.getTextPrimary();
                    TextAlign.Companion textAlignCompanion = TextAlign.Companion;
                    f3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null,
                            TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, contentComposer,
                            384, 0, 65018);
                    float smallSpacing = 5;
                    SpacerKt.Spacer(SizeKt.i(companion, Dp.k(smallSpacing)), contentComposer, 6);
                    // The annotated description is built inside its own replace group. A new
                    // builder is created on every pass through this body, and the result is not
                    // cached.
                    contentComposer.startReplaceGroup(-1602565231);
                    AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                    String description = StringResources_androidKt.stringResource(
                            R.string.welcome_reset_encryption_password_description, contentComposer, 6);
                    String deleteWarning = StringResources_androidKt.stringResource(
                            R.string.welcome_reset_encryption_password_permanently_delete, contentComposer, 6);
                    // Only the description is appended to the builder. The styled span starts at
                    // the j0 result for deleteWarning within description and ends
                    // deleteWarning.length() characters later. Its length therefore always equals
                    // the warning text's length, and it is drawn in the danger colour.
                    builder.append(description);
                    // Highlight the permanent-deletion warning inside the description
                    builder.addStyle(new SpanStyle(ChainHostsCopier.getDanger(), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, null, 65534, null),
                            kotlin.text.s_2.j0(description, deleteWarning, 0, false, 6, null),
                            kotlin.text.s_2.j0(description, deleteWarning, 0, false, 6, null)
                                    + deleteWarning.length());
                    AnnotatedString descriptionText = builder.toAnnotatedString();
                    contentComposer.endReplaceGroup();
                    TextStyle bodyStyle = theme.getTypography(contentComposer, 6).getBody();
                    f3_2.c(descriptionText, null, ChainHostsCopier.getTextSecondary(), 0L, null, null, null, 0L, null,
                            TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, null, bodyStyle,
                            contentComposer, 384, 0, 130554);
                    float largeSpacing = 30;
                    SpacerKt.Spacer(SizeKt.i(companion, Dp.k(largeSpacing)), contentComposer, 6);
                    String emailLabel = StringResources_androidKt.stringResource(R.string.email_label,
                            contentComposer, 6);
                    // The field is flagged as in error whenever any error text is present. The
                    // same non-empty test further down decides whether the error row appears, so
                    // the flag and the row stay in step.
                    boolean hasError = error.length() > 0;
                    float mediumSpacing = 10;
                    float startPadding = Dp.k(mediumSpacing);
                    float endPadding = Dp.k(mediumSpacing);
                    float verticalPadding = 7;
                    PaddingValues contentPadding = PaddingKt.d(startPadding, Dp.k(verticalPadding), endPadding,
                            Dp.k(verticalPadding));
                    // Field colours are derived from welcomeTextFieldColors through b3_2.c.
                    // ChainHostsCopier.getFieldIndicator() is the only colour passed explicitly.
                    b3_2 colors = b3_2.c(WelcomeTextFieldKt.welcomeTextFieldColors(contentComposer, 0), 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, ChainHostsCopier.getFieldIndicator(), 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, -8193, 2047, null);
                    Modifier fieldModifier = androidx.compose.foundation.h_2.b(SizeKt.h(companion, 0.0F, 1, null),
                            false, null, 2, null);
                    TextFieldValue fieldValue = email;
                    // The change handler is remembered once, with no key, because it captures
                    // nothing that could go stale.
                    contentComposer.startReplaceGroup(1849434622);
                    Object onValueChange = contentComposer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = (Function1) given -> onEmailValueChange((TextFieldValue) given);
                        contentComposer.updateRememberedValue(onValueChange);
                    }
                    Function1 onEmailChange = (Function1) onValueChange;
                    contentComposer.endReplaceGroup();
                    WelcomeTextFieldKt.WelcomeTextField(fieldValue, onEmailChange, fieldModifier, false, false, null,
                            emailLabel, null, null, null, null, null, null, hasError, null, null, null, true, 0, 0,
                            null, null, contentPadding, colors, contentComposer, 3504, 12582912, 0, 4054960);
                    contentComposer.startReplaceGroup(-1602511874);
                    // The error row is emitted only for a non-empty message. It sits inside a
                    // replace group, so adding or removing it does not shift the slots of the
                    // spacer and button that follow.
                    if (error.length() > 0) {
                        SpacerKt.Spacer(SizeKt.i(companion, Dp.k(mediumSpacing)), contentComposer, 6);
                        x.b_2.e_2 rowArrangement = x.b_2.a.e();
                        Alignment.Vertical rowAlignment = Alignment.Companion.l();
                        Modifier rowModifier = SizeKt.h(companion, 0.0F, 1, null);
                        String errorText = error;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment,
                                contentComposer, 54);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(contentComposer,
                                rowModifier);
                        ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
                        Function0 rowFactory = rowNode.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Same emission sequence as the root box. This row is closed by the
                        // endNode after the error text, so the icon, the spacer and the text are
                        // its children.
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(rowFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer rowUpdater = Updater.a(contentComposer);
                        Updater.c(rowUpdater, rowPolicy, rowNode.getSetMeasurePolicy());
                        Updater.c(rowUpdater, rowLocals, rowNode.getSetResolvedCompositionLocals());
                        Function2 rowSetKeyHash = rowNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(),
                                rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                        }
                        Updater.c(rowUpdater, rowMaterialized, rowNode.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        ImageVector errorIcon = VectorResources_androidKt.vectorResource(vectorCompanion,
                                R.drawable.ic_status_error, contentComposer, 54);
                        long errorTint = ChainHostsCopier.getDanger();
                        // The error icon is tinted with ChainHostsCopier.getDanger(), the same
                        // colour used for the highlighted warning in the description.
                        y0_2.b(errorIcon, null,
                                SizeKt.p(PaddingKt.m(companion, 0.0F, Dp.k(3), 0.0F, 0.0F, 13, null), Dp.k(12)),
                                errorTint, contentComposer, 3504, 0);
                        SpacerKt.Spacer(SizeKt.t(companion, Dp.k(smallSpacing)), contentComposer, 6);
                        TextStyle errorStyle = theme.getTypography(contentComposer, 6).getCaption();
                        f3_2.b(errorText, null, ChainHostsCopier.getTextPrimary(), 0L, null, null, null, 0L, null,
                                TextAlign.h(textAlignCompanion.f()), 0L, 0, false, 0, 0, null, errorStyle,
                                contentComposer, 384, 0, 65018);
                        contentComposer.endNode();
                    }
                    contentComposer.endReplaceGroup();
                    SpacerKt.Spacer(SizeKt.i(companion, Dp.k(largeSpacing)), contentComposer, 6);
                    // While a request is in progress, the button gets enabled = false and
                    // GetInstructionsButtonContent receives true, selecting its loading branch.
                    // Both come from the same captured flag, so they always agree.
                    boolean buttonEnabled = !isProgressValue;
                    Modifier buttonModifier = SizeKt.h(companion, 0.0F, 1, null);
                    ComposeButtonKt.blueButton(getInstructionsAction, buttonModifier, buttonEnabled,
                            ComposableLambdaKt.rememberComposableLambda(-1163210927, true,
                                    new GetInstructionsButtonContent(isProgressValue), contentComposer, 54),
                            contentComposer, 3120, 0);
                    SpacerKt.Spacer(SizeKt.i(companion, Dp.k(15)), contentComposer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object contentComposer, Object contentChanged) {
                    FormContent((i_2) scope, (Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }
            };
            // The container receives the root box's scope and the tablet flag. dirty << 3 & 0x70
            // moves isTablet's slot from 0x7 to 0x70, matching its place as the second argument.
            // This drops every other slot of this function.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    ComposableLambdaKt.rememberComposableLambda(-439655980, true, formContent, composer, 54), composer,
                    dirty << 3 & 0x70 | 0x6006, 6);
            // The top row is emitted after the form container inside the same box. Because a box
            // stacks its children in emission order, this row is placed over the container's
            // content.
            x.b_2.f_2 topBarArrangement = x.b_2.a.d();
            Modifier topBarModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.k(48));
            MeasurePolicy topBarPolicy = RowKt.rowMeasurePolicy(topBarArrangement, alignmentCompanion.l(), composer,
                    6);
            int topBarKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalMap();
            Modifier topBarMaterialized = ComposedModifierKt.materializeModifier(composer, topBarModifier);
            Function0 topBarFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(topBarFactory);
            } else {
                composer.useNode();
            }
            Composer topBarUpdater = Updater.a(composer);
            Updater.c(topBarUpdater, topBarPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(topBarUpdater, topBarLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 topBarSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (topBarUpdater.getInserting() || !Intrinsics.areEqual(topBarUpdater.rememberedValue(), topBarKeyHash)) {
                topBarUpdater.updateRememberedValue(topBarKeyHash);
                topBarUpdater.apply(topBarKeyHash, topBarSetKeyHash);
            }
            Updater.c(topBarUpdater, topBarMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance topBarScope = RowScopeInstance.INSTANCE;
            // The up button is disabled during progress as well, using the same flag as the
            // get-instructions button.
            boolean navigateUpEnabled = !isProgress;
            composer.startReplaceGroup(5004770);
            // The click wrapper is rebuilt only in two cases. One is when the onNavigateUp slot
            // equals 131072, the value set when changedInstance found a new instance. The other is
            // when nothing is remembered yet. A defaulted slot (0x30000) or an unchanged one
            // reuses the cached wrapper.
            boolean navigateUpChanged = (dirty & 0x70000) == 131072;
            Object navigateUpValue = composer.rememberedValue();
            if (navigateUpChanged || navigateUpValue == Composer.Companion.getEmpty()) {
                Function0 navigateUpTarget = onNavigateUp;
                navigateUpValue = (Function0) () -> invokeNavigateUp(navigateUpTarget);
                composer.updateRememberedValue(navigateUpValue);
            }
            Function0 onNavigateUpClick = (Function0) navigateUpValue;
            composer.endReplaceGroup();
            // The up action goes through the remembered wrapper that forwards to onNavigateUp. Its
            // icon content comes from ResetPasswordComposables.INSTANCE.getIconLambda().
            x0_2.a(onNavigateUpClick, null, navigateUpEnabled, null, null,
                    ResetPasswordComposables.INSTANCE.getIconLambda(), composer, 196608, 26);
            SpacerKt.Spacer(SizeKt.t(modifierCompanion, Dp.k(1)), composer, 6);
            // The first endNode closes the top row and the second closes the root box. The order
            // must mirror the two startReusableNode calls on this composer.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope when this group can be recomposed on its own. The lambda
        // registered here calls the function again with the captured values and the original
        // changed and defaults.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean finalIsTablet = isTablet;
            TextFieldValue finalEmailValue = emailValue;
            String finalErrorMessage = errorMessage;
            boolean finalIsProgress = isProgress;
            Function0 finalOnGetInstructionsClick = onGetInstructionsClick;
            Function0 finalOnNavigateUp = onNavigateUp;
            scope.updateScope((given0, given1) -> restartContent(finalIsTablet, finalEmailValue, finalErrorMessage,
                    finalIsProgress, finalOnGetInstructionsClick, finalOnNavigateUp, changed, defaults,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * No-op stored as the default get-instructions handler when that parameter is omitted.
     */
    private static final Unit emptyGetInstructionsClick() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyNavigateUp() {
        return Unit.INSTANCE;
    }

    /**
     * Forwards the click to the onNavigateUp captured when the wrapper was last rebuilt.
     */
    private static final Unit invokeNavigateUp(Function0 onNavigateUp) {
        onNavigateUp.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It ORs bit 0 into the original flags before passing them through
     * updateChangedFlags. It also forwards the same defaults mask, so the same parameters are
     * treated as omitted on re-entry.
     */
    private static final Unit restartContent(boolean isTablet, TextFieldValue emailValue, String errorMessage,
            boolean isProgress, Function0 onGetInstructionsClick, Function0 onNavigateUp, int changed, int defaults,
            Composer composer, int scopeChanged) {
        WelcomeSignInResetPasswordContent(isTablet, emailValue, errorMessage, isProgress, onGetInstructionsClick,
                onNavigateUp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry composable for the screen. Bits of defaults mark omitted parameters: 1 emailString, 2
     * onNavigatedUp, 4 onInstructionsSentShow, 8 the view model. Its slots in changed use the
     * masks 6, 0x30, 0x180 and 0xc00.
     */
    public static final void WelcomeSignInResetPasswordScreen(String emailString, Function0 onNavigatedUp,
            Function0 onInstructionsSentShow, WelcomeSignInResetPasswordViewModel welcomeSignInResetPasswordViewModel,
            Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(293379486);
        int emailStringDefault = defaults & 1;
        if (emailStringDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(emailString) ? 4 : 2) | changed;
        }
        int onNavigatedUpDefault = defaults & 2;
        if (onNavigatedUpDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onNavigatedUp) ? 32 : 16;
        }
        int onInstructionsSentShowDefault = defaults & 4;
        if (onInstructionsSentShowDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onInstructionsSentShow) ? 256 : 128;
        }
        // The view model slot has no forced value for an omitted argument. When defaults has bit 8
        // set, the slot records 1024 (unchanged) whatever instance was passed, because the real
        // instance is looked up further down.
        if ((changed & 0xc00) == 0) {
            dirty |= ((defaults & 8) == 0 && composer.changedInstance(welcomeSignInResetPasswordViewModel)) ? 2048
                    : 1024;
        }
        // The mask 0x493 keeps bit 0 and the low bit of the four slots. 1170 = 2+16+128+1024, so
        // skipping requires all four slots to be unchanged or defaulted and bit 0 to be clear.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the evaluation of defaults. When bit 0 of
            // changed is set and the composer does not report its defaults invalid, the block is
            // skipped. If the view model was defaulted, its slot bits 0x1c00 are still cleared, as
            // the evaluating branch does.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                if (emailStringDefault != 0) {
                    emailString = "";
                }
                if (onNavigatedUpDefault != 0) {
                    composer.startReplaceGroup(1849434622);
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> emptyNavigatedUp();
                        composer.updateRememberedValue(value);
                    }
                    onNavigatedUp = (Function0) value;
                    composer.endReplaceGroup();
                }
                if (onInstructionsSentShowDefault != 0) {
                    composer.startReplaceGroup(1849434622);
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> emptyInstructionsSentShow();
                        composer.updateRememberedValue(value);
                    }
                    onInstructionsSentShow = (Function0) value;
                    composer.endReplaceGroup();
                }
                if ((defaults & 8) != 0) {
                    // A defaulted view model is obtained through a Factory seeded with
                    // emailString, in the store of the nearest ViewModelStoreOwner. A missing
                    // owner throws IllegalStateException. Once the store holds an instance, that
                    // instance is returned and the factory's email is not used again.
                    WelcomeSignInResetPasswordViewModel.Factory factory =
                            new WelcomeSignInResetPasswordViewModel.Factory(emailString);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass them on. Any other owner
                    // gets CreationExtras.Empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    welcomeSignInResetPasswordViewModel = (WelcomeSignInResetPasswordViewModel) ViewModelKt.viewModel(
                            Reflection.b(WelcomeSignInResetPasswordViewModel.class), owner, null, factory, extras,
                            composer, 0, 0);
                    // Clearing bits 0x1c00 empties the view model slot. The flags then make no
                    // claim about the instance that was just looked up.
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293379486, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordScreen (WelcomeSignInResetPasswordScreen.kt:74)");
            }
            // The tablet layout is chosen from the WelcomeFlowMetrics composition local rather
            // than from a parameter.
            boolean isTablet = ((WelcomeFlowMetrics) composer.consume(
                    WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics())).isTablet();
            // The progress and error flows become State objects. Reading them through
            // isProgressValue and errorValue during composition makes this function recompose when
            // either flow emits.
            State progressState = FlowExtKt.collectAsStateWithLifecycle(
                    welcomeSignInResetPasswordViewModel.isProgress(), null, null, null, composer, 0, 7);
            State errorState = FlowExtKt.collectAsStateWithLifecycle(welcomeSignInResetPasswordViewModel.getError(),
                    null, null, null, composer, 0, 7);
            f_2 navigateToInstructionsSent = welcomeSignInResetPasswordViewModel.getNavigateToInstructionsSent();
            composer.startReplaceGroup(5004770);
            // The event handler is rebuilt only when the onInstructionsSentShow slot equals 256,
            // the changedInstance result for a new instance, or on first composition.
            boolean instructionsSentChanged = (dirty & 0x380) == 256;
            Object instructionsSentValue = composer.rememberedValue();
            if (instructionsSentChanged || instructionsSentValue == Composer.Companion.getEmpty()) {
                Function0 instructionsSentTarget = onInstructionsSentShow;
                instructionsSentValue = (Function1) given -> showInstructionsSent(instructionsSentTarget,
                        (Unit) given);
                composer.updateRememberedValue(instructionsSentValue);
            }
            Function1 onInstructionsSent = (Function1) instructionsSentValue;
            composer.endReplaceGroup();
            // Each event from getNavigateToInstructionsSent goes to onInstructionsSent, which ends
            // up calling onInstructionsSentShow.
            EventsObserverKt.ObserveEvents(navigateToInstructionsSent, null, null, onInstructionsSent, composer, 0, 6);
            ComposeNavigationHelper.ConfigureSystemBars(true, composer, 6);
            // A new TextFieldValue is built from emailString on every composition that runs this
            // body. The Content's email field therefore receives this string, not any text the
            // user typed.
            TextFieldValue emailValue = new TextFieldValue(emailString, 0L, null, 6, null);
            boolean isProgress = isProgressValue(progressState);
            String errorMessage = errorValue(errorState);
            composer.startReplaceGroup(5004770);
            // The composer is asked directly whether the view model instance changed, because the
            // view model's slot in dirty may have been cleared above.
            boolean viewModelChanged = composer.changedInstance(welcomeSignInResetPasswordViewModel);
            Object getInstructionsValue = composer.rememberedValue();
            if (viewModelChanged || getInstructionsValue == Composer.Companion.getEmpty()) {
                WelcomeSignInResetPasswordViewModel clickTarget = welcomeSignInResetPasswordViewModel;
                getInstructionsValue = (Function0) () -> requestInstructions(clickTarget);
                composer.updateRememberedValue(getInstructionsValue);
            }
            Function0 onGetInstructionsClick = (Function0) getInstructionsValue;
            composer.endReplaceGroup();
            // dirty << 12 & 0x70000 moves onNavigatedUp's slot (0x70) into the Content's
            // onNavigateUp slot and drops every other slot. For example, an unchanged 16 becomes
            // 65536, the value the Content's skip test expects there. The other arguments arrive
            // with empty slots and are compared by the Content itself. defaults is 0, so nothing
            // is omitted.
            WelcomeSignInResetPasswordContent(isTablet, emailValue, errorMessage, isProgress, onGetInstructionsClick,
                    onNavigatedUp, composer, dirty << 12 & 0x70000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart passes the view model obtained above back in while defaults keeps bit 8. The
        // bit-0 path inside startDefaults then skips the lookup unless the composer marks defaults
        // invalid.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            String finalEmailString = emailString;
            Function0 finalOnNavigatedUp = onNavigatedUp;
            Function0 finalOnInstructionsSentShow = onInstructionsSentShow;
            WelcomeSignInResetPasswordViewModel finalViewModel = welcomeSignInResetPasswordViewModel;
            scope.updateScope((given0, given1) -> restartScreen(finalEmailString, finalOnNavigatedUp,
                    finalOnInstructionsSentShow, finalViewModel, changed, defaults, (Composer) given0,
                    (Integer) given1));
        }
    }

    private static final Unit emptyNavigatedUp() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for the screen. It re-enters with changed | 1 run through
     * updateChangedFlags and the unchanged defaults mask.
     */
    private static final Unit restartScreen(String emailString, Function0 onNavigatedUp,
            Function0 onInstructionsSentShow, WelcomeSignInResetPasswordViewModel welcomeSignInResetPasswordViewModel,
            int changed, int defaults, Composer composer, int scopeChanged) {
        WelcomeSignInResetPasswordScreen(emailString, onNavigatedUp, onInstructionsSentShow,
                welcomeSignInResetPasswordViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    private static final Unit emptyInstructionsSentShow() {
        return Unit.INSTANCE;
    }

    /**
     * The cast requires the collected state to hold a Boolean. Any other type throws
     * ClassCastException here, during composition.
     */
    private static final boolean isProgressValue(State state) {
        return (Boolean) state.getValue();
    }

    private static final String errorValue(State state) {
        return (String) state.getValue();
    }

    /**
     * Handler for instructions-sent events. It passes the Unit payload to Intrinsics.f, then calls
     * the callback captured when the handler was last rebuilt.
     */
    private static final Unit showInstructionsSent(Function0 onInstructionsSentShow, Unit it) {
        Intrinsics.f(it, "it");
        onInstructionsSentShow.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Delegates the button click to the view model's onGetInstructionsClick. This file sees the
     * outcome only through the progress, error and instructions-sent flows it observes.
     */
    private static final Unit requestInstructions(WelcomeSignInResetPasswordViewModel welcomeSignInResetPasswordViewModel) {
        welcomeSignInResetPasswordViewModel.onGetInstructionsClick();
        return Unit.INSTANCE;
    }
}
