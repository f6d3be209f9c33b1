/*
 * Fills the dropdown box scope. It passes the selected key to d3_2.a, flagged as an error while
 * that key is blank, and attaches a TrailingIconContent driven by menuExpanded. When menuExpanded
 * is true, ExposedDropdownMenuBox.a is given a DropdownItemsContent listing the names. Key changes
 * reported through onValueChange go to onSelectedTagChanged, which updates selectedTag and the
 * validity state named dropdownExpanded; the menu's dismiss handler only clears menuExpanded. All
 * four fields are the shared states and name list from AddSentryTagDialog, passed on unchanged to
 * the child content objects.
 */
package app.sentry.debugger;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.MenuAnchorType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o0.d3_2;

final class TagDropdownBoxContent implements Function3 {
    final MutableState selectedTag;

    final MutableState dropdownExpanded;

    final MutableState menuExpanded;

    final List dropdownOptions;

    TagDropdownBoxContent(MutableState selectedTag, MutableState dropdownExpanded, MutableState menuExpanded, List dropdownOptions) {
        this.selectedTag = selectedTag;
        this.dropdownExpanded = dropdownExpanded;
        this.menuExpanded = menuExpanded;
        this.dropdownOptions = dropdownOptions;
    }

    /**
     * Follows the same rule as selectTag: validity comes from non-blankness, then the text is
     * stored. Unlike selectTag, it leaves menuExpanded untouched.
     */
    private static final Unit onSelectedTagChanged(MutableState keyValid, MutableState key, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddSentryTagDialogKt.setDropdownExpanded(keyValid, !StringsKt.isBlank(it));
        AddSentryTagDialogKt.setSelectedTag(key, it);
        return Unit.INSTANCE;
    }

    /**
     * Closes the menu without touching the key, so the previous selection and its validity stay as
     * they were.
     */
    private static final Unit dismissMenu(MutableState expandedState) {
        AddSentryTagDialogKt.setMenuExpanded(expandedState, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ExposedDropdownMenuBoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ExposedDropdownMenuBoxScope ExposedDropdownMenuBox, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // The receiver scope gets its own change bits. When changed has its 8 bit clear, the scope
        // is compared with changed; otherwise it is compared with changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(ExposedDropdownMenuBox) : composer.changedInstance(ExposedDropdownMenuBox)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(330611951, dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:83)");
        }
        String selectedTagValue = AddSentryTagDialogKt.getSelectedTag(this.selectedTag);
        // True until a name is chosen, because selectedTag starts empty.
        boolean isError = !AddSentryTagDialogKt.isDropdownExpanded(this.dropdownExpanded);
        Modifier.Companion companion = Modifier.Companion;
        Modifier menuAnchor = ExposedDropdownMenuBox.d(companion, MenuAnchorType.Companion.a(), true);
        composer.startReplaceGroup(-1633490746);
        MutableState keyValid = this.dropdownExpanded;
        MutableState key = this.selectedTag;
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            // Remembered without keys, because it captures only the two shared states.
            rememberedValue = (Function1) text -> onSelectedTagChanged(keyValid, key, (String) text);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onValueChange = (Function1) rememberedValue;
        composer.endReplaceGroup();
        // d3_2.a receives the key text, the change handler, menuAnchor, the fixed lambda
        // getLambda2, the TrailingIconContent lambda and the error flag.
        d3_2.a(selectedTagValue, onValueChange, menuAnchor, false, false, null, ComposableSingletons$AddSentryTagDialogKt.INSTANCE.getLambda2(), null, null, ComposableLambdaKt.rememberComposableLambda(600085398, true, new TrailingIconContent(this.menuExpanded), composer, 54), null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
        // Read here so the menu follows the state on the next recomposition after toggleMenu,
        // selectTag or dismissMenu changes it.
        boolean isMenuExpanded = AddSentryTagDialogKt.isMenuExpanded(this.menuExpanded);
        composer.startReplaceGroup(5004770);
        MutableState expandedState = this.menuExpanded;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> dismissMenu(expandedState);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onDismissRequest = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // The second flag argument includes the receiver's change bits, shifted left by three and
        // masked with 0x70.
        ExposedDropdownMenuBox.a(isMenuExpanded, onDismissRequest, companion, null, false, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1330013071, true, new DropdownItemsContent(this.dropdownOptions, this.dropdownExpanded, this.selectedTag, this.menuExpanded), composer, 54), composer, 432, (ExposedDropdownMenuBoxScope.$stable << 3) | 6 | ((dirty << 3) & 0x70), 1016);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
