/*
 * Emits one menu item per key name. For each entry in dropdownOptions it builds a
 * TagItemTextContent label and a remembered click handler, then passes both to d_2.a. Clicking an
 * item stores the name in selectedTag, sets dropdownExpanded to whether the name is non-blank, and
 * closes the menu by clearing menuExpanded. All three states are the same objects
 * AddSentryTagDialog remembered.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o0.d_2;

/**
 * Created by TagDropdownBoxContent, which passes along the same list and states it holds.
 */
final class DropdownItemsContent implements Function3 {
    final List dropdownOptions;

    final MutableState dropdownExpanded;

    final MutableState selectedTag;

    final MutableState menuExpanded;

    DropdownItemsContent(List dropdownOptions, MutableState dropdownExpanded, MutableState selectedTag, MutableState menuExpanded) {
        this.dropdownOptions = dropdownOptions;
        this.dropdownExpanded = dropdownExpanded;
        this.selectedTag = selectedTag;
        this.menuExpanded = menuExpanded;
    }

    /**
     * None of the four fixed names is blank, so picking any item makes the key valid. Validity is
     * set first, then the text, and the menu closes last.
     */
    private static final Unit selectTag(String str, MutableState keyValid, MutableState key, MutableState expandedState) {
        AddSentryTagDialogKt.setDropdownExpanded(keyValid, !StringsKt.isBlank(str));
        AddSentryTagDialogKt.setSelectedTag(key, str);
        AddSentryTagDialogKt.setMenuExpanded(expandedState, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope ExposedDropdownMenu, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(ExposedDropdownMenu, "$this$ExposedDropdownMenu");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1330013071, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:106)");
        }
        Iterable options = this.dropdownOptions;
        MutableState keyValid = this.dropdownExpanded;
        MutableState key = this.selectedTag;
        MutableState expandedState = this.menuExpanded;
        // Items are emitted in list order without explicit keys, so the groups are matched by
        // position; this works because the list has the same four names on every pass.
        for (String str : (Iterable<String>) options) {
            ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(1281328625, true, new TagItemTextContent(str), composer, 54);
            composer.startReplaceGroup(-1224400529);
            // The handler is rebuilt only when the name at this position differs from the previous
            // pass; the captured states never change identity.
            boolean tagChanged = composer.changed(str);
            Object rememberedValue = composer.rememberedValue();
            if (tagChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> selectTag(str, keyValid, key, expandedState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // d_2.a receives the label lambda, the click handler and the modifier.
            d_2.a(itemText, onClick, Modifier.Companion, null, null, false, null, null, null, composer, 390, 504);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
