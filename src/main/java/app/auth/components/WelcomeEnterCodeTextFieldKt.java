/*
 * Composes a styled text field: welcomeEnterCodeTextField fills in omitted arguments, derives the
 * text and label colors from focus, error and content, and hands everything to BasicTextFieldKt.b.
 * The decoration is an InnerTextFieldDecorator, which in turn draws a DecorationContent. Three
 * changed masks and a defaults mask, one slot per parameter, decide whether the body runs or is
 * skipped. Afterwards, whether or not the body ran, a restart lambda is registered that calls
 * recompose, which reruns the function with the resolved arguments and the original masks. Label,
 * placeholder and the outer field content are anonymous Function2 objects that capture final
 * copies of the resolved locals.
 */
package app.auth.components;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.colors.ExtendedColors;
import app.common.SharedPreferencesWriter;
import app.theme.ExtendedThemeAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tt.Intrinsics;

/**
 * Abstract only as a holder for static functions; it declares no instance members.
 */
public abstract class WelcomeEnterCodeTextFieldKt {
    /**
     * Bit n of defaults marks parameter n, counting from value, as omitted by the caller: 0x20 is
     * textStyle, 0x40000 is maxLines and 0x400000 is colors. changed holds three-bit slots for
     * value through trailingIcon, changed1 for prefix through minLines, and changed2 for
     * interactionSource, shape and colors.
     */
    public static final void welcomeEnterCodeTextField(TextFieldValue value, Function1<? super TextFieldValue, Unit> onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, String label, String placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, Function2<? super Composer, ? super Integer, Unit> prefix, Function2<? super Composer, ? super Integer, Unit> suffix, Function2<? super Composer, ? super Integer, Unit> supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        Intrinsics.f(value, "value");
        Intrinsics.f(onValueChange, "onValueChange");
        // All later composer work in this method goes through the returned startedComposer, never
        // the incoming composer.
        Composer startedComposer = composer.g(1216090740);
        // Each block fills one parameter's slot in dirty. A defaulted parameter gets both slot
        // bits (6 here, 0x30 for the next, and so on). A slot the caller already filled is kept.
        // Otherwise the slot gets the high bit (4) or the low bit (2), depending on the composer
        // check on the current value.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.T(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.E(onValueChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startedComposer.T(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.a(enabled) ? 2048 : 1024;
        }
        int readOnlyDefault = defaults & 0x10;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.a(readOnly) ? 16384 : 8192;
        }
        TextStyle textStyle2 = textStyle;
        // textStyle, placeholder, maxLines, shape and colors differ: when defaulted they get only
        // the low bit (65536 here), not both. Their defaults are computed further down from the
        // theme, other arguments or color lookups.
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && startedComposer.T(textStyle) ? 131072 : 65536;
        }
        int labelDefault = defaults & 0x40;
        String label2 = label;
        if (labelDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.T(label) ? 1048576 : 524288;
        }
        String placeholder2 = placeholder;
        if ((changed & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && startedComposer.T(placeholder) ? 8388608 : 4194304;
        }
        int leadingIconDefault = defaults & 0x100;
        if (leadingIconDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.E(leadingIcon) ? 67108864 : 33554432;
        }
        int trailingIconDefault = defaults & 0x200;
        if (trailingIconDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= startedComposer.E(trailingIcon) ? 536870912 : 268435456;
        }
        int prefixDefault = defaults & 0x400;
        // dirty1 starts from changed1 with the same per-slot scheme, beginning with prefix in bits
        // 1 and 2.
        if (prefixDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startedComposer.E(prefix) ? 4 : 2);
        }
        int suffixDefault = defaults & 0x800;
        if (suffixDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= startedComposer.E(suffix) ? 32 : 16;
        }
        int supportingTextDefault = defaults & 0x1000;
        if (supportingTextDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= startedComposer.E(supportingText) ? 256 : 128;
        }
        int isErrorDefault = defaults & 0x2000;
        if (isErrorDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= startedComposer.a(isError) ? 2048 : 1024;
        }
        int visualTransformationDefault = defaults & 0x4000;
        if (visualTransformationDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= startedComposer.T(visualTransformation) ? 16384 : 8192;
        }
        int keyboardOptionsDefault = defaults & 0x8000;
        if (keyboardOptionsDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= startedComposer.T(keyboardOptions) ? 131072 : 65536;
        }
        int keyboardActionsDefault = defaults & 0x10000;
        if (keyboardActionsDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= startedComposer.T(keyboardActions) ? 1048576 : 524288;
        }
        int singleLineDefault = defaults & 0x20000;
        if (singleLineDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= startedComposer.a(singleLine) ? 8388608 : 4194304;
        }
        // The maxLines default depends on singleLine, so like textStyle it is not given the
        // both-bits mark.
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= (defaults & 0x40000) == 0 && startedComposer.c(maxLines) ? 67108864 : 33554432;
        }
        int minLinesDefault = defaults & 0x80000;
        if (minLinesDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= startedComposer.c(minLines) ? 536870912 : 268435456;
        }
        int interactionSourceDefault = defaults & 0x100000;
        // dirty2 repeats the scheme for its three parameters, starting with interactionSource.
        if (interactionSourceDefault != 0) {
            dirty2 = changed2 | 6;
        } else if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (startedComposer.T(interactionSource) ? 4 : 2);
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= (defaults & 0x200000) == 0 && startedComposer.T(shape) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= (defaults & 0x400000) == 0 && startedComposer.T(colors) ? 256 : 128;
        }
        // Every branch below assigns all of these, so the restart lambda at the end always
        // captures a resolved value for each.
        Function2 leadingIcon2;
        Function2 trailingIcon2;
        Function2 prefix2;
        Function2 suffix2;
        Function2 supportingText2;
        VisualTransformation visualTransformation2;
        KeyboardOptions keyboardOptions2;
        KeyboardActions keyboardActions2;
        MutableInteractionSource interactionSource2;
        Shape shape2;
        TextFieldColors colors2;
        // Nothing changed since the last composition: skip the body
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146 && startedComposer.h()) {
            // In the skip path every argument is kept exactly as passed, so the restart lambda
            // re-sends the caller's values.
            startedComposer.K();
            leadingIcon2 = leadingIcon;
            trailingIcon2 = trailingIcon;
            prefix2 = prefix;
            suffix2 = suffix;
            supportingText2 = supportingText;
            visualTransformation2 = visualTransformation;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            interactionSource2 = interactionSource;
            shape2 = shape;
            colors2 = colors;
        } else {
            startedComposer.F();
            // When bit 0 of changed is set and startedComposer.M() returns false, the caller's
            // arguments are kept even for defaulted parameters. Only the slot bits of a defaulted
            // textStyle, maxLines or placeholder are cleared, as in the default-filling branch.
            if ((changed & 1) != 0 && !startedComposer.M()) {
                startedComposer.K();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40000) != 0) {
                    dirty1 &= 0xf1ffffff;
                }
                leadingIcon2 = leadingIcon;
                trailingIcon2 = trailingIcon;
                prefix2 = prefix;
                suffix2 = suffix;
                supportingText2 = supportingText;
                keyboardOptions2 = keyboardOptions;
                interactionSource2 = interactionSource;
                shape2 = shape;
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                visualTransformation2 = visualTransformation;
                keyboardActions2 = keyboardActions;
                colors2 = colors;
            } else {
                // Otherwise each parameter whose defaults bit is set is replaced by its default.
                // Order matters, because maxLines is derived from the already resolved singleLine.
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                readOnly = readOnlyDefault != 0 ? false : readOnly;
                if ((defaults & 0x20) != 0) {
                    // The default style is the theme body style read through startedComposer. The
                    // textStyle slot bits 0x70000 are cleared along with the substitution.
                    textStyle2 = ExtendedThemeAccessor.INSTANCE.typography(startedComposer, 6).bodyStyle();
                    dirty &= ~0x70000;
                }
                if (labelDefault != 0) {
                    label2 = null;
                }
                if ((defaults & 0x80) != 0) {
                    // The default placeholder text comes from
                    // SharedPreferencesWriter.getDefaultPlaceholder(). Mask 0xfe3fffff clears bits
                    // 22 to 24, the placeholder slot.
                    placeholder2 = SharedPreferencesWriter.getDefaultPlaceholder();
                    dirty &= 0xfe3fffff;
                }
                leadingIcon2 = leadingIconDefault != 0 ? null : leadingIcon;
                trailingIcon2 = trailingIconDefault != 0 ? null : trailingIcon;
                prefix2 = prefixDefault != 0 ? null : prefix;
                suffix2 = suffixDefault != 0 ? null : suffix;
                supportingText2 = supportingTextDefault != 0 ? null : supportingText;
                if (isErrorDefault != 0) {
                    isError = false;
                }
                visualTransformation2 = visualTransformationDefault != 0 ? VisualTransformation.Companion.c() : visualTransformation;
                keyboardOptions2 = keyboardOptionsDefault != 0 ? KeyboardOptions.Companion.a() : keyboardOptions;
                keyboardActions2 = keyboardActionsDefault != 0 ? KeyboardActions.Companion.a() : keyboardActions;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // The maxLines default follows the resolved singleLine: true gives 1, and false,
                // including a defaulted singleLine, gives Integer.MAX_VALUE. Mask 0xf1ffffff
                // clears bits 25 to 27, the maxLines slot in dirty1.
                if ((defaults & 0x40000) != 0) {
                    dirty1 &= 0xf1ffffff;
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // A defaulted interactionSource stays null here and is replaced by a remembered
                // one further down. The restart lambda passes this null back, not the substitute.
                interactionSource2 = interactionSourceDefault != 0 ? null : interactionSource;
                if ((defaults & 0x200000) != 0) {
                    // The default shape is RoundedCornerShapeKt.c(Dp.k(10)).
                    shape2 = RoundedCornerShapeKt.c(Dp.k(10));
                } else {
                    shape2 = shape;
                }
                if ((defaults & 0x400000) != 0) {
                    // Default colors come from ExtendedColors. Text color goes to the focused
                    // text, the error text color goes to error text, and the accent goes to the
                    // cursor, the focused border and the selection handle. The border color goes
                    // to the unfocused border, and text color passed through Color.m with 0.05F
                    // fills the two container slots. Every 0L argument is left to
                    // OutlinedTextFieldDefaults.d.
                    OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    long focusedTextColor = ExtendedColors.getTextColor();
                    long errorTextColor = ExtendedColors.getErrorTextColor();
                    long focusedBorderColor = ExtendedColors.getAccentColor();
                    long cursorColor = ExtendedColors.getAccentColor();
                    TextSelectionColors selectionColors = new TextSelectionColors(ExtendedColors.getAccentColor(), ExtendedColors.getSelectionBackgroundColor(), null);
                    long unfocusedBorderColor = ExtendedColors.getBorderColor();
                    colors2 = textFieldDefaults.d(focusedTextColor, 0L, 0L, errorTextColor, Color.m(ExtendedColors.getTextColor(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null),
                            Color.m(ExtendedColors.getTextColor(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, cursorColor, 0L, selectionColors, focusedBorderColor, unfocusedBorderColor,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            startedComposer, 100887558, 438, 0, 0, 3072, 2147476166, 4095);
                } else {
                    colors2 = colors;
                }
            }
            startedComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(1216090740, dirty, dirty1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField (WelcomeEnterCodeTextField.kt:94)");
            }
            startedComposer.U(432152400);
            MutableInteractionSource rememberedInteractionSource;
            // When interactionSource2 is null, the value from startedComposer.C() is used. If that
            // value equals Composer.Companion.a(), InteractionSourceKt.a() is called first and its
            // result handed to startedComposer.s(). Either way the result is cast to
            // MutableInteractionSource.
            if (interactionSource2 == null) {
                startedComposer.U(1849434622);
                Object remembered = startedComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = InteractionSourceKt.a();
                    startedComposer.s(remembered);
                }
                rememberedInteractionSource = (MutableInteractionSource) remembered;
                startedComposer.O();
            } else {
                rememberedInteractionSource = interactionSource2;
            }
            startedComposer.O();
            // focused comes from FocusInteractionKt.a on the chosen source and drives the text
            // color, label color and label style. It is final because the label lambda captures
            // it.
            final boolean focused = (Boolean) FocusInteractionKt.a(rememberedInteractionSource, startedComposer, 0).getValue();
            long textColor = textStyle2.j();
            // 16L marks an unspecified color
            if (textColor == 16L) {
                // The field picks a color only when the style has none, in this priority order.
                // Disabled uses colors2.f(). Error then uses ExtendedColors.getTextColor() rather
                // than a colors2 value. Focused uses colors2.i(), and everything else uses
                // colors2.k(). Example: enabled, no error and unfocused gives colors2.k().
                if (!enabled) {
                    textColor = colors2.f();
                } else if (isError) {
                    textColor = ExtendedColors.getTextColor();
                } else if (focused) {
                    textColor = colors2.i();
                } else {
                    textColor = colors2.k();
                }
            }
            // Priority is error, then focus, then content. Example: no error, unfocused, and
            // value.h() = "12" gives the text color; the same with empty text gives the hint
            // color.
            final long labelColor = isError ? ExtendedColors.getErrorColor() : focused ? ExtendedColors.getAccentColor() : value.h().length() > 0 ? ExtendedColors.getTextColor() : ExtendedColors.getHintColor();
            int textAlign = TextAlign.Companion.a();
            // TextUnitKt.f(18), TextUnitKt.f(4), TextAlign.Companion.a() and
            // PlatformTextStyle(true) go, with textColor, into the style handed to textStyle2.K.
            // The placeholder lambda repeats 18, 4, the same alignment and
            // PlatformTextStyle(true), so change them together.
            long fontSize = TextUnitKt.f(18);
            long letterSpacing = TextUnitKt.f(4);
            PlatformTextStyle platformTextStyle = new PlatformTextStyle(true);
            final TextStyle mergedTextStyle = textStyle2.K(new TextStyle(textColor, fontSize, null, null, null, null, null, letterSpacing, null, null, null, 0L, null, null,
                    null, textAlign, 0, 0L, null, platformTextStyle, null, 0, 0, null, 16220028, null));
            startedComposer.U(432184782);
            Function2 labelContent;
            // With no label, labelContent stays null and the decorator receives null in its label
            // position. Otherwise a composable lambda captures a final copy of label2.
            if (label2 == null) {
                labelContent = null;
            } else {
                final String labelText = label2;
                labelContent = ComposableLambdaKt.d(982615705, true, new Function2() {
                    // The theme body style is used while the field is unfocused and empty, and the
                    // label style once it is focused or holds text. Example: unfocused with "12"
                    // typed gives labelStyle. The color is labelColor from the outer composition,
                    // so it is fixed per outer pass.
                    public final void drawLabel(Composer labelComposer, int labelChanged) {
                        if ((labelChanged & 3) == 2 && labelComposer.h()) {
                            labelComposer.K();
                            return;
                        }
                        if (ComposerKt.J()) {
                            ComposerKt.R(982615705, labelChanged, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField.<anonymous> (WelcomeEnterCodeTextField.kt:130)");
                        }
                        TextStyle labelStyle;
                        if (!focused && value.h().length() <= 0) {
                            labelComposer.U(-1392423045);
                            labelStyle = ExtendedThemeAccessor.INSTANCE.typography(labelComposer, 6).bodyStyle();
                            labelComposer.O();
                        } else {
                            labelComposer.U(-1392506373);
                            labelStyle = ExtendedThemeAccessor.INSTANCE.typography(labelComposer, 6).labelStyle();
                            labelComposer.O();
                        }
                        TextKt.b(labelText, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, labelComposer,
                                0, 0, 65530);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        drawLabel((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }, startedComposer, 54);
            }
            startedComposer.O();
            final String placeholderText = placeholder2;
            // Unlike the label, the placeholder lambda is built unconditionally, whatever
            // placeholder2 holds.
            final Function2 placeholderContent = ComposableLambdaKt.d(1216741492, true, new Function2() {
                public final void drawPlaceholder(Composer placeholderComposer, int placeholderChanged) {
                    if ((placeholderChanged & 3) == 2 && placeholderComposer.h()) {
                        placeholderComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1216741492, placeholderChanged, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField.<anonymous> (WelcomeEnterCodeTextField.kt:143)");
                    }
                    // The style starts from the theme body style, copied through TextStyle.e with
                    // the same size, spacing, alignment and platform style as the input text. The
                    // color is ExtendedColors.getBorderColor(), and the fillWidth modifier from
                    // SizeKt.h is applied.
                    TextStyle bodyStyle = ExtendedThemeAccessor.INSTANCE.typography(placeholderComposer, 6).bodyStyle();
                    long placeholderFontSize = TextUnitKt.f(18);
                    int placeholderAlign = TextAlign.Companion.a();
                    TextStyle placeholderStyle = TextStyle.e(bodyStyle, 0L, placeholderFontSize, null, null, null, null, null, TextUnitKt.f(4), null, null, null, 0L, null,
                            null, null, placeholderAlign, 0, 0L, null, new PlatformTextStyle(true), null, 0, 0, null, 16220029, null);
                    long placeholderColor = ExtendedColors.getBorderColor();
                    Modifier fillWidth = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
                    TextKt.b(placeholderText, fillWidth, placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, placeholderComposer,
                            432, 0, 65528);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    drawPlaceholder((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54);
            // The value built from colors2.j() is what CompositionLocalKt.a receives alongside the
            // whole field lambda below.
            ProvidedValue selectionColorsValue = TextSelectionColorsKt.b().d(colors2.j());
            // Java lambdas and anonymous classes can capture only effectively final locals, and
            // several parameters were reassigned above, so each resolved value gets a final copy
            // here.
            final TextFieldColors colorsValue = colors2;
            final Modifier modifierValue = modifier2;
            final boolean readOnlyValue = readOnly;
            final boolean isErrorValue = isError;
            final KeyboardOptions keyboardOptionsValue = keyboardOptions2;
            final boolean enabledValue = enabled;
            final KeyboardActions keyboardActionsValue = keyboardActions2;
            final boolean singleLineValue = singleLine;
            final int maxLinesValue = maxLines;
            final int minLinesValue = minLines;
            final VisualTransformation visualTransformationValue = visualTransformation2;
            final MutableInteractionSource interactionSourceValue = rememberedInteractionSource;
            final Function2 labelValue = labelContent;
            final Function2 leadingIconValue = leadingIcon2;
            final Function2 trailingIconValue = trailingIcon2;
            final Function2 prefixValue = prefix2;
            final Function2 suffixValue = suffix2;
            final Function2 supportingTextValue = supportingText2;
            final Shape shapeValue = shape2;
            CompositionLocalKt.a(selectionColorsValue, ComposableLambdaKt.d(1053255476, true, new Function2() {
                // The cursor brush uses colorsValue.g() in error and colorsValue.e() otherwise.
                // BasicTextFieldKt.b then gets the caller's value and onValueChange,
                // mergedTextStyle, the resolved options and the remembered interaction source.
                public final void drawTextField(Composer fieldComposer, int fieldChanged) {
                    if ((fieldChanged & 3) == 2 && fieldComposer.h()) {
                        fieldComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1053255476, fieldChanged, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeEnterCodeTextField.<anonymous> (WelcomeEnterCodeTextField.kt:157)");
                    }
                    SolidColor cursorBrush = new SolidColor(isErrorValue ? colorsValue.g() : colorsValue.e(), null);
                    // The InnerTextFieldDecorator arguments follow its positional order: value,
                    // flags, source, error, then label, placeholder, leading, trailing, prefix,
                    // suffix and supporting text, then colors and shape.
                    BasicTextFieldKt.b(value, onValueChange, modifierValue, enabledValue, readOnlyValue, mergedTextStyle, keyboardOptionsValue, keyboardActionsValue,
                            singleLineValue, maxLinesValue, minLinesValue, visualTransformationValue, null, interactionSourceValue, cursorBrush,
                            ComposableLambdaKt.d(-325223183, true, new InnerTextFieldDecorator(value, enabledValue, singleLineValue, interactionSourceValue, isErrorValue,
                                    labelValue, placeholderContent, leadingIconValue, trailingIconValue, prefixValue, suffixValue, supportingTextValue, colorsValue, shapeValue),
                                    fieldComposer, 54),
                            fieldComposer, 0, 196608, 4096);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    drawTextField((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, ProvidedValue.i | 0x30);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The scope from startedComposer.j() may be null, in which case nothing is registered. The
        // lambda is registered after both the skip and the full path.
        ScopeUpdateScope scope = startedComposer.j();
        if (scope != null) {
            // The restart lambda also captures locals, so the resolved values get fresh final
            // copies.
            final Modifier modifierArg = modifier2;
            final boolean enabledArg = enabled;
            final boolean readOnlyArg = readOnly;
            final TextStyle textStyleArg = textStyle2;
            final String labelArg = label2;
            final String placeholderArg = placeholder2;
            final Function2 leadingIconArg = leadingIcon2;
            final Function2 trailingIconArg = trailingIcon2;
            final Function2 prefixArg = prefix2;
            final Function2 suffixArg = suffix2;
            final Function2 supportingTextArg = supportingText2;
            final boolean isErrorArg = isError;
            final VisualTransformation visualTransformationArg = visualTransformation2;
            final KeyboardOptions keyboardOptionsArg = keyboardOptions2;
            final KeyboardActions keyboardActionsArg = keyboardActions2;
            final boolean singleLineArg = singleLine;
            final int maxLinesArg = maxLines;
            final int minLinesArg = minLines;
            final MutableInteractionSource interactionSourceArg = interactionSource2;
            final Shape shapeArg = shape2;
            final TextFieldColors colorsArg = colors2;
            // value and onValueChange are passed directly because they are never reassigned.
            // changed, changed1, changed2 and defaults are the caller's originals, not the dirty
            // masks.
            scope.a((restartComposer, ignored) -> recompose(value, onValueChange, modifierArg, enabledArg, readOnlyArg, textStyleArg, labelArg, placeholderArg,
                    leadingIconArg, trailingIconArg, prefixArg, suffixArg, supportingTextArg, isErrorArg, visualTransformationArg, keyboardOptionsArg,
                    keyboardActionsArg, singleLineArg, maxLinesArg, minLinesArg, interactionSourceArg, shapeArg, colorsArg, changed, changed1, changed2, defaults,
                    (Composer) restartComposer, (Integer) ignored));
        }
    }

    /**
     * Adapter for the restart lambda. It ignores its int argument, sets bit 0 on the first mask,
     * passes each mask through RecomposeScopeImplKt.a, and reuses the original defaults mask.
     */
    private static final Unit recompose(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, String label, String placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed, int changed1, int changed2, int defaults, Composer composer, int ignored) {
        welcomeEnterCodeTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer,
                RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), RecomposeScopeImplKt.a(changed2), defaults);
        // Unit.INSTANCE is returned so the method fits the lambda that scope.a receives.
        return Unit.INSTANCE;
    }
}
