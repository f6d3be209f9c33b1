/*
 * Renders a themed text input. textField packs a per-argument status into three bit-words (dirty,
 * dirty1, dirty2). It fills in the arguments flagged in defaults from the theme, and picks the
 * text, label and cursor colours from the enabled, error and focus state. It then hands everything
 * to e_2.a, with a TextFieldDecorator that draws the label, placeholder, icons and container.
 * Focus is read from an interaction source; when the caller passes null, one obtained through
 * k_2.a() is used. When composer2.j() returns a scope, it receives a lambda that re-enters
 * textField through renderTextField with the resolved arguments.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.ExtendedThemeAccessor;
import theme.ThemeColors;

import e0.a0_2;
import e0.b0_2;
import e0.e_2;

import app.common.SharedPreferencesWriter;

import o0.b3_2;
import o0.e2_2;
import o0.f3_2;

import p1.h4_2;
import p1.i4_2;

import q2.c0_2;
import q2.v0_2;

import st.p_2;

import tt.t_2;

import v.f_2;
import v.k_2;

import v2.c1_2;

/**
 * Holds only static methods, so no state is shared between calls except what passes through the
 * Composer.
 */
public abstract class StyledTextField {

    /**
     * changed holds 3-bit slots for value through trailingIcon, changed1 for prefix through
     * minLines, and changed2 for interactionSource, shape and colors. Bit n of defaults (1 << n)
     * marks the n-th parameter, counting from zero, as defaulted; for example, defaults = 0x40
     * makes label null.
     */
    public static final void textField(String value,
                                        st.l_2 onValueChange,
                                        i1.l_2 modifier,
                                        boolean enabled,
                                        boolean readOnly,
                                        v0_2 textStyle,
                                        String label,
                                        String placeholder,
                                        p_2 leadingIcon,
                                        p_2 trailingIcon,
                                        p_2 prefix,
                                        p_2 suffix,
                                        p_2 supportingText,
                                        boolean isError,
                                        c1_2 visualTransformation,
                                        b0_2 keyboardOptions,
                                        a0_2 keyboardActions,
                                        boolean singleLine,
                                        int maxLines,
                                        int minLines,
                                        v.l_2 interactionSource,
                                        h4_2 shape,
                                        b3_2 colors,
                                        Composer composer,
                                        int changed,
                                        int changed1,
                                        int changed2,
                                        int defaults) {

        // Each dirty word starts as the caller's word, and only slots the caller left at zero get
        // filled in below.
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;

        t_2.f(value, "value");

        t_2.f(onValueChange, "onValueChange");

        Composer composer2 = composer.g(358334638);

        // A defaulted value gets 6 in its slot. An unset slot gets 4 or 2 from the composer check.
        // A slot the caller already set is left alone.
        if ((defaults & 1) != 0) {

            dirty = changed | 6;

        } else if ((changed & 6) == 0) {

            dirty = (composer2.T(value) ? 4 : 2) | changed;

        }

        if ((defaults & 2) != 0) {

            dirty |= 0x30;

        } else if ((changed & 0x30) == 0) {

            dirty |= composer2.E(onValueChange) ? 32 : 16;

        }

        // Each following parameter sits three bits higher than the one before it (0x30, 0x180,
        // 0xc00, ...), so the slots never overlap.
        int modifierDefault = defaults & 4;
        i1.l_2 modifier2 = modifier;
        if (modifierDefault != 0) {

            dirty |= 0x180;

        } else if ((changed & 0x180) == 0) {

            dirty |= composer2.T(modifier) ? 256 : 128;

        }

        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {

            dirty |= 0xc00;

        } else if ((changed & 0xc00) == 0) {

            dirty |= composer2.a(enabled) ? 2048 : 1024;

        }

        int readOnlyDefault = defaults & 16;
        if (readOnlyDefault != 0) {

            dirty |= 0x6000;

        } else if ((changed & 0x6000) == 0) {

            dirty |= composer2.a(readOnly) ? 16384 : 8192;

        }

        v0_2 textStyle2 = textStyle;
        // Unlike the slots above, a defaulted textStyle does not get both bits. The &&
        // short-circuits, the check is skipped, and the slot holds 0x10000 until it is cleared
        // with ~0x70000 further down.
        if ((changed & 0x30000) == 0) {

            dirty |= (defaults & 0x20) == 0 &&

                    composer2.T(textStyle) ? 0x20000 : 0x10000;

        }

        int labelDefault = defaults & 0x40;
        String label2 = label;
        if (labelDefault != 0) {

            dirty |= 0x180000;

        } else if ((changed & 0x180000) == 0) {

            dirty |= composer2.T(label) ? 0x100000 : 0x80000;

        }

        String placeholder2 = placeholder;
        // Handled like textStyle: a defaulted placeholder gets 0x400000, and its slot (bits 22 to
        // 24) is cleared later with 0xfe3fffff.
        if ((changed & 0xc00000) == 0) {

            dirty |= (defaults & 0x80) == 0 &&

                    composer2.T(placeholder) ? 0x800000 : 0x400000;

        }

        int leadingIconDefault = defaults & 0x100;
        if (leadingIconDefault != 0) {

            dirty |= 0x6000000;

        } else if ((changed & 0x6000000) == 0) {

            dirty |= composer2.E(leadingIcon) ? 0x4000000 : 0x2000000;

        }

        int trailingIconDefault = defaults & 0x200;
        if (trailingIconDefault != 0) {

            dirty |= 0x30000000;

        } else if ((changed & 0x30000000) == 0) {

            dirty |= composer2.E(trailingIcon) ? 0x20000000 : 0x10000000;

        }

        // From prefix on, the slots continue in dirty1 at the lowest position, the same layout as
        // value in dirty.
        int prefixDefault = defaults & 0x400;
        if (prefixDefault != 0) {

            dirty1 = changed1 | 6;

        } else if ((changed1 & 6) == 0) {

            dirty1 = changed1 | (composer2.E(prefix) ? 4 : 2);

        }

        int suffixDefault = defaults & 0x800;
        if (suffixDefault != 0) {

            dirty1 |= 0x30;

        } else if ((changed1 & 0x30) == 0) {

            dirty1 |= composer2.E(suffix) ? 32 : 16;

        }

        int supportingTextDefault = defaults & 0x1000;
        if (supportingTextDefault != 0) {

            dirty1 |= 0x180;

        } else if ((changed1 & 0x180) == 0) {

            dirty1 |= composer2.E(supportingText) ? 256 : 128;

        }

        int isErrorDefault = defaults & 0x2000;
        if (isErrorDefault != 0) {

            dirty1 |= 0xc00;

        } else if ((changed1 & 0xc00) == 0) {

            dirty1 |= composer2.a(isError) ? 2048 : 1024;

        }

        int visualTransformationDefault = defaults & 0x4000;
        if (visualTransformationDefault != 0) {

            dirty1 |= 0x6000;

        } else if ((changed1 & 0x6000) == 0) {

            dirty1 |= composer2.T(visualTransformation) ? 16384 : 8192;

        }

        int keyboardOptionsDefault = defaults & 0x8000;
        if (keyboardOptionsDefault != 0) {

            dirty1 |= 0x30000;

        } else if ((changed1 & 0x30000) == 0) {

            dirty1 |= composer2.T(keyboardOptions) ? 0x20000 : 0x10000;

        }

        int keyboardActionsDefault = defaults & 0x10000;
        if (keyboardActionsDefault != 0) {

            dirty1 |= 0x180000;

        } else if ((changed1 & 0x180000) == 0) {

            dirty1 |= composer2.T(keyboardActions) ? 0x100000 : 0x80000;

        }

        int singleLineDefault = defaults & 0x20000;
        if (singleLineDefault != 0) {

            dirty1 |= 0xc00000;

        } else if ((changed1 & 0xc00000) == 0) {

            dirty1 |= composer2.a(singleLine) ? 0x800000 : 0x400000;

        }

        // maxLines follows the textStyle pattern; when defaulted, its slot (bits 25 to 27) is
        // cleared later with 0xf1ffffff.
        if ((changed1 & 0x6000000) == 0) {

            dirty1 |= (defaults & 0x40000) == 0 &&

                    composer2.c(maxLines) ? 0x4000000 : 0x2000000;

        }

        int minLinesDefault = defaults & 0x80000;
        if (minLinesDefault != 0) {

            dirty1 |= 0x30000000;

        } else if ((changed1 & 0x30000000) == 0) {

            dirty1 |= composer2.c(minLines) ? 0x20000000 : 0x10000000;

        }

        // interactionSource, shape and colors use the three lowest slots of dirty2. shape and
        // colors are defaulted through the short-circuit form and are never cleared afterwards.
        int interactionSourceDefault = defaults & 0x100000;
        if (interactionSourceDefault != 0) {

            dirty2 = changed2 | 6;

        } else if ((changed2 & 6) == 0) {

            dirty2 = changed2 | (composer2.T(interactionSource) ? 4 : 2);

        }

        if ((changed2 & 0x30) == 0) {

            dirty2 |= (defaults & 0x200000) == 0 &&

                    composer2.T(shape) ? 32 : 16;

        }

        if ((changed2 & 0x180) == 0) {

            dirty2 |= (defaults & 0x400000) == 0 &&

                    composer2.T(colors) ? 256 : 128;

        }

        // Left unassigned so that both branches must set each one; the lambda given to scope.a
        // reads all of them.
        p_2 leadingIcon2;
        p_2 trailingIcon2;
        p_2 prefix2;
        p_2 suffix2;
        p_2 supportingText2;
        c1_2 visualTransformation2;
        b0_2 keyboardOptions2;
        a0_2 keyboardActions2;
        v.l_2 interactionSource2;
        h4_2 shape2;
        b3_2 colors2;

        // Nothing changed: skip the whole body
        if (((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146) && composer2.h()) {

            // In this branch every argument, including the booleans and counts, is passed through
            // unchanged to the lambda given to scope.a.
            composer2.K();
            trailingIcon2 = trailingIcon;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            interactionSource2 = interactionSource;
            shape2 = shape;
            colors2 = colors;
            leadingIcon2 = leadingIcon;
            prefix2 = prefix;
            suffix2 = suffix;
            supportingText2 = supportingText;
            visualTransformation2 = visualTransformation;

        } else {

            composer2.F();
            b0_2 keyboardOptions3;
            b3_2 colors3;
            // Taken when bit 0 of changed is set and composer2.M() is false. The received
            // arguments are used as they are, and only the slots of defaulted textStyle,
            // placeholder and maxLines are cleared. A call through renderTextField always sets bit
            // 0 and carries arguments already resolved on the earlier pass.
            if ((changed & 1) != 0 && !composer2.M()) {

                composer2.K();

                if ((defaults & 0x20) != 0) {

                    dirty &= ~0x70000;

                }

                // 0xf1ffffff clears bits 25 to 27, the maxLines slot in dirty1.
                dirty1 = (0x40000 & defaults) != 0 ? dirty1 & 0xf1ffffff : dirty1;

                trailingIcon2 = trailingIcon;
                prefix2 = prefix;
                suffix2 = suffix;
                supportingText2 = supportingText;
                visualTransformation2 = visualTransformation;
                keyboardOptions3 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                interactionSource2 = interactionSource;
                shape2 = shape;
                if ((defaults & 0x80) != 0) {

                    dirty &= 0xfe3fffff;

                }
                leadingIcon2 = leadingIcon;
                colors3 = colors;

            } else {

                // This branch substitutes a default for each parameter whose bit in defaults is
                // set; the others keep the caller's value.
                modifier2 = modifierDefault != 0 ? i1.l_2.a_5 : modifier2;

                if (enabledDefault != 0) {

                    enabled = true;

                }
                if (readOnlyDefault != 0) {

                    readOnly = false;

                }

                if ((defaults & 0x20) != 0) {

                    textStyle2 = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer2, 6).getBody();
                    dirty &= ~0x70000;

                }

                if (labelDefault != 0) {

                    label2 = null;

                }

                if ((defaults & 0x80) != 0) {

                    // The default placeholder is taken from
                    // SharedPreferencesWriter.getDefaultText() on each pass through this branch,
                    // not kept from an earlier one.
                    placeholder2 = SharedPreferencesWriter.getDefaultText();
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

                visualTransformation2 = visualTransformationDefault != 0 ? c1_2.a.c() : visualTransformation;
                keyboardOptions3 = keyboardOptionsDefault != 0 ? b0_2.g.a() : keyboardOptions;
                keyboardActions2 = keyboardActionsDefault != 0 ? a0_2.g.a() : keyboardActions;

                if (singleLineDefault != 0) {

                    singleLine = false;

                }

                // Must run after singleLine is resolved, since the default maxLines depends on it.
                // For example, singleLine true with maxLines defaulted gives 1; singleLine false
                // gives Integer.MAX_VALUE.
                if ((defaults & 0x40000) != 0) {

                    dirty1 &= 0xf1ffffff;
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;

                }

                if (minLinesDefault != 0) {

                    minLines = 1;

                }

                // A defaulted source stays null here and is replaced only in the local
                // interactionSource3 below. interactionSource2 is still null when it goes to the
                // lambda given to scope.a.
                if (interactionSourceDefault != 0) {

                    interactionSource2 = null;

                } else {

                    interactionSource2 = interactionSource;

                }

                shape2 = (defaults & 0x200000) != 0 ? e2_2.a.i(composer2, 6) : shape;

                if ((defaults & 0x400000) != 0) {

                    e2_2 textFieldDefaults = e2_2.a;
                    ExtendedThemeAccessor accessor = ExtendedThemeAccessor.INSTANCE;

                    // Only the thirteenth argument carries a value, chosen by ThemeColors.ifDark
                    // between the theme's border and borderVariant colours. Every other colour
                    // argument is 0L, with null in the eleventh place.
                    colors3 = textFieldDefaults.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L,

                            ThemeColors.ifDark(accessor.getExtendedColors(composer2, 6).getBorder(), accessor.getExtendedColors(composer2, 6).getBorderVariant(), composer2, 0),

                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,

                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,

                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,

                            0L, 0L, composer2, 0, 0, 0, 0, 3072, 2147479551, 4095);

                } else {

                    colors3 = colors;

                }

            }


            composer2.v();
            // ComposerKt.R runs only when ComposerKt.J() returns true. The matching ComposerKt.Q
            // at the end of the else branch is guarded by the same test.
            boolean traceInProgress = ComposerKt.J();
            i1.l_2 resolvedModifier = modifier2;
            if (traceInProgress) {

                ComposerKt.R(358334638, dirty, dirty1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField (StyledTextField.kt:69)");

            }

            // Each composer2.U here is closed by a composer2.O on every path: 762245290 by the O
            // after the if/else, and 1849434622 by the O inside the null branch.
            composer2.U(762245290);

            v.l_2 interactionSource3;
            // A caller-supplied source is used directly. A null one is replaced by the value
            // composer2.C() returns, or by k_2.a() passed to composer2.s when C() returns
            // Composer.a.a().
            if (interactionSource2 == null) {

                composer2.U(1849434622);
                Object remembered = composer2.C();

                if (remembered == Composer.a.a()) {

                    remembered = k_2.a();
                    composer2.s(remembered);

                }

                interactionSource3 = (v.l_2) remembered;
                composer2.O();

            } else {

                interactionSource3 = interactionSource2;

            }

            composer2.O();
            // This one focus flag drives the text colour, the label colour and the label style
            // below.
            boolean isFocused = (Boolean) f_2.a(interactionSource3, composer2, 0).getValue();
            long textColor = textStyle2.j();

            // 16L is an unspecified color: take it from the field state instead
            if (textColor == 16L) {

                // Disabled takes priority over error, and error over focus. For example, enabled =
                // false with isError = true still gives colors3.f().
                if (!enabled) {

                    textColor = colors3.f();

                } else if (isError) {

                    textColor = colors3.h();

                } else if (isFocused) {

                    textColor = colors3.i();

                } else {

                    textColor = colors3.k();

                }

            }

            long labelColor;
            // The label colour goes error, then accent when focused, then label/labelVariant when
            // the value is non-empty, then hint. It does not depend on enabled; a disabled field
            // with text gets the label colour.
            if (isError) {
                composer2.U(-2139736644);
                labelColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getError();
                composer2.O();
            } else if (isFocused) {
                composer2.U(-2139662182);
                labelColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getAccent();
                composer2.O();
            } else if (value.length() > 0) {
                composer2.U(-2139573801);
                ExtendedThemeAccessor accessor = ExtendedThemeAccessor.INSTANCE;
                labelColor = ThemeColors.ifDark(accessor.getExtendedColors(composer2, 6).getLabel(), accessor.getExtendedColors(composer2, 6).getLabelVariant(), composer2, 0);
                composer2.O();
            } else {
                composer2.U(-2139476678);
                labelColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getHint();
                composer2.O();
            }

            // textColor already equals textStyle2.j() unless that was 16L. Merging through K
            // therefore changes the colour only in the state-derived case, and adds a c0_2(true).
            v0_2 mergedTextStyle = textStyle2.K(new v0_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, new c0_2(true), null, 0, 0, null, 16252926, null));
            composer2.U(762278243);
            p_2 labelContent;
            // With no label no lambda is built, so labelContent stays null. The lambda captures
            // labelText, labelColor, isFocused and value at this pass.
            if (label2 == null) {

                labelContent = null;

            } else {

                String labelText = label2;
                labelContent = d1.d_2.d(-508456045, true, (p_2) (Object o, Object o1) -> {
                        Composer innerComposer = (Composer) o;
                        int innerChanged = ((Number) o1).intValue();
                        // Stops early only when the low two bits of innerChanged equal 2 and
                        // innerComposer.h() is true; otherwise the label is drawn.
                        if ((innerChanged & 3) == 2 && innerComposer.h()) {
                            innerComposer.K();
                            return dt.m0_2.a;
                        }

                        if (ComposerKt.J()) {
                            ComposerKt.R(-508456045, innerChanged, -1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField.<anonymous> (StyledTextField.kt:102)");
                        }

                        v0_2 labelStyle;

                        // The label uses the label typography once it has text or focus, and body
                        // otherwise. For example, empty and unfocused gives body; focused with an
                        // empty value gives label.
                        if (isFocused || value.length() > 0) {
                            innerComposer.U(935726945);
                            labelStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(innerComposer, 6).getLabel();
                            innerComposer.O();
                        } else {
                            innerComposer.U(935810273);
                            labelStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(innerComposer, 6).getBody();
                            innerComposer.O();
                        }

                        f3_2.b(
                                labelText, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, labelStyle, innerComposer, 0, 0, 65530
                        );

                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                        return dt.m0_2.a;
                    }, composer2, 54);

            }
            composer2.O();

            String placeholderText = placeholder2;
            // Built on every pass, even when placeholderText is null. It always draws with the
            // body style and the theme's hint colour, whatever the error or focus state.
            p_2 placeholderContent = d1.d_2.d(-2478418, true, (p_2) (Object o, Object o1) -> {
                        Composer innerComposer = (Composer) o;
                        int innerChanged = ((Number) o1).intValue();
                        if ((innerChanged & 3) == 2 && innerComposer.h()) {
                            innerComposer.K();
                            return dt.m0_2.a;
                        }

                        if (ComposerKt.J()) {
                            ComposerKt.R(-2478418, innerChanged, -1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField.<anonymous> (StyledTextField.kt:115)");
                        }
                        ExtendedThemeAccessor accessor = ExtendedThemeAccessor.INSTANCE;
                        v0_2 placeholderStyle = accessor.getExtendedTypography(innerComposer, 6).getBody();
                        long hintColor = accessor.getExtendedColors(innerComposer, 6).getHint();
                        f3_2.b(placeholderText, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, placeholderStyle, innerComposer, 0, 0, 65530);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                        return dt.m0_2.a;
                    }, composer2, 54);

            // The colour from colors3.j() is passed to CompositionLocalKt.a together with the
            // lambda below, which draws the whole field.
            ProvidedValue providedColor = j0.k0_2.b().d(colors3.j());
            // Lambdas may capture only effectively final locals. enabled, readOnly, isError,
            // singleLine, maxLines and minLines may be reassigned above, so they are copied into
            // these finals first.
            boolean resolvedReadOnly = readOnly;
            boolean resolvedIsError = isError;
            boolean resolvedEnabled = enabled;
            boolean resolvedSingleLine = singleLine;
            int resolvedMaxLines = maxLines;
            int resolvedMinLines = minLines;
            CompositionLocalKt.a(providedColor, d1.d_2.d(501736814, true, (p_2) (Object o, Object o1) -> {
                        Composer innerComposer = (Composer) o;
                        int innerChanged = ((Number) o1).intValue();
                        if ((innerChanged & 3) == 2 && innerComposer.h()) {
                            innerComposer.K();
                            return dt.m0_2.a;
                        }

                        if (ComposerKt.J()) {
                            ComposerKt.R(501736814, innerChanged, -1, "com.example.ssh.client.navigation.ui.compose.components.StyledTextField.<anonymous> (StyledTextField.kt:123)");
                        }

                        // The cursor colour comes from colors3.g() in error and from colors3.e()
                        // otherwise, and is wrapped in an i4_2.
                        i4_2 cursorBrush = new i4_2(resolvedIsError ? colors3.g() : colors3.e(), null);
                        // The field gets the caller's visualTransformation2. The decorator built
                        // here receives the label and placeholder lambdas, icons, supporting text,
                        // colours and shape resolved above.
                        e_2.a(value, onValueChange, resolvedModifier, resolvedEnabled, resolvedReadOnly, mergedTextStyle, keyboardOptions3, keyboardActions2,
                                resolvedSingleLine, resolvedMaxLines, resolvedMinLines, visualTransformation2, null, interactionSource3, cursorBrush,
                                d1.d_2.d(-1024412693, true, new TextFieldDecorator(
                                        value, resolvedEnabled, resolvedSingleLine, interactionSource3, resolvedIsError, labelContent, placeholderContent,
                                        leadingIcon2, trailingIcon2, prefix2, suffix2, supportingText2, colors3, shape2), innerComposer, 54),
                                innerComposer, 0, 196608, 4096);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                        return dt.m0_2.a;
                    }, composer2, 54), composer2, ProvidedValue.i | 48);

            if (ComposerKt.J()) {
                ComposerKt.Q();
            }

            // Copies the resolved keyboard options and colours back into the variables that the
            // lambda given to scope.a reads.
            keyboardOptions2 = keyboardOptions3;
            colors2 = colors3;

        }

        // When composer2.j() returns null, no lambda is registered and the call ends here.
        ScopeUpdateScope scope = composer2.j();
        if (scope != null) {

            // Same effectively-final copies as above, taken after defaults were applied, so a
            // later pass sees the resolved values.
            i1.l_2 modifierArg = modifier2;
            boolean enabledArg = enabled;
            boolean readOnlyArg = readOnly;
            v0_2 textStyleArg = textStyle2;
            String labelArg = label2;
            String placeholderArg = placeholder2;
            boolean isErrorArg = isError;
            boolean singleLineArg = singleLine;
            int maxLinesArg = maxLines;
            int minLinesArg = minLines;

            // Passes the original changed words and the same defaults. renderTextField then sets
            // bit 0 of the first word.
            scope.a((o, o1) -> renderTextField(value, onValueChange, modifierArg, enabledArg, readOnlyArg, textStyleArg, labelArg, placeholderArg,
                    leadingIcon2, trailingIcon2, prefix2, suffix2, supportingText2, isErrorArg, visualTransformation2, keyboardOptions2,
                    keyboardActions2, singleLineArg, maxLinesArg, minLinesArg, interactionSource2, shape2, colors2, changed, changed1, changed2,
                    defaults, (Composer) o, (Integer) o1));

        }

    }

    /**
     * Returns dt.m0_2.a after re-entering textField. It passes changed | 1, so bit 0 is set in the
     * word handed to RecomposeScopeImplKt.a, and passes the other two words through the same call
     * unaltered.
     */
    private static final dt.m0_2 renderTextField(String value, st.l_2 onValueChange, i1.l_2 modifier, boolean enabled, boolean readOnly,
            v0_2 textStyle, String label, String placeholder, p_2 leadingIcon, p_2 trailingIcon, p_2 prefix, p_2 suffix,
            p_2 supportingText, boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions, a0_2 keyboardActions,
            boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource, h4_2 shape, b3_2 colors, int changed,
            int changed1, int changed2, int defaults, Composer composer, int force) {

        textField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
                shape, colors, composer, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), RecomposeScopeImplKt.a(changed2), defaults);
        return dt.m0_2.a;

    }

}
