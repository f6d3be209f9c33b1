/*
 * Builds the confirm icon button in the tag picker's top bar. On a click, the selection held in
 * selectedTagIdsState goes to onSelectedTags and then onClose runs. The click lambda is cached in
 * the composer and rebuilt only when one of the three captured values changes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class TagSelectConfirmContent implements Function2 {

    final Function1 onSelectedTags;

    final State selectedTagIdsState;

    final Function0 onClose;

    TagSelectConfirmContent(Function1 function1, State state, Function0 function0) {
        this.onSelectedTags = function1;
        this.selectedTagIdsState = state;
        this.onClose = function0;
    }

    /**
     * The order matters when onSelectedTags writes into the previous back stack entry, as
     * TagSelectRouteContent's callback does. With a stack of A, B and the picker, the tags land on
     * B, and only then does onClose go up to B. Closing first would make the previous entry A, or
     * none.
     */
    private static final Unit confirmSelection(Function1 function1, Function0 function0, State state) {
        // The State is read at click time, so the latest selection is sent rather than the one
        // seen when the button was composed.
        function1.invoke(TagSelectScreenKt.selectedTagIds(state));
        function0.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        a((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void a(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1045550810, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagSelectScreen.<anonymous>.<anonymous> (TagSelectScreen.kt:89)");
        }
        composer.startReplaceGroup(-1746271574);
        // Uses | instead of || so changed() runs for all three values on every pass, which keeps
        // each stored comparison in its own slot.
        boolean changed = composer.changed(this.onSelectedTags) | composer.changed(this.selectedTagIdsState) | composer.changed(this.onClose);
        final Function1 function1 = this.onSelectedTags;
        final Function0 function0 = this.onClose;
        final State state = this.selectedTagIdsState;
        Object objRememberedValue = composer.rememberedValue();
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return TagSelectConfirmContent.confirmSelection(function1, function0, state);
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        // Default mask 30 leaves parameters 1 to 4 at their defaults. Only the click action and
        // the icon content from TagSelectSingletons are supplied.
        IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, TagSelectSingletons.INSTANCE.getConfirmIcon(), composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
