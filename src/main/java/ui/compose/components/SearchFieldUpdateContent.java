/*
 * Re-runs searchFieldImpl inside an existing ComposeView with the settings current at that time.
 * searchField$lambda$6 builds one from those values, wraps it with d_2.b under key -2106301103 and
 * sets it as the view's content. That replaces whatever SearchFieldFactoryContent or an earlier
 * update had set. Apart from its key and the label it reports, it behaves exactly like
 * SearchFieldFactoryContent.
 */
package ui.compose.components;

import androidx.compose.runtime.o_2;

import e0.a0_2;
import e0.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o0.b3_2;

import p1.h4_2;

import q2.v0_2;

import v2.c1_2;

final class SearchFieldUpdateContent implements Function2 {
    /**
     * The fields are filled once by the constructor, in searchFieldImpl's parameter order, and
     * content forwards them unchanged. The hosted field therefore never sees values newer than
     * those captured when the update block was built.
     */
    final v2.r0_2 value;
    final Function1 onValueChange;
    final i1.l_2 modifier;
    final boolean enabled;
    final boolean readOnly;
    final Function2 leadingIcon;
    final Function2 prefix;
    final Function2 suffix;
    final Function2 supportingText;
    final boolean isError;
    final c1_2 visualTransformation;
    final b0_2 keyboardOptions;
    final a0_2 keyboardActions;
    final boolean singleLine;
    final int maxLines;
    final int minLines;
    final v.l_2 interactionSource;
    final h4_2 shape;
    final b3_2 colors;
    final v0_2 textStyle;
    final Function2 placeholder;

    SearchFieldUpdateContent(v2.r0_2 value, Function1 onValueChange, i1.l_2 modifier, boolean enabled,
            boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            boolean isError, c1_2 visualTransformation, b0_2 keyboardOptions, a0_2 keyboardActions,
            boolean singleLine, int maxLines, int minLines, v.l_2 interactionSource, h4_2 shape, b3_2 colors,
            v0_2 textStyle, Function2 placeholder) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leadingIcon = leadingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
    }

    public final void content(androidx.compose.runtime.l_2 composer, int changed) {
        // When the low two bits of changed equal 2 and composer.h() is true, K() is called and the
        // method returns without calling searchFieldImpl.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (o_2.J()) {
            o_2.R(-2106301103, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField.<anonymous>.<anonymous>.<anonymous> (TermiusSearchField.kt:210)");
        }
        // Passing 0 for the first two masks makes searchFieldImpl query all twenty of their
        // argument slots on every run. The third mask of 6 marks only the placeholder slot, so
        // placeholder is taken as given without a query.
        SearchFieldKt.access$searchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix,
                suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, interactionSource, shape, colors, textStyle, placeholder, composer, 0, 0, 6);
        if (o_2.J()) {
            o_2.Q();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The casts are unchecked. A wrong composer type or a non-Number flag throws
        // ClassCastException, and a null flag throws NullPointerException when it is unboxed.
        content((androidx.compose.runtime.l_2) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
