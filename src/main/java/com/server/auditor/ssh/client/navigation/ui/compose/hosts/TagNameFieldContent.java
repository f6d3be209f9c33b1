/*
 * Composes CreateTagDialog with fixed inputs: an empty tag name, the state returned by j_2.a, and
 * two callbacks that do nothing. On first composition each callback is stored in the composer's
 * remembered slot. Later runs read it back, so every recomposition hands the dialog the same
 * callback objects. CreateTagDialogSingletons wraps this object as its tagField lambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import o0.j_2;
import o0.w2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class TagNameFieldContent implements Function2 {
    public static final TagNameFieldContent INSTANCE = new TagNameFieldContent();

    TagNameFieldContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderTagField((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTagField(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1471166844, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateTagDialogKt.lambda$1471166844.<anonymous> (CreateTagDialog.kt:137)");
        }
        w2_2 textFieldState = j_2.a(null, null, false, composer, 0, 7);
        // No-op callbacks, created once and remembered by the composer
        composer.startReplaceGroup(1849434622);
        // A slot that has never been written returns Composer.Companion.getEmpty(), which is the
        // signal to build the lambda and store it; a later run finds the stored lambda and reuses
        // it.
        Object it = composer.rememberedValue();
        if (it == Composer.Companion.getEmpty()) {
            it = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return emptyAction();
                }
            };
            composer.updateRememberedValue(it);
        }
        Function0<Unit> emptyAction = (Function0) it;
        // This replace group must be closed before the next one opens with the same key, or the
        // composer's group nesting goes out of step.
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        // Same remember pattern for the text callback, which takes the typed string and returns
        // Unit without using it.
        Object it2 = composer.rememberedValue();
        if (it2 == Composer.Companion.getEmpty()) {
            it2 = (Function1) new Function1() {
                @Override
                public final Object invoke(Object value) {
                    return ignoreInput((String) value);
                }
            };
            composer.updateRememberedValue(it2);
        }
        Function1<String, Unit> ignoreInput = (Function1) it2;
        composer.endReplaceGroup();
        // The tag name is an empty string, so the dialog opens with no text, and any edit it
        // reports goes to ignoreInput and is dropped.
        CreateTagDialogKt.CreateTagDialog(emptyAction, (androidx.compose.material3.SheetState) textFieldState, "", null, ignoreInput, composer, 24966, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreInput(String it) {
        // Requires a non-null string; if the value is null, checkNotNullParameter throws before
        // Unit is returned.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
