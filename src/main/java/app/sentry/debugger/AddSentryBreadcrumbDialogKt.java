/*
 * Composes a form for adding a breadcrumb. It has a free-text message field, a second field that
 * can be typed into or filled from a dropdown offering "host" and "port", and confirm and cancel
 * buttons. AddSentryBreadcrumbDialog remembers five MutableState values: the message text and its
 * non-blank flag, the dropdown text and its non-blank flag, and whether the menu is open. It
 * passes the three dropdown states to BreadcrumbMenuBoxContent, which hands them on to
 * BreadcrumbMenuTrailingIcon and BreadcrumbMenuContent, and those classes touch the shared state
 * only through the public accessors of AddSentryBreadcrumbDialogKt. Confirming calls
 * onAddBreadcrumb with the message and the dropdown value, then onDismissRequest, and does so only
 * when both flags are true.
 */
package app.sentry.debugger;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import d1.ComposableLambda;
import d1.ComposableLambdaKt;

import kotlin.Unit;

import e2.MeasurePolicy;

import kotlin.collections.CollectionsKt;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import java.util.List;

import kotlin.text.StringsKt;

import o0.AndroidAlertDialog_androidKt;
import o0.AndroidMenu_androidKt;
import o0.ExposedDropdownMenuBoxScope;
import o0.ExposedDropdownMenuDefaults;
import o0.ExposedDropdownMenu_androidKt;
import o0.MenuAnchorType;
import o0.TextFieldKt;
import o0.TextKt;

import app.ui.screens.ComposeButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;


import x.Arrangement;
import x.ColumnKt;
import x.ColumnScope;
import x.ColumnScopeInstance;

/**
 * Holds the composable entry point, its two restart helpers and a getter/setter pair for each
 * remembered state. The class is abstract and has only static members, so it is never
 * instantiated.
 */
public abstract class AddSentryBreadcrumbDialogKt {
    /**
     * visible gates all content. onAddBreadcrumb receives (message, dropdown value).
     * onDismissRequest is used by the cancel button, after a successful add, and as the first
     * argument of AndroidAlertDialog_androidKt.a. $changed carries what the caller already knows
     * about which arguments changed.
     */
    public static final void AddSentryBreadcrumbDialog(boolean visible, Function2<? super String, ? super String, Unit> onAddBreadcrumb, Function0<Unit> onDismissRequest, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(onAddBreadcrumb, "onAddBreadcrumb");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens the restart group that endRestartGroup closes on every path, including the early
        // return for the hidden case.
        Composer composer = $composer.startRestartGroup(-94783514);
        int $dirty = $changed;
        // For each argument whose change state the caller left undetermined, the composer is asked
        // and the answer is recorded in $dirty. visible is compared by value, the two callbacks by
        // instance.
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(visible) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changedInstance(onAddBreadcrumb) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // The body is skipped only when none of the three arguments is reported changed and the
        // composer allows skipping. The previously emitted content then stays in place.
        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-94783514, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog (AddSentryBreadcrumbDialog.kt:32)");
            }
            // When hidden, the group ends before any state is remembered, but a restart is still
            // registered, so a later change of visible can recompose this function. The remember
            // calls below are not reached in such a pass, so their values leave the composition
            // and both fields start empty when the dialog is shown again.
            if (!visible) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope hiddenScope = composer.endRestartGroup();
                // A restart is registered only when endRestartGroup returns a scope; either way
                // nothing else is composed.
                if (hiddenScope != null) {
                    hiddenScope.updateScope((updatedComposer, force) -> restartHidden(visible, onAddBreadcrumb, onDismissRequest, $changed, (Composer) updatedComposer, (Integer) force));
                    return;
                }
                return;
            }
            // Every remember block here follows the same pattern: read the slot and create the
            // state only if the slot is still empty, so the same MutableState object survives
            // recompositions. hasText starts false, which marks the message field as an error
            // until non-blank text arrives.
            composer.startReplaceGroup(1849434622);
            Object rememberedHasText = composer.rememberedValue();
            if (rememberedHasText == Composer.Companion.getEmpty()) {
                rememberedHasText = SnapshotStateKt.mutableStateOf$default(Boolean.valueOf(false), null, 2, null);
                composer.updateRememberedValue(rememberedHasText);
            }
            MutableState hasText$delegate = (MutableState) rememberedHasText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // Holds the message text shown by the first field and passed first to onAddBreadcrumb,
            // despite its name. It starts as an empty string.
            Object rememberedSelectedText = composer.rememberedValue();
            if (rememberedSelectedText == Composer.Companion.getEmpty()) {
                rememberedSelectedText = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                composer.updateRememberedValue(rememberedSelectedText);
            }
            MutableState selectedText$delegate = (MutableState) rememberedSelectedText;
            composer.endReplaceGroup();
            // The fixed dropdown choices. The list is rebuilt on every composition, but it is only
            // read by the menu content, which iterates it in order.
            final List items = CollectionsKt.listOf(new String[]{"host", "port"});
            composer.startReplaceGroup(1849434622);
            // Non-blank flag for the dropdown field. It is false initially, so confirm does
            // nothing until that field has content.
            Object rememberedValid = composer.rememberedValue();
            if (rememberedValid == Composer.Companion.getEmpty()) {
                rememberedValid = SnapshotStateKt.mutableStateOf$default(Boolean.valueOf(false), null, 2, null);
                composer.updateRememberedValue(rememberedValid);
            }
            MutableState valid$delegate = (MutableState) rememberedValid;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // Text of the dropdown field, written both by typing and by picking a menu entry.
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == Composer.Companion.getEmpty()) {
                rememberedText = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState text$delegate = (MutableState) rememberedText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // Whether the dropdown menu is open; it starts closed.
            Object rememberedExpanded = composer.rememberedValue();
            if (rememberedExpanded == Composer.Companion.getEmpty()) {
                rememberedExpanded = SnapshotStateKt.mutableStateOf$default(Boolean.valueOf(false), null, 2, null);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableState expanded$delegate = (MutableState) rememberedExpanded;
            composer.endReplaceGroup();
            // Confirm slot, a composable lambda remembered under its own key so that its identity
            // stays stable across recompositions.
            Function2 confirmButton = ComposableLambdaKt.rememberComposableLambda(-644485986, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-644485986, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:49)");
                    }
                    composer.startReplaceGroup(-1224400529);
                    // The click handler is rebuilt whenever either callback changes, so it never
                    // calls a stale onAddBreadcrumb or onDismissRequest.
                    boolean invalid = composer.changed(onAddBreadcrumb) | composer.changed(onDismissRequest);
                    Object rememberedOnClick = composer.rememberedValue();
                    if (invalid || rememberedOnClick == Composer.Companion.getEmpty()) {
                        // Adds the breadcrumb only when both fields hold non-blank text
                        rememberedOnClick = (Function0) () -> {
                            // Example: message "boot" and dropdown "host" give hasText and valid
                            // both true, so onAddBreadcrumb("boot", "host") runs and then
                            // onDismissRequest. If the message is "   ", hasText is false, nothing
                            // is called and the form stays open. The values are read before
                            // dismissal is requested.
                            if (getHasText(hasText$delegate) && getValid(valid$delegate)) {
                                onAddBreadcrumb.invoke(getSelectedText(selectedText$delegate), getText(text$delegate));
                                onDismissRequest.invoke();
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedOnClick);
                    }
                    Function0 onClick = (Function0) rememberedOnClick;
                    composer.endReplaceGroup();
                    // The button's label is a shared composable taken from the singleton holder;
                    // onClick is the remembered handler built above.
                    ComposeButtonKt.button(onClick, null, false, null, null, null, null, null, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getAddButton(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // Cancel slot. Its button calls onDismissRequest directly, so cancelling never reaches
            // onAddBreadcrumb and ignores both validity flags.
            Function2 dismissButton = ComposableLambdaKt.rememberComposableLambda(-2012946596, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2012946596, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:59)");
                    }
                    ComposeButtonKt.button(onDismissRequest, null, false, null, null, null, null, null, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getCancelButton(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // The title is a ready-made composable from the singleton holder, so nothing is
            // remembered for it here.
            Function2 title = AddSentryBreadcrumbDialogSingletons.INSTANCE.getTitle();
            // Body slot: the message field sits above the dropdown box, and both read and write
            // the states remembered by the enclosing function.
            Function2 text = ComposableLambdaKt.rememberComposableLambda(229329785, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(229329785, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:69)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Column holding the free text field and the dropdown box
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The key hash and the composition locals are captured before the node is
                    // created, so that they can be applied to it below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    // The layout node is created on first insertion and reused on later
                    // recompositions. The measure policy, composition locals and modifier are then
                    // written through the updater.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.a(composer);
                    Updater.c(nodeComposer, columnMeasurePolicy, companion.getSetMeasurePolicy());
                    Updater.c(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    // The composite key hash is reapplied only while inserting or when it differs
                    // from the value remembered for this node, which avoids redundant writes.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.c(nodeComposer, modifier, companion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    String selectedText = getSelectedText(selectedText$delegate);
                    // isError is the inverse of hasText, so the message field shows error styling
                    // whenever its text is blank, including before any typing.
                    boolean isError = !getHasText(hasText$delegate);
                    composer.startReplaceGroup(-1633490746);
                    Object rememberedOnValueChange = composer.rememberedValue();
                    // Remembered without keys, because the handler touches only remembered states
                    // whose identities never change. The flag is written before the text. Example:
                    // for "  " isBlank is true, so hasText becomes false while the field still
                    // shows the two spaces.
                    if (rememberedOnValueChange == Composer.Companion.getEmpty()) {
                        rememberedOnValueChange = (Function1) value -> {
                            String it = (String) value;
                            Intrinsics.checkNotNullParameter(it, "it");
                            setHasText(hasText$delegate, !StringsKt.isBlank(it));
                            setSelectedText(selectedText$delegate, it);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedOnValueChange);
                    }
                    Function1 onValueChange = (Function1) rememberedOnValueChange;
                    composer.endReplaceGroup();
                    // Message field: it shows selectedText, reports edits through the handler
                    // above and receives isError so a blank message is styled as an error.
                    TextFieldKt.TextField(selectedText, onValueChange, modifierCompanion, false, false, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getMessageHint(), null, null, null, null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8380344);
                    boolean expanded = getExpanded(expanded$delegate);
                    composer.startReplaceGroup(5004770);
                    Object rememberedOnExpandedChange = composer.rememberedValue();
                    // The callback's argument is ignored and each call flips expanded. For
                    // example, false becomes true, and a second call closes the menu again.
                    if (rememberedOnExpandedChange == Composer.Companion.getEmpty()) {
                        rememberedOnExpandedChange = (Function1) value -> {
                            setExpanded(expanded$delegate, !getExpanded(expanded$delegate));
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedOnExpandedChange);
                    }
                    Function1 onExpandedChange = (Function1) rememberedOnExpandedChange;
                    composer.endReplaceGroup();
                    // The box content receives the three dropdown-related states and the item
                    // list, and it builds both the anchor field and the menu.
                    ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifierCompanion, ComposableLambdaKt.rememberComposableLambda(657531245, true, new BreadcrumbMenuBoxContent(text$delegate, valid$delegate, expanded$delegate, items), composer, 54), composer, 3504, 0);
                    // Closes the column node opened above; the node must be ended after all of its
                    // children have been composed.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // Hands over onDismissRequest and the confirm, dismiss, title and body slots. The bits
            // of $dirty recorded for onDismissRequest are shifted and passed along with fixed
            // flags.
            AndroidAlertDialog_androidKt.a(onDismissRequest, confirmButton, null, dismissButton, null, title, text, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, ($dirty >> 6) & 14 | 1772592, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached after both the skipped path and the rendered path. It registers restart so this
        // scope can recompose on its own with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((updatedComposer, force) -> restart(visible, onAddBreadcrumb, onDismissRequest, $changed, (Composer) updatedComposer, (Integer) force));
        }
    }

    /**
     * Restart callback registered on the hidden path. It re-enters AddSentryBreadcrumbDialog with
     * the captured arguments, passing the original flags through updateChangedFlags.
     */
    private static final Unit restartHidden(boolean visible, Function2<? super String, ? super String, Unit> onAddBreadcrumb, Function0<Unit> onDismissRequest, int $changed, Composer composer, int force) {
        AddSentryBreadcrumbDialog(visible, onAddBreadcrumb, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart callback for the visible and skipped paths. It behaves exactly like restartHidden
     * and differs only in which registration uses it.
     */
    private static final Unit restart(boolean visible, Function2<? super String, ? super String, Unit> onAddBreadcrumb, Function0<Unit> onDismissRequest, int $changed, Composer composer, int force) {
        AddSentryBreadcrumbDialog(visible, onAddBreadcrumb, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public reader for the dropdown field's text, used by the helper classes below. It forwards
     * to the private reader.
     */
    public static final String getText(MutableState<String> text$delegate) {
        return readText(text$delegate);
    }

    /**
     * Public writer for the dropdown field's text. Callers set valid first and then call this, so
     * both values stay paired.
     */
    public static final void setText(MutableState<String> text$delegate, String value) {
        writeText(text$delegate, value);
    }

    private static final String readText(MutableState<String> text$delegate) {
        return text$delegate.getValue();
    }

    private static final void writeText(MutableState<String> text$delegate, String value) {
        text$delegate.setValue(value);
    }

    /**
     * Reports whether the menu is open. The trailing icon, the menu box and the menu call all read
     * it, so changing it recomposes each of them.
     */
    public static final boolean getExpanded(MutableState<Boolean> expanded$delegate) {
        return readExpanded(expanded$delegate);
    }

    /**
     * Sets the menu state. The box handler toggles it; the dismiss handler and item clicks set it
     * to false.
     */
    public static final void setExpanded(MutableState<Boolean> expanded$delegate, boolean value) {
        writeExpanded(expanded$delegate, value);
    }

    private static final boolean readExpanded(MutableState<Boolean> expanded$delegate) {
        // Unboxes the stored Boolean. The state is created with Boolean.valueOf(false) and written
        // only through Boolean.valueOf, so this never unboxes null.
        return expanded$delegate.getValue().booleanValue();
    }

    private static final void writeExpanded(MutableState<Boolean> expanded$delegate, boolean value) {
        expanded$delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * Non-blank flag for the message field. Only the message field's change handler writes it, and
     * the confirm handler and the error styling read it.
     */
    public static final boolean getHasText(MutableState<Boolean> hasText$delegate) {
        return readHasText(hasText$delegate);
    }

    public static final void setHasText(MutableState<Boolean> hasText$delegate, boolean value) {
        writeHasText(hasText$delegate, value);
    }

    private static final boolean readHasText(MutableState<Boolean> hasText$delegate) {
        return hasText$delegate.getValue().booleanValue();
    }

    private static final void writeHasText(MutableState<Boolean> hasText$delegate, boolean value) {
        hasText$delegate.setValue(Boolean.valueOf(value));
    }

    /**
     * Returns the message text. The first field displays it, and the confirm handler passes it
     * first to onAddBreadcrumb.
     */
    public static final String getSelectedText(MutableState<String> selectedText$delegate) {
        return readSelectedText(selectedText$delegate);
    }

    public static final void setSelectedText(MutableState<String> selectedText$delegate, String value) {
        writeSelectedText(selectedText$delegate, value);
    }

    private static final String readSelectedText(MutableState<String> selectedText$delegate) {
        return selectedText$delegate.getValue();
    }

    private static final void writeSelectedText(MutableState<String> selectedText$delegate, String value) {
        selectedText$delegate.setValue(value);
    }

    /**
     * Non-blank flag for the dropdown field. It is recomputed on every keystroke and on every menu
     * pick, and it gates confirm together with hasText.
     */
    public static final boolean getValid(MutableState<Boolean> valid$delegate) {
        return readValid(valid$delegate);
    }

    public static final void setValid(MutableState<Boolean> valid$delegate, boolean value) {
        writeValid(valid$delegate, value);
    }

    private static final boolean readValid(MutableState<Boolean> valid$delegate) {
        return valid$delegate.getValue().booleanValue();
    }

    private static final void writeValid(MutableState<Boolean> valid$delegate, boolean value) {
        valid$delegate.setValue(Boolean.valueOf(value));
    }
}

/**
 * Content of the ExposedDropdownMenuBox: an editable field plus the menu of choices. It holds the
 * same MutableState objects the dialog remembered, so every write made here is seen by the confirm
 * handler.
 */
final class BreadcrumbMenuBoxContent implements Function3 {
    final MutableState text$delegate;
    final MutableState valid$delegate;
    final MutableState expanded$delegate;
    final List items;

    BreadcrumbMenuBoxContent(MutableState text$delegate, MutableState valid$delegate, MutableState expanded$delegate, List items) {
        this.text$delegate = text$delegate;
        this.valid$delegate = valid$delegate;
        this.expanded$delegate = expanded$delegate;
        this.items = items;
    }

    public final void invoke(ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // If the caller left the scope's change state undetermined, the composer compares it, by
        // equality or by instance depending on the flag the caller set.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed($this$ExposedDropdownMenuBox) : composer.changedInstance($this$ExposedDropdownMenuBox)) ? 4 : 2;
        }
        // Skips only when the scope is unchanged and the composer allows skipping.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(657531245, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:92)");
        }
        String text = AddSentryBreadcrumbDialogKt.getText(text$delegate);
        // isError is the inverse of valid, so the field is styled as an error until it holds
        // non-blank text, whether typed or picked.
        boolean isError = !AddSentryBreadcrumbDialogKt.getValid(valid$delegate);
        Modifier anchorModifier = $this$ExposedDropdownMenuBox.d(Modifier.Companion, MenuAnchorType.Companion.a(), true);
        composer.startReplaceGroup(-1633490746);
        Object rememberedOnValueChange = composer.rememberedValue();
        // Typing is accepted as well as picking. Any string is stored and valid is recomputed, so
        // "22" gives valid true even though it is not one of the items.
        if (rememberedOnValueChange == Composer.Companion.getEmpty()) {
            rememberedOnValueChange = (Function1) value -> {
                String it = (String) value;
                Intrinsics.checkNotNullParameter(it, "it");
                AddSentryBreadcrumbDialogKt.setValid(valid$delegate, !StringsKt.isBlank(it));
                AddSentryBreadcrumbDialogKt.setText(text$delegate, it);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedOnValueChange);
        }
        Function1 onValueChange = (Function1) rememberedOnValueChange;
        composer.endReplaceGroup();
        // The trailing icon lambda captures only expanded, so its indicator follows the menu
        // state.
        TextFieldKt.TextField(text, onValueChange, anchorModifier, false, false, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getDropdownLabel(), null, null, ComposableLambdaKt.rememberComposableLambda(2046085076, true, new BreadcrumbMenuTrailingIcon(expanded$delegate), composer, 54), null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
        boolean expanded = AddSentryBreadcrumbDialogKt.getExpanded(expanded$delegate);
        composer.startReplaceGroup(5004770);
        Object rememberedOnDismiss = composer.rememberedValue();
        // Dismissing the menu only closes it; the text and the valid flag keep their current
        // values.
        if (rememberedOnDismiss == Composer.Companion.getEmpty()) {
            rememberedOnDismiss = (Function0) () -> {
                AddSentryBreadcrumbDialogKt.setExpanded(expanded$delegate, false);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedOnDismiss);
        }
        Function0 onDismiss = (Function0) rememberedOnDismiss;
        composer.endReplaceGroup();
        // The call on the box scope receives expanded, the close handler and the item content,
        // which shares the valid, text and expanded states.
        $this$ExposedDropdownMenuBox.a(expanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null,
                ComposableLambdaKt.rememberComposableLambda(1882174831, true, new BreadcrumbMenuContent(items, valid$delegate, text$delegate, expanded$delegate), composer, 54), composer, 48,
                ExposedDropdownMenuBoxScope.$stable << 3 | 6 | changed << 3 & 112, 1020);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Bridge for the generic Function3 interface: it casts the arguments, unboxes the flags and
     * delegates to the typed invoke.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ExposedDropdownMenuBoxScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

/**
 * Trailing icon for the dropdown field. It reads only expanded, so it recomposes when the menu
 * opens or closes.
 */
final class BreadcrumbMenuTrailingIcon implements Function2 {
    final MutableState expanded$delegate;

    BreadcrumbMenuTrailingIcon(MutableState expanded$delegate) {
        this.expanded$delegate = expanded$delegate;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2046085076, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:100)");
        }
        // The current expanded value is passed to the default trailing icon, and the remaining
        // parameters are left to its defaults.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(AddSentryBreadcrumbDialogKt.getExpanded(expanded$delegate), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

/**
 * Menu content: one DropdownMenuItem for each entry in items, in list order, each able to write
 * the shared text, valid and expanded states.
 */
final class BreadcrumbMenuContent implements Function3 {
    final List items;
    final MutableState valid$delegate;
    final MutableState text$delegate;
    final MutableState expanded$delegate;

    BreadcrumbMenuContent(List items, MutableState valid$delegate, MutableState text$delegate, MutableState expanded$delegate) {
        this.items = items;
        this.valid$delegate = valid$delegate;
        this.text$delegate = text$delegate;
        this.expanded$delegate = expanded$delegate;
    }

    public final void invoke(ColumnScope $this$ExposedDropdownMenu, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenu, "$this$ExposedDropdownMenu");
        // Skips only when the composer allows it and the flags report nothing changed.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1882174831, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:114)");
        }
        // With the list built by the dialog this loop runs twice, for "host" and then "port", and
        // each pass builds that entry's label lambda and click handler.
        for (String item : (Iterable<String>) items) {
            ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(-394330385, true, new BreadcrumbMenuItemText(item), composer, 54);
            composer.startReplaceGroup(-1224400529);
            // The handler is rebuilt when the item differs from the one remembered for this
            // position, so each entry writes its own string.
            boolean invalid = composer.changed(item);
            Object rememberedOnClick = composer.rememberedValue();
            if (invalid || rememberedOnClick == Composer.Companion.getEmpty()) {
                // Picking an item fills the field and closes the menu
                rememberedOnClick = (Function0) () -> {
                    // Example: picking "port" sets valid true, the text to "port" and expanded
                    // false, so the menu closes with a valid value in place.
                    AddSentryBreadcrumbDialogKt.setValid(valid$delegate, !StringsKt.isBlank(item));
                    AddSentryBreadcrumbDialogKt.setText(text$delegate, item);
                    AddSentryBreadcrumbDialogKt.setExpanded(expanded$delegate, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedOnClick);
            }
            Function0 onClick = (Function0) rememberedOnClick;
            composer.endReplaceGroup();
            // The entry's label lambda and its remembered click handler are passed to
            // DropdownMenuItem.
            AndroidMenu_androidKt.DropdownMenuItem(itemText, onClick, Modifier.Companion, null, null, false, null, null, null, composer, 390, 504);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

/**
 * Label composable for one menu entry; it keeps the item string it was created with and nothing
 * else.
 */
final class BreadcrumbMenuItemText implements Function2 {
    final String item;

    BreadcrumbMenuItemText(String item) {
        this.item = item;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-394330385, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:116)");
        }
        // The captured item string is passed as the first argument to TextKt.b.
        TextKt.b(item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
