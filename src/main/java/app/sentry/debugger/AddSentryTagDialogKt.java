/*
 * Builds a dialog that collects a tag key, chosen from four fixed names, and a value, then hands
 * the pair to onAddTag. AddSentryTagDialog remembers five snapshot states and shares them with
 * nested lambdas and with TagDropdownBoxContent, which builds DropdownItemsContent,
 * TagItemTextContent and TrailingIconContent from them. The states are: key validity (held in the
 * state named dropdownExpanded), whether the menu is open, the selected key, value validity (held
 * in the state named submitted) and the value text. Every helper reads and writes these states
 * through the public static getters and setters at the end of this class, and each of those
 * forwards to a private accessor. Editing either field recomputes its validity from whether the
 * new text is blank, and the submit handler adds the tag and dismisses only when both validity
 * states are true.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import et.v_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o0.c_2;
import o0.d3_2;
import o0.o0_2;

import app.ui.screens.ComposeButtonKt;

/**
 * Holds only static members; being abstract, it is never instantiated itself.
 */
public abstract class AddSentryTagDialogKt {
    /**
     * onAddTag receives the key and then the value as two strings, and onDismissRequest closes the
     * dialog. changed carries change bits supplied by the caller, which this method extends into
     * dirtyFlags so that the whole body can be skipped when nothing differs.
     */
    public static final void AddSentryTagDialog(final boolean isVisible, final Function2 onAddTag, final Function0 onDismissRequest, Composer composer, final int changed) {
        int dirty;
        // A null callback throws here, before the restart group is started.
        Intrinsics.checkNotNullParameter(onAddTag, "onAddTag");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens the restart group; the lambda registered when it ends lets the runtime re-run this
        // call by itself when state it read has changed.
        Composer startRestartGroup = composer.startRestartGroup(-673502424);
        // If the caller has not already reported whether isVisible changed, the composer compares
        // it with the previous value and records the answer; otherwise the caller's bits are kept
        // as they are.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isVisible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same step for both callbacks, compared by instance with changedInstance rather than
        // by equality.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onAddTag) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 256 : 128;
        }
        int dirtyFlags = dirty;
        // The body is skipped only when all three parameters come out unchanged and the composer
        // is in a skipping pass.
        if ((dirtyFlags & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is active; each start is matched by an end on
            // both exit paths, including the early return below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673502424, dirtyFlags, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog (AddSentryTagDialog.kt:32)");
            }
            // When hidden, nothing is emitted and the remember groups below are not composed, so
            // their states are dropped; a later visible pass recreates them with empty text and
            // false flags.
            if (!isVisible) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The early return must still close the restart group and register the restart
                // lambda, otherwise the runtime could not re-run this call when isVisible becomes
                // true.
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope((restartComposer, force) -> AddSentryTagDialog$lambda$0(isVisible, onAddTag, onDismissRequest, changed, (Composer) restartComposer, (Integer) force));
                }
                return;
            }
            // tagKeys comes from these four names and is evaluated anew on each composition; it is
            // passed down to the menu items.
            final List tagKeys = v_2.o(new String[]{"serialization_entity_id", "serialization_entity_name", "deserialization_entity_id", "deserialization_entity_name"});
            // All five states follow the same pattern: read the slot, and only when it holds the
            // empty sentinel create a mutableStateOf and store it, so the same state object
            // survives recomposition. Slots are matched by position, so reordering these blocks or
            // skipping one conditionally would hand each state another state's slot.
            startRestartGroup.startReplaceGroup(1849434622);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // Despite its name, this holds whether the selected key is non-blank. selectTag and
            // onSelectedTagChanged set it, submitTag requires it, and the key field's isError flag
            // is its negation.
            final MutableState dropdownExpanded = (MutableState) rememberedValue;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(1849434622);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            // Whether the key menu is open. toggleMenu flips it, while dismissMenu and selectTag
            // clear it.
            final MutableState menuExpanded = (MutableState) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(1849434622);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            // The chosen key, starting empty; because of that, the key field starts in error until
            // a name is picked.
            final MutableState selectedTag = (MutableState) rememberedValue3;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(1849434622);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            // Despite its name, this holds whether the value text is non-blank. onTagChanged sets
            // it and submitTag requires it; it starts false, so the isError flag passed with the
            // value text starts true.
            final MutableState submitted = (MutableState) rememberedValue4;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(1849434622);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            // The value text, which is passed to onAddTag after selectedTag.
            final MutableState tagText = (MutableState) rememberedValue5;
            startRestartGroup.endReplaceGroup();
            // c_2.a receives onDismissRequest, then the lambda whose button submits, the lambda
            // whose button dismisses, a fixed ComposableSingletons lambda and the lambda that lays
            // out both inputs. The first flag argument shifts onDismissRequest's change bits from
            // dirtyFlags down into the first argument's position.
            c_2.a(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(976323040, true, new Function2() {

                // Adds the tag only when both the key and the value are filled in, then closes the dialog.
                private static final Unit submitTag(Function2 addTag, Function0 dismiss, MutableState keyValid, MutableState valueValid, MutableState key, MutableState value) {
                    // Both validity states must be true; otherwise the click does nothing and the
                    // dialog stays open. Example: key "serialization_entity_id" with value "  "
                    // leaves submitted false, so onAddTag is not called.
                    if (AddSentryTagDialogKt.isDropdownExpanded(keyValid) && AddSentryTagDialogKt.isSubmitted(valueValid)) {
                        // onDismissRequest runs only after onAddTag returns, so if onAddTag
                        // throws, the dialog is not dismissed.
                        addTag.invoke(AddSentryTagDialogKt.getSelectedTag(key), AddSentryTagDialogKt.getTagText(value));
                        dismiss.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // If the runtime reports no change for this lambda and allows skipping, the
                    // button from the previous pass is kept.
                    if ((flags & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(976323040, flags, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:51)");
                    }
                    composer2.startReplaceGroup(-1224400529);
                    // The click handler is rebuilt when either callback changes, so it never calls
                    // an outdated callback. The non-short-circuit | makes both changed calls run
                    // every time, which keeps the composer's slot positions stable. The states
                    // need no check because they are the same remembered objects.
                    boolean callbacksChanged = composer2.changed(onAddTag) | composer2.changed(onDismissRequest);
                    Function2 addTag = onAddTag;
                    Function0 dismiss = onDismissRequest;
                    MutableState keyValid = dropdownExpanded;
                    MutableState valueValid = submitted;
                    MutableState key = selectedTag;
                    MutableState value = tagText;
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (callbacksChanged || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = (Function0) () -> submitTag(addTag, dismiss, keyValid, valueValid, key, value);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Function0 onClick = (Function0) rememberedValue6;
                    composer2.endReplaceGroup();
                    // button receives the remembered onClick and the fixed ComposableSingletons
                    // lambda getLambda1; the remaining arguments are left null or false.
                    ComposeButtonKt.button(onClick, null, false, null, null, null, null, null, null, ComposableSingletons$AddSentryTagDialogKt.INSTANCE.getLambda1(), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // Untyped entry point used by the runtime; it unboxes the flags and forwards
                    // them to the typed invoke.
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), null, ComposableLambdaKt.rememberComposableLambda(-1218905826, true, new Function2() {

                public final void invoke(Composer composer2, int flags) {
                    if ((flags & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1218905826, flags, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:63)");
                    }
                    // The second button calls onDismissRequest directly, without reading any field
                    // state, so closing never depends on what was typed.
                    ComposeButtonKt.button(onDismissRequest, null, false, null, null, null, null, null, null, ComposableSingletons$AddSentryTagDialogKt.INSTANCE.getLambda3(), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // Bridge from the runtime's untyped call to the typed invoke.
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), null, ComposableSingletons$AddSentryTagDialogKt.INSTANCE.getLambda5(), ComposableLambdaKt.rememberComposableLambda(1930701819, true, new Function2() {

                // The requested state is ignored; the menu simply flips between open and closed.
                private static final Unit toggleMenu(MutableState expandedState, boolean expanded) {
                    AddSentryTagDialogKt.setMenuExpanded(expandedState, !AddSentryTagDialogKt.isMenuExpanded(expandedState));
                    return Unit.INSTANCE;
                }

                private static final Unit onTagChanged(MutableState valueValid, MutableState value, String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Validity is computed from the new text before the text is stored.
                    // Whitespace-only input such as " " is blank, so it is kept in the field but
                    // leaves submitting disabled.
                    AddSentryTagDialogKt.setSubmitted(valueValid, !StringsKt.isBlank(it));
                    AddSentryTagDialogKt.setTagText(value, it);
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    if ((flags & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1930701819, flags, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:73)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    final MutableState expandedState = menuExpanded;
                    final MutableState key = selectedTag;
                    final MutableState keyValid = dropdownExpanded;
                    final List list = tagKeys;
                    final MutableState value = tagText;
                    final MutableState valueValid = submitted;
                    // Measure policy for the column node that holds the key box and the value
                    // input.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.k(), composer2, 0);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // Emitting a node requires an applier; invalidApplier is called when there is
                    // none.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On the first insertion a new node is created from the constructor; on later
                    // passes the existing node is reused. The measure policy, composition locals,
                    // key hash and modifier are then written into it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = Updater.a(composer2);
                    Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.c(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    // The composite key hash is reapplied only when inserting or when it differs
                    // from the stored value, so unchanged passes skip that update.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                        updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.c(updater, materializeModifier, nodeCompanion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // Reading the menu flag here ties this lambda to it, so a toggle recomposes
                    // this lambda.
                    boolean isMenuExpanded = AddSentryTagDialogKt.isMenuExpanded(expandedState);
                    composer2.startReplaceGroup(5004770);
                    Object rememberedValue6 = composer2.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedValue6 == composerCompanion.getEmpty()) {
                        // Remembered with no keys, because it captures only the menuExpanded
                        // state, whose identity does not change while the dialog is shown.
                        rememberedValue6 = (Function1) expanded -> toggleMenu(expandedState, (Boolean) expanded);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Function1 onExpandedChange = (Function1) rememberedValue6;
                    composer2.endReplaceGroup();
                    // o0_2.a receives the open flag, the toggle handler, the modifier and a
                    // TagDropdownBoxContent built from the shared key states and the name list.
                    o0_2.a(isMenuExpanded, onExpandedChange, modifierCompanion, ComposableLambdaKt.rememberComposableLambda(330611951, true, new TagDropdownBoxContent(key, keyValid, expandedState, list), composer2, 54), composer2, 3504, 0);
                    String tagTextValue = AddSentryTagDialogKt.getTagText(value);
                    // The value input is flagged as an error while its text is blank, including
                    // before the first edit.
                    boolean isError = !AddSentryTagDialogKt.isSubmitted(valueValid);
                    composer2.startReplaceGroup(-1633490746);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (rememberedValue7 == composerCompanion.getEmpty()) {
                        // Remembered without keys for the same reason as the toggle handler: it
                        // captures only remembered states.
                        rememberedValue7 = (Function1) text -> onTagChanged(valueValid, value, (String) text);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    Function1 onValueChange = (Function1) rememberedValue7;
                    composer2.endReplaceGroup();
                    // d3_2.a receives the value text, its change handler, the modifier, the fixed
                    // lambda getLambda4 and the error flag.
                    d3_2.a(tagTextValue, onValueChange, modifierCompanion, false, false, null, ComposableSingletons$AddSentryTagDialogKt.INSTANCE.getLambda4(), null, null, null, null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer2, 1573296, 0, 0, 8380344);
                    // Closes the node opened by startReusableNode and must stay paired with it.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, startRestartGroup, ((dirtyFlags >> 6) & 0xe) | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // On the normal exit, too, a restart lambda is registered that re-runs this function with
        // the captured arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, force) -> AddSentryTagDialog$lambda$9(isVisible, onAddTag, onDismissRequest, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Re-enters AddSentryTagDialog with the original arguments, after ORing 1 into changed and
     * passing it through updateChangedFlags; force is not used. The helper after it is identical
     * and serves the normal exit.
     */
    private static final Unit AddSentryTagDialog$lambda$0(boolean isVisible, Function2 onAddTag, Function0 onDismissRequest, int changed, Composer composer, int force) {
        AddSentryTagDialog(isVisible, onAddTag, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit AddSentryTagDialog$lambda$9(boolean isVisible, Function2 onAddTag, Function0 onDismissRequest, int changed, Composer composer, int force) {
        AddSentryTagDialog(isVisible, onAddTag, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * These private accessors unbox the Boolean or cast the String held by a state; a state
     * holding another type would fail with ClassCastException.
     */
    private static final boolean AddSentryTagDialog$getIsDropdownExpanded(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setIsDropdownExpanded(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    private static final boolean AddSentryTagDialog$getIsMenuExpanded(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setIsMenuExpanded(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    private static final String AddSentryTagDialog$getSelectedTag(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void AddSentryTagDialog$setSelectedTag(MutableState mutableState, String value) {
        mutableState.setValue(value);
    }

    private static final String AddSentryTagDialog$getTagText(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void AddSentryTagDialog$setTagText(MutableState mutableState, String value) {
        mutableState.setValue(value);
    }

    private static final boolean AddSentryTagDialog$getIsSubmitted(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setIsSubmitted(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Public wrappers used by the nested lambdas and the separate content classes. Each one
     * forwards to the private accessor with the matching name.
     */
    public static final boolean isSubmitted(MutableState mutableState) {
        return AddSentryTagDialog$getIsSubmitted(mutableState);
    }

    public static final void setSubmitted(MutableState mutableState, boolean value) {
        AddSentryTagDialog$setIsSubmitted(mutableState, value);
    }

    public static final String getTagText(MutableState mutableState) {
        return AddSentryTagDialog$getTagText(mutableState);
    }

    public static final void setTagText(MutableState mutableState, String value) {
        AddSentryTagDialog$setTagText(mutableState, value);
    }

    /**
     * Reads whichever Boolean state it is given; every caller passes the state named
     * dropdownExpanded, which holds key validity.
     */
    public static final boolean isDropdownExpanded(MutableState mutableState) {
        return AddSentryTagDialog$getIsDropdownExpanded(mutableState);
    }

    public static final void setDropdownExpanded(MutableState mutableState, boolean value) {
        AddSentryTagDialog$setIsDropdownExpanded(mutableState, value);
    }

    /**
     * toggleMenu, selectTag, dismissMenu and TrailingIconContent pass the menuExpanded state to
     * this pair.
     */
    public static final boolean isMenuExpanded(MutableState mutableState) {
        return AddSentryTagDialog$getIsMenuExpanded(mutableState);
    }

    public static final void setMenuExpanded(MutableState mutableState, boolean value) {
        AddSentryTagDialog$setIsMenuExpanded(mutableState, value);
    }

    /**
     * Used by submitTag to read the key and by TagDropdownBoxContent to display it.
     */
    public static final String getSelectedTag(MutableState mutableState) {
        return AddSentryTagDialog$getSelectedTag(mutableState);
    }

    public static final void setSelectedTag(MutableState mutableState, String value) {
        AddSentryTagDialog$setSelectedTag(mutableState, value);
    }
}
