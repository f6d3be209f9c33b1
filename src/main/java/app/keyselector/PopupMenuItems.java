/*
 * Draws the three entries of the new-SSH-key popup: paste from clipboard, import a key file, and
 * generate a key. They sit in a column whose modifier starts from the one the popup passed in.
 * Each entry pairs a vector icon and a string resource with a remembered click lambda. Every click
 * first calls onClosePopup with false, then sends one CredentialsSelectorViewModel.UIClicksActions
 * object to onActionHandle. The class implements Function2 so it can serve as composable content;
 * invoke unpacks the composer and flags and calls drawItems.
 */
package app.keyselector;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PopupMenuItems implements Function2 {
    /**
     * The fields are set once in the constructor and read by drawItems on every pass.
     */
    final Modifier val$modifier;
    final Function1<? super Boolean, Unit> val$onClosePopup;
    final Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> val$onActionHandle;

    PopupMenuItems(Modifier modifier, Function1<? super Boolean, Unit> onClosePopup, Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> onActionHandle) {
        this.val$modifier = modifier;
        this.val$onClosePopup = onClosePopup;
        this.val$onActionHandle = onActionHandle;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        drawItems((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * When bit 1 is set, bit 0 is clear and h() returns true, K() is called and the whole column
     * is skipped.
     */
    public final void drawItems(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(-1337113726, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous>.<anonymous> (NewSshKeyPopupMenu.kt:53)");
        }
        // The popup's modifier is reused here, so anything the caller set applies both to the
        // surface and to this column.
        Modifier columnModifier = SizeKt.h(this.val$modifier, 0.0f, 1, null);
        final Function1<? super Boolean, Unit> onClosePopup = this.val$onClosePopup;
        final Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> onActionHandle = this.val$onActionHandle;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.k(), composer, 0);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> nodeConstructor = nodeCompanion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(nodeConstructor);
        } else {
            composer.r();
        }
        Composer nodeUpdater = Updater.a(composer);
        Updater.c(nodeUpdater, measurePolicy, nodeCompanion.c());
        Updater.c(nodeUpdater, localMap, nodeCompanion.e());
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.b();
        if (nodeUpdater.e() || !Intrinsics.areEqual(nodeUpdater.C(), Integer.valueOf(compositeKeyHash))) {
            nodeUpdater.s(Integer.valueOf(compositeKeyHash));
            nodeUpdater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(nodeUpdater, materializedModifier, nodeCompanion.d());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        ImageVector.Companion vectorCompanion = ImageVector.Companion;
        ImageVector pasteIcon = VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_paste_key_from_clipboard, composer, 54);
        String pasteTitle = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
        composer.U(-1633490746);
        // The paste lambda is rebuilt when T reports a change for either callback, or when C()
        // returns Composer.Companion.a(). The import and generate entries repeat the same test.
        boolean pasteChanged = composer.T(onClosePopup) | composer.T(onActionHandle);
        Object pasteAction = composer.C();
        if (pasteChanged || pasteAction == Composer.Companion.a()) {
            pasteAction = (Function0) () -> {
                return PopupMenuItems.pasteKeyClicked(onClosePopup, onActionHandle);
            };
            composer.s(pasteAction);
        }
        composer.O();
        // The defaults mask 33 (bits 0 and 5) marks the first and sixth popupItem arguments as
        // defaulted, so only the fifth, 10, is passed. Import uses 49 (bits 0, 4, 5) to default
        // both, and generate uses 17 (bits 0, 4) to pass 10 as the sixth. The changed values 24576
        // (0x6000) and 196608 (0x30000) mark exactly the slot of that explicit 10.
        KeySelectorPopupItem.popupItem(null, pasteIcon, pasteTitle, ((Function0) pasteAction)::invoke, 10, 0, composer, 24576, 33);
        ImageVector importIcon = VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_import, composer, 54);
        String importTitle = StringResources_androidKt.stringResource(R.string.import_a_key_file, composer, 6);
        composer.U(-1633490746);
        boolean importChanged = composer.T(onClosePopup) | composer.T(onActionHandle);
        Object importAction = composer.C();
        if (importChanged || importAction == Composer.Companion.a()) {
            importAction = (Function0) () -> {
                return PopupMenuItems.importKeyClicked(onClosePopup, onActionHandle);
            };
            composer.s(importAction);
        }
        composer.O();
        KeySelectorPopupItem.popupItem(null, importIcon, importTitle, ((Function0) importAction)::invoke, 0, 0, composer, 0, 49);
        ImageVector generateIcon = VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_generate_a_key, composer, 54);
        String generateTitle = StringResources_androidKt.stringResource(R.string.generate_item, composer, 6);
        composer.U(-1633490746);
        boolean generateChanged = composer.T(onClosePopup) | composer.T(onActionHandle);
        Object generateAction = composer.C();
        if (generateChanged || generateAction == Composer.Companion.a()) {
            generateAction = (Function0) () -> {
                return PopupMenuItems.generateKeyClicked(onClosePopup, onActionHandle);
            };
            composer.s(generateAction);
        }
        composer.O();
        KeySelectorPopupItem.popupItem(null, generateIcon, generateTitle, ((Function0) generateAction)::invoke, 0, 10, composer, 196608, 17);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    /**
     * Closes the popup before dispatching, so OnPasteSshKeyClicked is sent after
     * onClosePopup(false) returns.
     */
    private static final Unit pasteKeyClicked(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(false);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Same close-then-dispatch order, sending OnImportSshKeyClicked.
     */
    private static final Unit importKeyClicked(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(false);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Same close-then-dispatch order, sending OnGenerateNewSshKeyClicked.
     */
    private static final Unit generateKeyClicked(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(false);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
