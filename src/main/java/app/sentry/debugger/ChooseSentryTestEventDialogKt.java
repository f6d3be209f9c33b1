/*
 * Shows a dialog for picking a test event. While visible it remembers two pieces of state across
 * recompositions, a checkbox flag and a message string. It builds three composable lambdas
 * (confirm button, dismiss button and body) and passes them with onDismissRequest to c_2.a. The
 * body's checkbox and text field write into that state through remembered handlers. The confirm
 * handler reads the state to build a SentryTestEvent, hands it to onTestEventChosen, then calls
 * onDismissRequest. When not visible it emits nothing, and both exit paths register a restart
 * callback with the same arguments.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.text.TextStyle;

import app.sentry.model.SentryBreadcrumb;
import sentrydata.SentryTestEvent;
import app.ui.screens.ComposeButtonKt;
import app.theme.ExtendedThemeAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import o0.c_2;

public abstract class ChooseSentryTestEventDialogKt {

    /**
     * onTestEventChosen and onDismissRequest must be non-null, or the checks below throw before
     * any group is started.
     */
    public static final void ChooseSentryTestEventDialog(final boolean visible, final Function1<? super SentryTestEvent, Unit> onTestEventChosen, final Function0<Unit> onDismissRequest, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onTestEventChosen, "onTestEventChosen");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.startRestartGroup(-1552994363);
        // A flag for visible is computed only when the caller left its slot (mask 6) empty: 4 if
        // the composer sees a new value, 2 if unchanged. The callbacks use the same scheme at
        // masks 0x30 and 0x180, compared by instance.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onTestEventChosen) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // Worked case: with all three arguments unchanged, dirty = 2 | 16 | 128 = 146, and 146 &
        // 0x93 = 146, so a skipping composer skips the whole body. If visible changed, dirty = 148
        // and 148 & 0x93 = 144, so the body runs.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552994363, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog (ChooseSentryTestEventDialog.kt:31)");
            }
            // When hidden, the trace is closed and the restart group ended right here, then the
            // method returns. This means the shared endRestartGroup at the end is not reached and
            // the group is not ended twice.
            if (!visible) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope hiddenScope = restartComposer.endRestartGroup();
                if (hiddenScope != null) {
                    // Registers a callback that recomposes the dialog with the same arguments when
                    // this scope is invalidated. A null scope means no restart is needed, and the
                    // method returns either way.
                    hiddenScope.updateScope((nextComposer, force) -> restartWhenHidden(visible, onTestEventChosen,
                            onDismissRequest, changed, nextComposer, force));
                    return;
                }
                return;
            }
            // The flag is created once as mutable state starting at false and kept in the slot
            // table. Later compositions read the same object back, so the checkbox value survives
            // recomposition.
            restartComposer.startReplaceGroup(1849434622);
            Object sendAsExceptionValue = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (sendAsExceptionValue == companion.getEmpty()) {
                sendAsExceptionValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(sendAsExceptionValue);
            }
            final MutableState<Boolean> sendAsException = (MutableState<Boolean>) sendAsExceptionValue;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(1849434622);
            Object messageTextValue = restartComposer.rememberedValue();
            // The message starts empty. Like the flag, it is created only when the slot holds the
            // empty marker.
            if (messageTextValue == companion.getEmpty()) {
                messageTextValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(messageTextValue);
            }
            final MutableState<String> messageText = (MutableState<String>) messageTextValue;
            restartComposer.endReplaceGroup();
            // c_2.a receives onDismissRequest first, then the confirm, dismiss, title and body
            // lambdas, with nulls and zeros in the remaining positions. Each lambda is remembered
            // under its own key, so the same instance is reused.
            c_2.a(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(1804748925, true, new Function2() {
                // Reads both states at click time rather than at composition time, so the event
                // uses the latest typed text and checkbox value. With the flag true and text "x",
                // it sends a Breadcrumb wrapping a SentryBreadcrumb built from "x"; otherwise it
                // sends a Message holding "x".
                private static final Unit sendChosenEvent(Function1<? super SentryTestEvent, Unit> onChosen, Function0<Unit> onDismiss, MutableState<Boolean> sendAsExceptionState, MutableState<String> messageTextState) {
                    onChosen.invoke(ChooseSentryTestEventDialogKt.getFlag(sendAsExceptionState)
                            ? new SentryTestEvent.Breadcrumb(new SentryBreadcrumb(ChooseSentryTestEventDialogKt.getText(messageTextState), null, 2, null))
                            : new SentryTestEvent.Message(ChooseSentryTestEventDialogKt.getText(messageTextState)));
                    // Dismisses only after the chosen event has been delivered, so the callback
                    // receives the event before the dialog is told to close.
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                public final void renderConfirmButton(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1804748925, innerChanged, -1,
                                "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:40)");
                    }
                    innerComposer.startReplaceGroup(-1224400529);
                    // The click handler is rebuilt only when either callback changed. The two
                    // state objects are not compared because they are remembered and keep their
                    // identity. The non-short-circuit | makes both changed calls run every time,
                    // keeping slot reads in a fixed order.
                    boolean invalid = innerComposer.changed(onTestEventChosen) | innerComposer.changed(onDismissRequest);
                    Object onClickValue = innerComposer.rememberedValue();
                    if (invalid || onClickValue == Composer.Companion.getEmpty()) {
                        onClickValue = (Function0) () -> sendChosenEvent(onTestEventChosen, onDismissRequest, sendAsException, messageText);
                        innerComposer.updateRememberedValue(onClickValue);
                    }
                    Function0 onClick = (Function0) onClickValue;
                    innerComposer.endReplaceGroup();
                    // The button receives the remembered handler and the confirm content from
                    // ChooseSentryTestEventDialogSingletons; no state is passed to it directly.
                    ComposeButtonKt.button(onClick, null, false, null, null, null, null, null, null,
                            ChooseSentryTestEventDialogSingletons.INSTANCE.getConfirmButtonContent(), innerComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    renderConfirmButton((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, ComposableLambdaKt.rememberComposableLambda(-1884443589, true, new Function2() {
                public final void renderDismissButton(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1884443589, innerChanged, -1,
                                "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:57)");
                    }
                    // onDismissRequest is passed straight through as the click handler, so no
                    // remembered wrapper is needed here.
                    ComposeButtonKt.button(onDismissRequest, null, false, null, null, null, null, null, null,
                            ChooseSentryTestEventDialogSingletons.INSTANCE.getDismissButtonContent(), innerComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    renderDismissButton((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, ChooseSentryTestEventDialogSingletons.INSTANCE.getTitle(), ComposableLambdaKt.rememberComposableLambda(-975781416, true, new Function2() {
                // Both updaters go through the public setters, so every change lands in the same
                // state objects that the confirm handler later reads.
                private static final Unit updateSendAsException(MutableState<Boolean> state, boolean value) {
                    ChooseSentryTestEventDialogKt.setFlag(state, value);
                    return Unit.INSTANCE;
                }

                private static final Unit updateMessageText(MutableState<String> state, String it) {
                    // Throws if the text field reports a null string.
                    Intrinsics.checkNotNullParameter(it, "it");
                    ChooseSentryTestEventDialogKt.setText(state, it);
                    return Unit.INSTANCE;
                }

                // Emits a column whose children are a row (checkbox plus label) followed by the
                // text field, creating UI nodes directly through the composer.
                public final void renderContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-975781416, innerChanged, -1,
                                "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:67)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    Alignment.Companion alignment = Alignment.Companion;

                    // Column holding the option row and the message field
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), innerComposer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap columnLocals = innerComposer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.e(innerComposer, modifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 columnConstructor = node.getConstructor();
                    // No node can be emitted without an applier, so invalidApplier is called
                    // before any node work.
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition a node is created from the constructor. On later
                    // compositions the existing node is reused, and the setters below update it in
                    // place.
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(columnConstructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer columnUpdater = Updater.a(innerComposer);
                    Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                    Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                    Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one, which avoids a redundant update on each recomposition.
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                    }
                    Updater.c(columnUpdater, columnModifier, node.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

                    // Row with the "Send as exception" checkbox and its label
                    Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                    // Start arrangement with vertical centering places the checkbox and its label
                    // side by side on one line.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, innerComposer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap rowLocals = innerComposer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.e(innerComposer, modifier);
                    Function0 rowConstructor = node.getConstructor();
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(rowConstructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer rowUpdater = Updater.a(innerComposer);
                    Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                    Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                    Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, setRowKeyHash);
                    }
                    Updater.c(rowUpdater, rowModifier, node.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The checkbox shows the value read now. Reading the state during composition
                    // also makes this lambda recompose when the flag changes.
                    boolean checked = ChooseSentryTestEventDialogKt.getFlag(sendAsException);
                    innerComposer.startReplaceGroup(5004770);
                    Object onCheckedValue = innerComposer.rememberedValue();
                    Composer.Companion innerCompanion = Composer.Companion;
                    // Remembered without keys, because the handler only captures the remembered
                    // flag state, which never changes identity within this group.
                    if (onCheckedValue == innerCompanion.getEmpty()) {
                        onCheckedValue = (Function1) value -> updateSendAsException(sendAsException, (Boolean) value);
                        innerComposer.updateRememberedValue(onCheckedValue);
                    }
                    Function1 onCheckedChange = (Function1) onCheckedValue;
                    innerComposer.endReplaceGroup();
                    CheckboxKt.Checkbox(checked, onCheckedChange, null, false, null, null, innerComposer, 48, 60);
                    TextStyle labelStyle = ExtendedThemeAccessor.INSTANCE.getTypography(innerComposer, 6).getBody();
                    TextKt.b("Send as exception", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelStyle, innerComposer, 54, 0, 65532);
                    // Closes the row node before the text field is emitted, so the field becomes
                    // the column's second child instead of part of the row.
                    innerComposer.endNode();

                    // The field is controlled: it shows the stored message, and every edit goes
                    // back through onValueChange into messageText, which recomposes the field with
                    // the new text.
                    String message = ChooseSentryTestEventDialogKt.getText(messageText);
                    innerComposer.startReplaceGroup(5004770);
                    Object onValueChangeValue = innerComposer.rememberedValue();
                    if (onValueChangeValue == innerCompanion.getEmpty()) {
                        onValueChangeValue = (Function1) value -> updateMessageText(messageText, (String) value);
                        innerComposer.updateRememberedValue(onValueChangeValue);
                    }
                    Function1 onValueChange = (Function1) onValueChangeValue;
                    innerComposer.endReplaceGroup();
                    TextFieldKt.TextField(message, onValueChange, modifier, false, false, null,
                            ChooseSentryTestEventDialogSingletons.INSTANCE.getTextFieldLabel(), null, null, null, null, null, null,
                            false, null, null, null, false, 0, 0, null, null, null, innerComposer, 1573296, 0, 0, 8388536);
                    // Closes the column node opened at the start of this lambda. Node starts and
                    // ends must pair up exactly.
                    innerComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    renderContent((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached on the visible path and on the skip path; registers the restart callback for
        // both.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> restartWhenShown(visible, onTestEventChosen, onDismissRequest,
                    changed, nextComposer, force));
        }
    }

    /**
     * Restart target for the hidden path. It calls the dialog again with the caller's original
     * flags, passed through updateChangedFlags with the low bit set.
     */
    private static final Unit restartWhenHidden(boolean visible, Function1<? super SentryTestEvent, Unit> onTestEventChosen, Function0<Unit> onDismissRequest, int changed, Composer composer, int force) {
        ChooseSentryTestEventDialog(visible, onTestEventChosen, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final boolean readFlag(MutableState<Boolean> mutableState) {
        return mutableState.getValue();
    }

    private static final void writeFlag(MutableState<Boolean> mutableState, boolean value) {
        mutableState.setValue(value);
    }

    private static final String readText(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void writeText(MutableState<String> mutableState, String text) {
        mutableState.setValue(text);
    }

    /**
     * Makes the same call as restartWhenHidden; used by the restart callback registered at the end
     * of the dialog.
     */
    private static final Unit restartWhenShown(boolean visible, Function1<? super SentryTestEvent, Unit> onTestEventChosen, Function0<Unit> onDismissRequest, int changed, Composer composer, int force) {
        ChooseSentryTestEventDialog(visible, onTestEventChosen, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public accessors used by the nested lambdas. Each one only delegates to the matching private
     * reader or writer.
     */
    public static final boolean getFlag(MutableState<Boolean> mutableState) {
        return readFlag(mutableState);
    }

    public static final void setFlag(MutableState<Boolean> mutableState, boolean value) {
        writeFlag(mutableState, value);
    }

    public static final String getText(MutableState<String> openDialog5) {
        return readText(openDialog5);
    }

    public static final void setText(MutableState<String> openDialog5, String text) {
        writeText(openDialog5, text);
    }
}
