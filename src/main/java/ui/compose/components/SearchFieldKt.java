/*
 * Builds a search text field in Compose. searchField resolves every parameter whose bit is set in
 * defaults, derives a text style whose color follows the enabled, error and focus state, and wraps
 * the placeholder string in a composable. It then either calls searchFieldImpl in the same
 * composition or, when useComposeView is true, hosts searchFieldImpl in a ComposeView through
 * factory, release and update blocks cached in the composer. searchFieldImpl lays the field out
 * with e_2.b, using a SearchFieldInnerTextField decoration that in turn uses SearchFieldContent as
 * its container. Both entry points register a lambda with the composer's scope so they can be
 * called again with the same arguments.
 */
package ui.compose.components;

import android.content.Context;

import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.platform.y3_2;

import d0.g_2;

import d1.d_2;

import e0.a0_2;
import e0.b0_2;
import e0.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import o0.b3_2;
import o0.e2_2;
import o0.f3_2;
import o0.x0_2;

import p1.h4_2;
import p1.i4_2;

import palette.ChainHostsCopier;

import app.common.SharedPreferencesWriter;

import q2.c0_2;
import q2.v0_2;

import app.theme.ExtendedThemeAccessor;
import theme.ThemeColors;

import v.f_2;
import v.k_2;

import v2.c1_2;

public abstract class SearchFieldKt {
    /**
     * Draws the field from settings that are already resolved; no argument is replaced by a
     * default here, so interactionSource and the style reach e_2.b exactly as given. Each argument
     * owns a 3-bit slot. value through isError use changed, visualTransformation through textStyle
     * use changed1, and placeholder uses changed2. Slots start at bit 1, which leaves bit 0 of
     * each mask for a separate flag.
     */
    private static final void searchFieldImpl(v2.r0_2 value, Function1 onValueChange, i1.l_2 modifier, boolean enabled,
            boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions, a0_2 keyboardActions,
            boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource, h4_2 shape, b3_2 colors,
            v0_2 textStyle, Function2 placeholder, androidx.compose.runtime.l_2 composer, int changed, int changed1,
            int changed2) {
        int dirty = changed;
        int dirty1 = changed1;
        // composer.g is called with key -1734416904, the same key reported to o_2.R below. Every
        // later query and child call goes through the returned startedComposer.
        androidx.compose.runtime.l_2 startedComposer = composer.g(-1734416904);
        // For each argument whose slot the caller left with its low two bits zero, the composer is
        // queried: T or E for objects, a for booleans, c for ints. A true answer sets the higher
        // of the two slot values (4 for value, 32 for onValueChange, and so on) and a false answer
        // sets the lower one. Slots the caller already filled are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.T(value) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.E(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.T(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.a(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.a(readOnly) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= startedComposer.E(leadingIcon) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.E(prefix) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= startedComposer.E(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.E(supportingText) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= startedComposer.a(isError) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            // changed1 starts a new set of slots, so visualTransformation again uses the lowest
            // values, 4 and 2.
            dirty1 = changed1 | (startedComposer.T(visualTransformation) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= startedComposer.T(keyboardOptions) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= startedComposer.T(keyboardActions) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= startedComposer.a(singleLine) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= startedComposer.c(maxLines) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= startedComposer.c(minLines) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= startedComposer.T(interactionSource) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= startedComposer.T(shape) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= startedComposer.T(colors) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= startedComposer.T(textStyle) ? 536870912 : 268435456;
        }
        // placeholder is the only slot in changed2. When the caller already filled it, as the 6
        // sent by SearchFieldFactoryContent and SearchFieldUpdateContent does, changed2 is used
        // unchanged.
        int dirty2 = (changed2 & 6) == 0 ? changed2 | (startedComposer.E(placeholder) ? 4 : 2) : changed2;
        // 306783378 is 0x12492492. The two wide masks pass only when bit 0 is clear and the low
        // bit of every slot is set, the placeholder slot reads 2, and startedComposer.h() is true.
        // Any argument marked 4 has its slot's low bit clear, so the body runs.
        if ((dirty & 0x12492493) == 306783378 && (0x12492493 & dirty1) == 306783378 && (dirty2 & 3) == 2
                && startedComposer.h()) {
            startedComposer.K();
        } else {
            if (o_2.J()) {
                o_2.R(-1734416904, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SearchFieldImpl (TermiusSearchField.kt:263)");
            }
            // Provides the colors' text selection colors to the text field
            x_2.a(j0.k0_2.b().d(colors.j()), d_2.d(348047672, true, new Function2() {
                public final void content(androidx.compose.runtime.l_2 fieldComposer, int fieldChanged) {
                    if ((fieldChanged & 3) == 2 && fieldComposer.h()) {
                        fieldComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(348047672, fieldChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.SearchFieldImpl.<anonymous> (TermiusSearchField.kt:265)");
                    }
                    // The cursor uses colors.g() when isError is true and colors.e() otherwise. A
                    // new i4_2 brush is built on every run of this lambda.
                    i4_2 cursorBrush = new i4_2(isError ? colors.g() : colors.e(), null);
                    // value, onValueChange, the text settings and the caller's
                    // visualTransformation all go to e_2.b. The decoration slot receives a
                    // SearchFieldInnerTextField built under key 761536667 from the same value, so
                    // the decoration reads its text from the same value that e_2.b is given.
                    e_2.b(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
                            keyboardActions, singleLine, maxLines, minLines, visualTransformation, null,
                            interactionSource, cursorBrush,
                            d_2.d(761536667, true, new SearchFieldInnerTextField(value, enabled, singleLine,
                                    interactionSource, isError, placeholder, leadingIcon, prefix, suffix,
                                    supportingText, colors, shape), fieldComposer, 54),
                            fieldComposer, 0, 196608, 4096);
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((androidx.compose.runtime.l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, g2_2.i | 0x30);
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // startedComposer.j() may return null, and only a non-null scope receives the re-run
        // lambda. That lambda captures the original changed, changed1 and changed2, not the filled
        // dirty masks, so slots are filled again on the next run.
        androidx.compose.runtime.v2_2 scope = startedComposer.j();
        if (scope != null) {
            scope.a((recomposer, force) -> searchFieldImpl$lambda$3(value, onValueChange, modifier, enabled, readOnly,
                    leadingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                    keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle,
                    placeholder, changed, changed1, changed2, (androidx.compose.runtime.l_2) recomposer,
                    (Integer) force));
        }
    }

    /**
     * Re-entry point for the scope. It forwards every argument to searchFieldImpl and builds the
     * first mask from changed | 1 through j2_2.a; the other masks come from changed1 and changed2
     * through j2_2.a. It returns Unit.INSTANCE to the scope.
     */
    private static final Unit searchFieldImpl$lambda$3(v2.r0_2 value, Function1 onValueChange, i1.l_2 modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions,
            a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource,
            h4_2 shape, b3_2 colors, v0_2 textStyle, Function2 placeholder, int changed, int changed1, int changed2,
            androidx.compose.runtime.l_2 composer, int force) {
        searchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix, supportingText,
                isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, textStyle, placeholder, composer, j2_2.a(changed | 1),
                j2_2.a(changed1), j2_2.a(changed2));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. defaults holds one bit per parameter in declaration order, from bit 0
     * for value to 0x1000000 for colors. In the branch that resolves defaults, a set bit replaces
     * the passed argument with the default computed below. value, onValueChange, onDismiss and
     * onActivate only get their slot marked and are never replaced. changed and changed1 each hold
     * ten 3-bit slots and changed2 holds five, laid out as in searchFieldImpl.
     */
    public static final void searchField(v2.r0_2 value, boolean isActive, Function1 onValueChange, Function0 onDismiss,
            Function0 onActivate, i1.l_2 modifier, boolean useComposeView, boolean enabled, boolean readOnly,
            v0_2 textStyle, String placeholder, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions,
            a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource,
            h4_2 shape, b3_2 colors, androidx.compose.runtime.l_2 composer, int changed, int changed1, int changed2,
            int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        // These four arguments must be non-null. The checks throw before the composer group is
        // started.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onActivate, "onActivate");
        androidx.compose.runtime.l_2 startedComposer = composer.g(-1535086849);
        // A defaulted parameter gets both low bits of its slot set (6, 0x30, 0x180 and so on)
        // without a composer query. A passed parameter with an empty slot is queried as in
        // searchFieldImpl.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.T(value) ? 4 : 2) | changed;
        }
        int defaultIsActive = defaults & 2;
        if (defaultIsActive != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.a(isActive) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startedComposer.E(onValueChange) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.E(onDismiss) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.E(onActivate) ? 16384 : 8192;
        }
        int defaultModifier = defaults & 0x20;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= startedComposer.T(modifier) ? 131072 : 65536;
        }
        int defaultUseComposeView = defaults & 0x40;
        if (defaultUseComposeView != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.a(useComposeView) ? 1048576 : 524288;
        }
        int defaultEnabled = defaults & 0x80;
        if (defaultEnabled != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= startedComposer.a(enabled) ? 8388608 : 4194304;
        }
        int defaultReadOnly = defaults & 0x100;
        if (defaultReadOnly != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.a(readOnly) ? 67108864 : 33554432;
        }
        v0_2 resolvedTextStyle;
        // The textStyle slot is filled only when the caller left it empty. A defaulted textStyle
        // gets the lower value 0x10000000 without a query, and a passed one is queried.
        // resolvedTextStyle starts as the argument in every branch and is replaced by the body
        // typography only where defaults are resolved.
        if ((changed & 0x30000000) == 0) {
            int textStyleFlag;
            if ((defaults & 0x200) == 0) {
                resolvedTextStyle = textStyle;
                if (startedComposer.T(textStyle)) {
                    textStyleFlag = 536870912;
                } else {
                    textStyleFlag = 268435456;
                }
            } else {
                resolvedTextStyle = textStyle;
                textStyleFlag = 268435456;
            }
            dirty |= textStyleFlag;
        } else {
            resolvedTextStyle = textStyle;
        }
        if ((changed1 & 6) == 0) {
            // Here the defaults test and the query share one expression. With 0x400 set, && skips
            // the query and the slot gets 2. maxLines, shape and colors below follow the same
            // pattern.
            dirty1 = changed1 | ((defaults & 0x400) == 0 && startedComposer.T(placeholder) ? 4 : 2);
        }
        int defaultLeadingIcon = defaults & 0x800;
        if (defaultLeadingIcon != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= startedComposer.E(leadingIcon) ? 32 : 16;
        }
        int defaultPrefix = defaults & 0x1000;
        if (defaultPrefix != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= startedComposer.E(prefix) ? 256 : 128;
        }
        int defaultSuffix = defaults & 0x2000;
        if (defaultSuffix != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= startedComposer.E(suffix) ? 2048 : 1024;
        }
        int defaultSupportingText = defaults & 0x4000;
        if (defaultSupportingText != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= startedComposer.E(supportingText) ? 16384 : 8192;
        }
        int defaultIsError = defaults & 0x8000;
        if (defaultIsError != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= startedComposer.a(isError) ? 131072 : 65536;
        }
        int defaultVisualTransformation = defaults & 0x10000;
        if (defaultVisualTransformation != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= startedComposer.T(visualTransformation) ? 1048576 : 524288;
        }
        int defaultKeyboardOptions = defaults & 0x20000;
        if (defaultKeyboardOptions != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= startedComposer.T(keyboardOptions) ? 8388608 : 4194304;
        }
        int defaultKeyboardActions = defaults & 0x40000;
        if (defaultKeyboardActions != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= startedComposer.T(keyboardActions) ? 67108864 : 33554432;
        }
        int defaultSingleLine = defaults & 0x80000;
        if (defaultSingleLine != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= startedComposer.a(singleLine) ? 536870912 : 268435456;
        }
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | ((defaults & 0x100000) == 0 && startedComposer.c(maxLines) ? 4 : 2);
        }
        int defaultMinLines = defaults & 0x200000;
        if (defaultMinLines != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2 |= startedComposer.c(minLines) ? 32 : 16;
        }
        int defaultInteractionSource = defaults & 0x400000;
        if (defaultInteractionSource != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2 |= startedComposer.T(interactionSource) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= (defaults & 0x800000) == 0 && startedComposer.T(shape) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= (0x1000000 & defaults) == 0 && startedComposer.T(colors) ? 16384 : 8192;
        }
        i1.l_2 resolvedModifier;
        String resolvedPlaceholder;
        Function2 resolvedLeadingIcon;
        Function2 resolvedPrefix;
        c1_2 resolvedVisualTransformation;
        b0_2 resolvedKeyboardOptions;
        a0_2 resolvedKeyboardActions;
        v.l_2 resolvedInteractionSource;
        h4_2 resolvedShape;
        b3_2 resolvedColors;
        Function2 resolvedSuffix;
        Function2 resolvedSupportingText;
        // The first two masks use searchFieldImpl's test; 0x2493 against 9362 (0x2492) checks the
        // five slots of dirty2 the same way. When this branch is taken, every resolved value is
        // the argument as passed, even for defaulted parameters, and the re-run lambda at the end
        // receives those values.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x2493) == 9362
                && startedComposer.h()) {
            startedComposer.K();
            resolvedModifier = modifier;
            resolvedPlaceholder = placeholder;
            resolvedLeadingIcon = leadingIcon;
            resolvedPrefix = prefix;
            resolvedVisualTransformation = visualTransformation;
            resolvedKeyboardOptions = keyboardOptions;
            resolvedKeyboardActions = keyboardActions;
            resolvedInteractionSource = interactionSource;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedSuffix = suffix;
            resolvedSupportingText = supportingText;
        } else {
            // F() here and v() after the branches enclose the default handling, and exactly one of
            // the two branches between them runs.
            startedComposer.F();
            // When bit 0 of changed is set and M() is false, no default is computed and the
            // arguments are used as passed. The slots of textStyle, placeholder, maxLines, shape
            // and colors are still cleared when their defaults bit is set, which matches what the
            // other branch does after computing those defaults.
            if ((changed & 1) != 0 && !startedComposer.M()) {
                startedComposer.K();
                if ((defaults & 0x200) != 0) {
                    // 0x8fffffff clears bits 28–30, which form the textStyle slot of dirty.
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaults & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                }
                if ((defaults & 0x800000) != 0) {
                    dirty2 &= ~0x1c00;
                }
                dirty2 = (0x1000000 & defaults) != 0 ? dirty2 & ~0xe000 : dirty2;
                resolvedModifier = modifier;
                resolvedLeadingIcon = leadingIcon;
                resolvedPrefix = prefix;
                resolvedSuffix = suffix;
                resolvedSupportingText = supportingText;
                resolvedVisualTransformation = visualTransformation;
                resolvedKeyboardOptions = keyboardOptions;
                resolvedKeyboardActions = keyboardActions;
                resolvedInteractionSource = interactionSource;
                resolvedShape = shape;
                resolvedColors = colors;
                resolvedPlaceholder = placeholder;
            } else {
                // The simple defaults are isActive false, modifier i1.l_2.a_5, useComposeView
                // false, enabled true and readOnly false. The parameters themselves are
                // reassigned, so the rest of the method and the scope lambda see the defaulted
                // values.
                if (defaultIsActive != 0) {
                    isActive = false;
                }
                if (defaultModifier != 0) {
                    resolvedModifier = i1.l_2.a_5;
                } else {
                    resolvedModifier = modifier;
                }
                if (defaultUseComposeView != 0) {
                    useComposeView = false;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultReadOnly != 0) {
                    readOnly = false;
                }
                // A defaulted textStyle becomes the body style of the extended typography read
                // through startedComposer. Its slot in dirty is then cleared, so the slot no
                // longer holds a state for the passed argument.
                if ((defaults & 0x200) != 0) {
                    resolvedTextStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(startedComposer, 6)
                            .getBody();
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x400) != 0) {
                    // The default text comes from SharedPreferencesWriter.getSearchHint() each
                    // time this branch runs. Its slot, the low slot of dirty1, is then cleared.
                    resolvedPlaceholder = SharedPreferencesWriter.getSearchHint();
                    dirty1 &= ~0xe;
                } else {
                    resolvedPlaceholder = placeholder;
                }
                if (defaultLeadingIcon != 0) {
                    // isActive is copied into a local so the icon lambda can capture it, because
                    // Java lambdas may only capture effectively final locals and isActive may have
                    // been reassigned above. The value is fixed when this lambda is built.
                    boolean active = isActive;
                    // Default leading icon dismisses an active field and activates an inactive one
                    resolvedLeadingIcon = d_2.d(620031948, true, new Function2() {
                        private static final Unit invoke$lambda$0(Function0 dismiss) {
                            dismiss.invoke();
                            return Unit.INSTANCE;
                        }

                        private static final Unit invoke$lambda$1(Function0 activate) {
                            activate.invoke();
                            return Unit.INSTANCE;
                        }

                        public final void content(androidx.compose.runtime.l_2 iconComposer, int iconChanged) {
                            if ((iconChanged & 3) == 2 && iconComposer.h()) {
                                iconComposer.K();
                                return;
                            }
                            if (o_2.J()) {
                                o_2.R(620031948, iconChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField.<anonymous> (TermiusSearchField.kt:67)");
                            }
                            // The chosen branch decides which icon is drawn and which callback it
                            // calls. Both branches pass their click lambda, null, false, null,
                            // null and a TermiusSearchFieldSingletons icon to x0_2.a.
                            if (active) {
                                iconComposer.U(-1282541793);
                                iconComposer.U(5004770);
                                // The click lambda is kept in the composer. It is rebuilt only
                                // when the query on onDismiss answers true or C() returns the
                                // l_2.a.a() marker; otherwise the object returned by C() is used.
                                boolean dismissChanged = iconComposer.T(onDismiss);
                                Object remembered = iconComposer.C();
                                if (dismissChanged || remembered == androidx.compose.runtime.l_2.a.a()) {
                                    remembered = (Function0) () -> invoke$lambda$0(onDismiss);
                                    iconComposer.s(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                iconComposer.O();
                                x0_2.a(onClick, null, false, null, null, TermiusSearchFieldSingletons.INSTANCE.getClearIcon(),
                                        iconComposer, 196608, 30);
                                iconComposer.O();
                            } else {
                                iconComposer.U(-1282290755);
                                iconComposer.U(5004770);
                                // This uses the same caching as the dismiss branch, keyed on
                                // onActivate instead.
                                boolean activateChanged = iconComposer.T(onActivate);
                                Object remembered = iconComposer.C();
                                if (activateChanged || remembered == androidx.compose.runtime.l_2.a.a()) {
                                    remembered = (Function0) () -> invoke$lambda$1(onActivate);
                                    iconComposer.s(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                iconComposer.O();
                                x0_2.a(onClick, null, false, null, null, TermiusSearchFieldSingletons.INSTANCE.getSearchIcon(),
                                        iconComposer, 196608, 30);
                                iconComposer.O();
                            }
                            if (o_2.J()) {
                                o_2.Q();
                            }
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            content((androidx.compose.runtime.l_2) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }, startedComposer, 54);
                } else {
                    resolvedLeadingIcon = leadingIcon;
                }
                if (defaultPrefix != 0) {
                    // prefix, suffix and supportingText default to null, and isError defaults to
                    // false.
                    resolvedPrefix = null;
                } else {
                    resolvedPrefix = prefix;
                }
                if (defaultSuffix != 0) {
                    resolvedSuffix = null;
                } else {
                    resolvedSuffix = suffix;
                }
                if (defaultSupportingText != 0) {
                    resolvedSupportingText = null;
                } else {
                    resolvedSupportingText = supportingText;
                }
                if (defaultIsError != 0) {
                    isError = false;
                }
                if (defaultVisualTransformation != 0) {
                    // visualTransformation, keyboardOptions and keyboardActions default to
                    // c1_2.a.c(), b0_2.g.a() and a0_2.g.a().
                    resolvedVisualTransformation = c1_2.a.c();
                } else {
                    resolvedVisualTransformation = visualTransformation;
                }
                if (defaultKeyboardOptions != 0) {
                    resolvedKeyboardOptions = b0_2.g.a();
                } else {
                    resolvedKeyboardOptions = keyboardOptions;
                }
                if (defaultKeyboardActions != 0) {
                    resolvedKeyboardActions = a0_2.g.a();
                } else {
                    resolvedKeyboardActions = keyboardActions;
                }
                // singleLine is resolved before maxLines because the maxLines default reads it.
                // With both defaulted, singleLine becomes false and maxLines becomes
                // Integer.MAX_VALUE. With singleLine passed as true and maxLines defaulted,
                // maxLines becomes 1. A passed maxLines is kept whatever singleLine is.
                if (defaultSingleLine != 0) {
                    singleLine = false;
                }
                if ((defaults & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                if (defaultMinLines != 0) {
                    minLines = 1;
                }
                if (defaultInteractionSource != 0) {
                    // A defaulted interactionSource stays null at this point; the one the field
                    // actually uses is created after the defaults are resolved.
                    resolvedInteractionSource = null;
                } else {
                    resolvedInteractionSource = interactionSource;
                }
                if ((defaults & 0x800000) != 0) {
                    // The default shape is g_2.c applied to c3.h_2.k(28). The shape slot, bits
                    // 10–12 (0x1c00) of dirty2, is cleared.
                    resolvedShape = g_2.c(c3.h_2.k(28));
                    dirty2 &= ~0x1c00;
                } else {
                    resolvedShape = shape;
                }
                if ((0x1000000 & defaults) != 0) {
                    // The default colors come from e2_2.a.d with 0L in most positions. Four
                    // positions receive the extended palette's surface color passed through
                    // ThemeColors.applyTone with ChainHostsCopier.getDefault(), computed by four
                    // identical calls. The colors slot (0xe000) of dirty2 is cleared afterwards.
                    e2_2 textFieldDefaults = e2_2.a;
                    ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
                    long unfocusedIndicatorColor = ThemeColors.applyTone(
                            theme.getExtendedColors(startedComposer, 6).getSurface(), ChainHostsCopier.getDefault(),
                            startedComposer, 48);
                    long unfocusedContainerColor = ThemeColors.applyTone(
                            theme.getExtendedColors(startedComposer, 6).getSurface(), ChainHostsCopier.getDefault(),
                            startedComposer, 48);
                    long focusedIndicatorColor = ThemeColors.applyTone(
                            theme.getExtendedColors(startedComposer, 6).getSurface(), ChainHostsCopier.getDefault(),
                            startedComposer, 48);
                    resolvedColors = textFieldDefaults.d(0L, 0L, 0L, 0L,
                            ThemeColors.applyTone(theme.getExtendedColors(startedComposer, 6).getSurface(),
                                    ChainHostsCopier.getDefault(), startedComposer, 48),
                            unfocusedContainerColor, 0L, 0L, 0L, 0L, null, focusedIndicatorColor,
                            unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, startedComposer, 0, 0, 0, 0,
                            3072, 2147477455, 4095);
                    dirty2 &= ~0xe000;
                } else {
                    resolvedColors = colors;
                }
            }
            startedComposer.v();
            if (o_2.J()) {
                o_2.R(-1535086849, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField (TermiusSearchField.kt:106)");
            }
            // Without an interactionSource, one is made by k_2.a() and stored in the composer
            // under group 1849434622. It is created only when C() returns the l_2.a.a() marker.
            // f_2.a and both display paths get actualInteractionSource, so focus is read from the
            // same source the field receives.
            startedComposer.U(-2044609445);
            v.l_2 actualInteractionSource;
            if (resolvedInteractionSource == null) {
                startedComposer.U(1849434622);
                Object remembered = startedComposer.C();
                if (remembered == androidx.compose.runtime.l_2.a.a()) {
                    remembered = k_2.a();
                    startedComposer.s(remembered);
                }
                actualInteractionSource = (v.l_2) remembered;
                startedComposer.O();
            } else {
                actualInteractionSource = resolvedInteractionSource;
            }
            startedComposer.O();
            // The Boolean result of getValue() is used only below, when the style carries no color
            // of its own.
            boolean isFocused = (Boolean) f_2.a(actualInteractionSource, startedComposer, 0).getValue();
            long textColor = resolvedTextStyle.j();
            // 16L is the unspecified color; fall back to the state-dependent text color
            if (textColor == 16L) {
                // The conditions are checked in order: disabled first, then error, then focus. For
                // example, a disabled field in error uses colors.f(), while an enabled, focused
                // field in error uses colors.h().
                if (!enabled) {
                    textColor = resolvedColors.f();
                } else if (isError) {
                    textColor = resolvedColors.h();
                } else if (isFocused) {
                    textColor = resolvedColors.i();
                } else {
                    textColor = resolvedColors.k();
                }
            }
            // resolvedTextStyle.K receives a v0_2 built from textColor and a c0_2(true). The
            // result is the style both display paths pass on, so the caller's textStyle never
            // reaches searchFieldImpl directly.
            v0_2 mergedTextStyle = resolvedTextStyle.K(new v0_2(textColor, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, new c0_2(true), null, 0, 0, null, 16252926,
                    null));
            // resolvedPlaceholder is copied into a final local so the lambda can capture it. The
            // lambda draws it through f3_2.b with the body typography and the hint text color,
            // whatever textStyle the caller gave.
            String placeholderText = resolvedPlaceholder;
            Function2 placeholderContent = d_2.d(1257423103, true, new Function2() {
                public final void content(androidx.compose.runtime.l_2 textComposer, int textChanged) {
                    if ((textChanged & 3) == 2 && textComposer.h()) {
                        textComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(1257423103, textChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField.<anonymous> (TermiusSearchField.kt:127)");
                    }
                    ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
                    v0_2 hintStyle = theme.getExtendedTypography(textComposer, 6).getBody();
                    long hintColor = theme.getExtendedColors(textComposer, 6).getHintText();
                    f3_2.b(placeholderText, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, hintStyle, textComposer, 0, 0, 65530);
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((androidx.compose.runtime.l_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54);
            // The controller is read from the composition through q1_2.p() and may be null. Only
            // the release block of the ComposeView path uses it.
            y3_2 keyboardController = (y3_2) startedComposer.n(q1_2.p());
            if (!useComposeView) {
                startedComposer.U(1043370751);
                int dirtyShr12 = dirty >> 12;
                int dirty1Shl12 = dirty1 << 12;
                int dirty2Shl12 = dirty2 << 12;
                // The slots are moved to searchFieldImpl's layout. For example, onValueChange sits
                // at 0x380 in dirty and moves right by 3 to 0x70, and leadingIcon moves from 0x70
                // in dirty1 left by 12 to 0x70000. The interactionSource and textStyle slots are
                // left at zero, so searchFieldImpl queries actualInteractionSource and
                // mergedTextStyle itself. The third mask of 6 marks placeholderContent without a
                // query.
                searchFieldImpl(value, onValueChange, resolvedModifier, enabled, readOnly, resolvedLeadingIcon,
                        resolvedPrefix, resolvedSuffix, resolvedSupportingText, isError, resolvedVisualTransformation,
                        resolvedKeyboardOptions, resolvedKeyboardActions, singleLine, maxLines, minLines,
                        actualInteractionSource, resolvedShape, resolvedColors, mergedTextStyle, placeholderContent,
                        startedComposer,
                        dirty & 0xe | dirty >> 3 & 0x70 | dirty >> 9 & 0x380 | dirtyShr12 & 0x1c00
                        | dirtyShr12 & 0xe000 | 0x70000 & dirty1Shl12 | 0x380000 & dirty1Shl12
                        | 0x1c00000 & dirty1Shl12 | 0xe000000 & dirty1Shl12 | dirty1Shl12 & 0x70000000,
                        dirty1 >> 18 & 0x1ffe | 0xe000 & dirty2Shl12 | 0x70000 & dirty2Shl12
                        | 0x1c00000 & dirty2Shl12 | dirty2Shl12 & 0xe000000, 6);
                startedComposer.O();
            } else {
                // Hosts the field inside a separate ComposeView
                startedComposer.U(1044263396);
                startedComposer.U(-1224400529);
                // Each Bits local picks one argument's slot out of the masks. A slot equal to its
                // higher value at its position, such as modifierBits == 131072, counts as changed
                // without a further query.
                int valueBits = dirty & 0xe;
                int onValueChangeBits = dirty & 0x380;
                int modifierBits = dirty & 0x70000;
                int enabledBits = dirty & 0x1c00000;
                int readOnlyBits = dirty & 0xe000000;
                int leadingIconBits = dirty1 & 0x70;
                int prefixBits = dirty1 & 0x380;
                int suffixBits = dirty1 & 0x1c00;
                int supportingTextBits = dirty1 & 0xe000;
                int isErrorBits = dirty1 & 0x70000;
                int visualTransformationBits = dirty1 & 0x380000;
                int keyboardActionsBits = dirty1 & 0xe000000;
                int singleLineBits = dirty1 & 0x70000000;
                // (dirty2 & 0xe) ^ 6 turns the slot into a test value. An empty slot gives 6,
                // which is greater than 4, so maxLines is queried. A slot of 2 gives 4 and a slot
                // of 6 gives 0, so neither counts as changed. A slot of 4 gives 2 but still counts
                // as changed through (dirty2 & 6) == 4.
                int maxLinesBits = dirty2 & 0xe ^ 6;
                int keyboardOptionsBits = dirty1 & 0x1c00000;
                // The non-short-circuit | makes every comparison in these expressions run on each
                // pass, including the composer queries such as T(actualInteractionSource).
                boolean paramsChanged = valueBits == 4 | onValueChangeBits == 256 | modifierBits == 131072
                        | enabledBits == 8388608 | readOnlyBits == 67108864 | leadingIconBits == 32
                        | prefixBits == 256 | suffixBits == 2048 | supportingTextBits == 16384
                        | isErrorBits == 131072 | visualTransformationBits == 1048576
                        | keyboardOptionsBits == 8388608 | keyboardActionsBits == 67108864
                        | singleLineBits == 536870912;
                boolean maxLinesChanged;
                if ((maxLinesBits <= 4 || !startedComposer.c(maxLines)) && (dirty2 & 6) != 4) {
                    maxLinesChanged = false;
                } else {
                    maxLinesChanged = true;
                }
                int minLinesBits = dirty2 & 0x70;
                boolean inputsChanged = paramsChanged | maxLinesChanged | minLinesBits == 32
                        | startedComposer.T(actualInteractionSource);
                // The shape test uses the same XOR scheme with 0xc00 and threshold 2048. An empty
                // slot leads to a query on resolvedShape, and a slot of 2048 counts as changed
                // directly. The colors test below uses 0x6000 and 16384 in the same way.
                int shapeBits = dirty2 & 0x1c00 ^ 0xc00;
                boolean shapeChanged;
                if ((shapeBits <= 2048 || !startedComposer.T(resolvedShape)) && (dirty2 & 0xc00) != 2048) {
                    shapeChanged = false;
                } else {
                    shapeChanged = true;
                }
                int colorsBits = dirty2 & 0xe000 ^ 0x6000;
                boolean inputsOrShapeChanged = inputsChanged | shapeChanged;
                boolean colorsChanged;
                if ((colorsBits <= 16384 || !startedComposer.T(resolvedColors)) && (dirty2 & 0x6000) != 16384) {
                    colorsChanged = false;
                } else {
                    colorsChanged = true;
                }
                // A query on mergedTextStyle is also OR-ed in. The factory block is rebuilt only
                // when one of these tests is true or C() returns the l_2.a.a() marker.
                boolean factoryChanged = inputsOrShapeChanged | colorsChanged | startedComposer.T(mergedTextStyle);
                Object factory = startedComposer.C();
                if (factoryChanged || factory == androidx.compose.runtime.l_2.a.a()) {
                    // These copies exist because Java lambdas capture only effectively final
                    // locals, and enabled, readOnly, isError, singleLine, maxLines and minLines
                    // may have been reassigned while defaults were resolved.
                    boolean enabledValue = enabled;
                    boolean readOnlyValue = readOnly;
                    boolean isErrorValue = isError;
                    boolean singleLineValue = singleLine;
                    int maxLinesValue = maxLines;
                    int minLinesValue = minLines;
                    factory = (Function1) context -> searchField$lambda$4(value, onValueChange, resolvedModifier,
                            enabledValue, readOnlyValue, resolvedLeadingIcon, resolvedPrefix, resolvedSuffix,
                            resolvedSupportingText, isErrorValue, resolvedVisualTransformation,
                            resolvedKeyboardOptions, resolvedKeyboardActions, singleLineValue, maxLinesValue,
                            minLinesValue, actualInteractionSource, resolvedShape, resolvedColors, mergedTextStyle,
                            placeholderContent, (Context) context);
                    startedComposer.s(factory);
                }
                Function1 factoryBlock = (Function1) factory;
                startedComposer.O();
                startedComposer.U(5004770);
                // The release block depends only on keyboardController. It is rebuilt when the
                // query on that controller answers true or nothing is cached yet.
                boolean controllerChanged = startedComposer.T(keyboardController);
                Object release = startedComposer.C();
                if (controllerChanged || release == androidx.compose.runtime.l_2.a.a()) {
                    release = (Function1) view -> searchField$lambda$5(keyboardController, (ComposeView) view);
                    startedComposer.s(release);
                }
                Function1 releaseBlock = (Function1) release;
                startedComposer.O();
                startedComposer.U(-1224400529);
                // The update block repeats the same tests instead of reusing the earlier results,
                // so each of the two cached blocks runs its own set of composer queries.
                boolean paramsChangedAgain = valueBits == 4 | onValueChangeBits == 256 | modifierBits == 131072
                        | enabledBits == 8388608 | readOnlyBits == 67108864 | leadingIconBits == 32
                        | prefixBits == 256 | suffixBits == 2048 | supportingTextBits == 16384
                        | isErrorBits == 131072 | visualTransformationBits == 1048576
                        | keyboardOptionsBits == 8388608 | keyboardActionsBits == 67108864
                        | singleLineBits == 536870912;
                boolean maxLinesChangedAgain;
                if ((maxLinesBits <= 4 || !startedComposer.c(maxLines)) && (dirty2 & 6) != 4) {
                    maxLinesChangedAgain = false;
                } else {
                    maxLinesChangedAgain = true;
                }
                boolean updateChanged = paramsChangedAgain | maxLinesChangedAgain | minLinesBits == 32
                        | startedComposer.T(actualInteractionSource)
                        | (shapeBits > 2048 && startedComposer.T(resolvedShape) || (dirty2 & 0xc00) == 2048)
                        | (colorsBits > 16384 && startedComposer.T(resolvedColors) || (dirty2 & 0x6000) == 16384)
                        | startedComposer.T(mergedTextStyle);
                Object update = startedComposer.C();
                if (updateChanged || update == androidx.compose.runtime.l_2.a.a()) {
                    boolean enabledValue = enabled;
                    boolean readOnlyValue = readOnly;
                    boolean isErrorValue = isError;
                    boolean singleLineValue = singleLine;
                    int maxLinesValue = maxLines;
                    int minLinesValue = minLines;
                    update = (Function1) composeView -> searchField$lambda$6(value, onValueChange, resolvedModifier,
                            enabledValue, readOnlyValue, resolvedLeadingIcon, resolvedPrefix, resolvedSuffix,
                            resolvedSupportingText, isErrorValue, resolvedVisualTransformation,
                            resolvedKeyboardOptions, resolvedKeyboardActions, singleLineValue, maxLinesValue,
                            minLinesValue, actualInteractionSource, resolvedShape, resolvedColors, mergedTextStyle,
                            placeholderContent, (ComposeView) composeView);
                    startedComposer.s(update);
                }
                Function1 updateBlock = (Function1) update;
                startedComposer.O();
                // d_2.b receives the factory block first, the release block fourth and the update
                // block fifth, with null in the second and third positions.
                androidx.compose.ui.viewinterop.d_2.b(factoryBlock, null, null, releaseBlock, updateBlock,
                        startedComposer, 0, 6);
                startedComposer.O();
            }
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // The scope lambda captures final copies of the reassigned parameters. It passes the
        // resolved values together with the original changed masks and defaults, so a later run
        // that resolves defaults replaces the defaulted ones again. It passes
        // resolvedInteractionSource, which may be null, rather than the source stored in the
        // composer.
        androidx.compose.runtime.v2_2 scope = startedComposer.j();
        if (scope != null) {
            boolean isActiveValue = isActive;
            boolean useComposeViewValue = useComposeView;
            boolean enabledValue = enabled;
            boolean readOnlyValue = readOnly;
            v0_2 textStyleValue = resolvedTextStyle;
            boolean isErrorValue = isError;
            boolean singleLineValue = singleLine;
            int maxLinesValue = maxLines;
            int minLinesValue = minLines;
            scope.a((recomposer, force) -> searchField$lambda$7(value, isActiveValue, onValueChange, onDismiss,
                    onActivate, resolvedModifier, useComposeViewValue, enabledValue, readOnlyValue, textStyleValue,
                    resolvedPlaceholder, resolvedLeadingIcon, resolvedPrefix, resolvedSuffix, resolvedSupportingText,
                    isErrorValue, resolvedVisualTransformation, resolvedKeyboardOptions, resolvedKeyboardActions,
                    singleLineValue, maxLinesValue, minLinesValue, resolvedInteractionSource, resolvedShape,
                    resolvedColors, changed, changed1, changed2, defaults,
                    (androidx.compose.runtime.l_2) recomposer, (Integer) force));
        }
    }

    /**
     * Factory block: for the given Context it creates a ComposeView and sets as its content a
     * SearchFieldFactoryContent holding every setting, under key -1276953800. A null Context
     * throws at the check.
     */
    private static final ComposeView searchField$lambda$4(v2.r0_2 value, Function1 onValueChange,
            i1.l_2 modifier, boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, c1_2 visualTransformation,
            b0_2 keyboardOptions, a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            v.l_2 interactionSource, h4_2 shape, b3_2 colors, v0_2 textStyle, Function2 placeholder, Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ComposeView view = new ComposeView(it, null, 0, 6, null);
        view.setContent(d_2.b(-1276953800, true,
                new SearchFieldFactoryContent(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix,
                        suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                        singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle, placeholder)));
        return view;
    }

    /**
     * Release block: calls a() on keyboardController when a controller was found. The ComposeView
     * argument is only checked for null.
     */
    private static final Unit searchField$lambda$5(y3_2 keyboardController, ComposeView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (keyboardController != null) {
            keyboardController.a();
        }
        return Unit.INSTANCE;
    }

    /**
     * Update block: replaces the content of the existing ComposeView with a new
     * SearchFieldUpdateContent under key -2106301103, built from the settings captured when this
     * block was made.
     */
    private static final Unit searchField$lambda$6(v2.r0_2 value, Function1 onValueChange, i1.l_2 modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions,
            a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource,
            h4_2 shape, b3_2 colors, v0_2 textStyle, Function2 placeholder, ComposeView composeView) {
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        composeView.setContent(d_2.b(-2106301103, true,
                new SearchFieldUpdateContent(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix,
                        suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                        singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle, placeholder)));
        return Unit.INSTANCE;
    }

    /**
     * Scope re-entry for searchField: it passes the same arguments plus the defaults mask, with
     * the first mask built from changed | 1 through j2_2.a.
     */
    private static final Unit searchField$lambda$7(v2.r0_2 value, boolean isActive, Function1 onValueChange,
            Function0 onDismiss, Function0 onActivate, i1.l_2 modifier, boolean useComposeView, boolean enabled,
            boolean readOnly, v0_2 textStyle, String placeholder, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, c1_2 visualTransformation,
            b0_2 keyboardOptions, a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            v.l_2 interactionSource, h4_2 shape, b3_2 colors, int changed, int changed1, int changed2, int defaults,
            androidx.compose.runtime.l_2 composer, int force) {
        searchField(value, isActive, onValueChange, onDismiss, onActivate, modifier, useComposeView, enabled,
                readOnly, textStyle, placeholder, leadingIcon, prefix, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, composer, j2_2.a(changed | 1), j2_2.a(changed1), j2_2.a(changed2),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that forwards every argument unchanged to the private searchFieldImpl, so
     * SearchFieldFactoryContent and SearchFieldUpdateContent can call it from outside this class.
     */
    public static final void access$searchFieldImpl(v2.r0_2 value, Function1 onValueChange, i1.l_2 modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions,
            a0_2 keyboardActions, boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource,
            h4_2 shape, b3_2 colors, v0_2 textStyle, Function2 placeholder, androidx.compose.runtime.l_2 composer,
            int changed, int changed1, int changed2) {
        searchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix, supportingText,
                isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, textStyle, placeholder, composer, changed, changed1, changed2);
    }
}
