/*
 * Builds the keychain "add" menu with Jetpack Compose. keychainAddEntityActions either shows
 * keychainAddBottomSheet, a modal bottom sheet, or calls
 * KeychainAddEntityItemsKt.keychainAddEntityItems at a pixel offset, depending on a check of
 * navigationSuiteType. Both composables use the Compose runtime calling convention: a Composer,
 * changed bitmasks holding a 3-bit slot per parameter, and a defaults bitmask marking the
 * parameters the caller left out. Each one compares its inputs, skips its body when nothing
 * changed, and registers a restart lambda that calls it again with the same arguments. Every row
 * in the sheet runs onDismissRequest and then its own action, and the boolean flags decide which
 * rows appear.
 */
package keychain;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.server.auditor.ssh.client.R;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.BottomSheetItemWithExtraIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the two public composables, their restart helpers and the no-op callbacks that stand in
 * for omitted click handlers.
 */
public abstract class KeychainAddComposablesKt {
    /**
     * Shows a ModalBottomSheet with one row per add action. changed carries the 3-bit slots of the
     * first ten parameters and changed1 those of the last two. Bit k of defaults marks parameter k
     * as omitted: bits 0–4 cover the flags and onDismissRequest, bit 5 covers sheetState, and bits
     * 6–11 cover the six click callbacks. For example, defaults 32 from keychainAddEntityActions
     * means sheetState is replaced by a remembered sheet state. onDismissRequest must not be null;
     * omitted callbacks become remembered no-ops, so their rows only dismiss the sheet.
     */
    public static final void keychainAddBottomSheet(final boolean hideIdentityItem, final boolean isCertificateAvailable, final boolean isBiometricKeyAvailable, final boolean isFidoKeyAvailable, final Function0<Unit> onDismissRequest, SheetState sheetState, Function0<Unit> onNewIdentityClick, Function0<Unit> onNewSshKeyClick, Function0<Unit> onNewCertificateClick, Function0<Unit> onNewCertificatePromoClick, Function0<Unit> onNewBiometricKeyClick, Function0<Unit> onNewFidoKeyClick, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty;
        int dirty1;
        final SheetState currentSheetState;
        final Function0<Unit> currentNewIdentityClick;
        final Function0<Unit> currentNewSshKeyClick;
        final Function0<Unit> currentNewCertificateClick;
        final Function0<Unit> currentNewCertificatePromoClick;
        final Function0<Unit> currentNewBiometricKeyClick;
        final Function0<Unit> currentNewFidoKeyClick;
        // Only onDismissRequest is null-checked here. sheetState and the click callbacks may
        // arrive as null when their defaults bit is set, and they are filled in further down.
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Key 26544167 identifies this call's restart group in the slot table. It is paired with
        // endRestartGroup at the end of the method on both the skip path and the compose path, so
        // every exit has to pass through that call.
        Composer startRestartGroup = composer.startRestartGroup(26544167);
        // Every parameter is handled the same way. A set defaults bit writes 6 (static) into its
        // slot. A slot the caller already filled is kept. Otherwise changed() compares the value
        // with the one stored last time and writes 4 (different) or 2 (same). Example: if
        // hideIdentityItem was false last time and is false now, slot 0 of dirty gets 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty |= startRestartGroup.changed(hideIdentityItem) ? 4 : 2;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(isCertificateAvailable) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(isBiometricKeyAvailable) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(isFidoKeyAvailable) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 16384 : 8192;
        }
        // Unlike the other parameters, an omitted sheetState is marked 65536 (value 2 in slot 5)
        // rather than static, because its real value is only created during composition. That slot
        // is cleared again once the state has been remembered.
        int sheetStateDefault = defaults & 32;
        if ((changed & 196608) == 0) {
            dirty |= (sheetStateDefault == 0 && startRestartGroup.changed(sheetState)) ? 131072 : 65536;
        }
        // Each callback slot uses the same pattern. changedInstance compares lambdas by identity,
        // so a new lambda object counts as changed even when its code is the same.
        int newIdentityDefault = defaults & 64;
        if (newIdentityDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewIdentityClick) ? 1048576 : 524288;
        }
        int newSshKeyDefault = defaults & 128;
        if (newSshKeyDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewSshKeyClick) ? 8388608 : 4194304;
        }
        int newCertificateDefault = defaults & 256;
        if (newCertificateDefault != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewCertificateClick) ? 67108864 : 33554432;
        }
        int newCertificatePromoDefault = defaults & 512;
        if (newCertificatePromoDefault != 0) {
            dirty |= 805306368;
        } else if ((805306368 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewCertificatePromoClick) ? 536870912 : 268435456;
        }
        // The eleventh and twelfth parameters start a second mask. Their slots in dirty1 begin
        // again at bit 1 (mask 6) and bit 4 (mask 48).
        int newBiometricKeyDefault = defaults & 1024;
        if (newBiometricKeyDefault != 0) {
            dirty1 = 6 | changed1;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startRestartGroup.changedInstance(onNewBiometricKeyClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int newFidoKeyDefault = defaults & 2048;
        if (newFidoKeyDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onNewFidoKeyClick) ? 32 : 16;
        }
        // The body is skipped only when bit 0 (force) is clear, the 2-bit is set in every slot,
        // and the composer allows skipping. 306783379 tests bit 0 plus the 2-bit of slots 0–9, and
        // 19 tests bit 0 plus slots 0–1 of dirty1. Example: if hideIdentityItem changed, slot 0
        // holds 4, bit 1 is 0, the test fails and the sheet recomposes.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            // Even when skipping, the incoming arguments are copied into the current* locals so
            // the restart lambda can replay this exact call.
            currentSheetState = sheetState;
            currentNewIdentityClick = onNewIdentityClick;
            currentNewSshKeyClick = onNewSshKeyClick;
            currentNewCertificateClick = onNewCertificateClick;
            currentNewCertificatePromoClick = onNewCertificatePromoClick;
            currentNewBiometricKeyClick = onNewBiometricKeyClick;
            currentNewFidoKeyClick = onNewFidoKeyClick;
        } else {
            // The defaults group brackets the code that computes omitted parameters. endDefaults
            // has to close it before any UI is emitted.
            startRestartGroup.startDefaults();
            // Bit 0 of changed is the force flag that restartKeychainAddBottomSheet sets. On a
            // restart the defaults are not recomputed unless the runtime reports them invalid,
            // because the restart passes back values that were already resolved.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                if (sheetStateDefault != 0) {
                    // An omitted sheetState is remembered with true as its first argument
                    // (skipPartiallyExpanded in Material 3), so the sheet opens fully expanded and
                    // the same state object survives recompositions.
                    sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2);
                    // -458753 is ~0x70000. It clears bits 16–18, the whole sheetState slot, so the
                    // remembered state is no longer marked as same and is treated as uncertain by
                    // the code that reads the slot.
                    dirty &= -458753;
                }
                if (newIdentityDefault != 0) {
                    // The no-op is stored once in a replaceable group and read back on later
                    // compositions. Keeping one instance keeps the changedInstance checks further
                    // down stable; building a new lambda on each composition would make them
                    // report a change.
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue = startRestartGroup.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> emptyNewIdentityClick();
                        startRestartGroup.updateRememberedValue(rememberedValue);
                    }
                    onNewIdentityClick = (Function0<Unit>) rememberedValue;
                    startRestartGroup.endReplaceableGroup();
                }
                if (newSshKeyDefault != 0) {
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue2 = startRestartGroup.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = (Function0<Unit>) () -> emptyNewSshKeyClick();
                        startRestartGroup.updateRememberedValue(rememberedValue2);
                    }
                    onNewSshKeyClick = (Function0<Unit>) rememberedValue2;
                    startRestartGroup.endReplaceableGroup();
                }
                if (newCertificateDefault != 0) {
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue3 = startRestartGroup.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = (Function0<Unit>) () -> emptyNewCertificateClick();
                        startRestartGroup.updateRememberedValue(rememberedValue3);
                    }
                    onNewCertificateClick = (Function0<Unit>) rememberedValue3;
                    startRestartGroup.endReplaceableGroup();
                }
                if (newCertificatePromoDefault != 0) {
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue4 = startRestartGroup.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = (Function0<Unit>) () -> emptyNewCertificatePromoClick();
                        startRestartGroup.updateRememberedValue(rememberedValue4);
                    }
                    onNewCertificatePromoClick = (Function0<Unit>) rememberedValue4;
                    startRestartGroup.endReplaceableGroup();
                }
                if (newBiometricKeyDefault != 0) {
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue5 = startRestartGroup.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = (Function0<Unit>) () -> emptyNewBiometricKeyClick();
                        startRestartGroup.updateRememberedValue(rememberedValue5);
                    }
                    onNewBiometricKeyClick = (Function0<Unit>) rememberedValue5;
                    startRestartGroup.endReplaceableGroup();
                }
                if (newFidoKeyDefault != 0) {
                    startRestartGroup.startReplaceableGroup(1849434622);
                    Object rememberedValue6 = startRestartGroup.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = (Function0<Unit>) () -> emptyNewFidoKeyClick();
                        startRestartGroup.updateRememberedValue(rememberedValue6);
                    }
                    onNewFidoKeyClick = (Function0<Unit>) rememberedValue6;
                    startRestartGroup.endReplaceableGroup();
                }
            } else {
                // On a forced restart with valid defaults, the defaults group is skipped. The
                // sheetState slot is still cleared so dirty matches what a first composition would
                // have produced.
                startRestartGroup.skipToGroupEnd();
                if (sheetStateDefault != 0) {
                    dirty &= -458753;
                }
            }
            // From this point the current* locals hold either the caller's arguments or the
            // resolved defaults. The content lambda and the restart lambda both read these locals.
            currentSheetState = sheetState;
            currentNewIdentityClick = onNewIdentityClick;
            currentNewSshKeyClick = onNewSshKeyClick;
            currentNewCertificateClick = onNewCertificateClick;
            currentNewCertificatePromoClick = onNewCertificatePromoClick;
            currentNewBiometricKeyClick = onNewBiometricKeyClick;
            currentNewFidoKeyClick = onNewFidoKeyClick;
            startRestartGroup.endDefaults();
            // Tracing brackets the composable body only while a trace is running. traceEventStart
            // here is paired with traceEventEnd after ModalBottomSheet returns.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26544167, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet (KeychainAddEntityActions.kt:108)");
            }
            // The content lambda is remembered under key -874773910 with tracking enabled, so it
            // is rebuilt only when what it captures changes. The flag argument that follows moves
            // onDismissRequest from slot 4 of dirty to slot 0 with (dirty >> 12) & 14, and
            // sheetState from slot 5 to slot 2 with (dirty >> 9) & 896, matching where those
            // parameters sit in ModalBottomSheet.
            ModalBottomSheetKt.ModalBottomSheet(onDismissRequest, null, currentSheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.rememberComposableLambda(-874773910, true, new Function3() {
                // Each of the six click helpers calls dismiss first and then the row's own action,
                // so the sheet is asked to close before the action runs.
                private static final Unit identityItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit fidoKeyItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit sshKeyItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit certificateItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit certificatePromoItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit biometricKeyItemClick(Function0<Unit> dismiss, Function0<Unit> action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    modalBottomSheetContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                // Emits the sheet body as a column. The rows are identity (unless hidden), SSH
                // key, either certificate or certificate promo, then biometric and FIDO keys. Each
                // row's click lambda is remembered against the callbacks it captures.
                public final void modalBottomSheetContent(ColumnScope ModalBottomSheet, Composer composer2, int contentChanged) {
                    Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                    // The body is skipped when bit 0 (force) of contentChanged is clear, bit 4 is
                    // set and the composer allows skipping. Skipping leaves the column emitted
                    // last time in place.
                    if ((contentChanged & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-874773910, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet.<anonymous> (KeychainAddEntityActions.kt:113)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The 10 dp value serves both as the column's vertical arrangement argument
                    // and as the last padding value of contentModifier.
                    float spacing = 10;
                    Arrangement.HorizontalOrVertical verticalArrangement = arrangement.m(Dp.m4232constructorimpl(spacing));
                    Modifier contentModifier = PaddingKt.m(SizeKt.wrapContentWidth$default(Modifier.Companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, Dp.m4232constructorimpl(spacing), 7, null);
                    // The column measure policy combines that arrangement with start alignment, so
                    // rows line up on the left edge.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer2, 6);
                    // The composite key hash and the composition locals are captured before the
                    // node is started, because they describe this position in the tree and are
                    // written into the node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materialize(composer2, contentModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = companion.getConstructor();
                    // A null applier means the call is not running inside a UI composition.
                    // invalidApplier is raised rather than emitting a node with nothing to attach
                    // it to.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is created only while inserting for the first time.
                    // Otherwise the existing node is reused. startNode is matched by endNode after
                    // the last row.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = Updater.m3185constructorimpl(composer2);
                    // The measure policy, composition locals, key hash and modifier are written
                    // into the node through the updater. setimpl only applies a value when it
                    // differs from the stored one.
                    Updater.m3192setimpl(updater, columnMeasurePolicy, companion.getSetMeasurePolicy());
                    Updater.m3192setimpl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    // The key hash is applied only when inserting or when the remembered hash
                    // differs. This avoids touching the node on every recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.m3192setimpl(updater, materialize, companion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // The optional identity row sits inside its own replaceable group. That way,
                    // toggling hideIdentityItem adds or removes one group instead of shifting the
                    // slots of every row after it.
                    composer2.startReplaceableGroup(-1815673513);
                    if (!hideIdentityItem) {
                        Painter identityIcon = PainterResources_androidKt.painterResource(R.drawable.ic_identity_white, composer2, 6);
                        String identityTitle = StringResources_androidKt.stringResource(R.string.new_ssh_identity_menu_item, composer2, 6);
                        composer2.startReplaceableGroup(-1633490746);
                        // Non-short-circuit | makes both changed() calls run every time. Each call
                        // reads and writes a slot, and skipping the second one would misalign
                        // every later remembered value.
                        boolean identityInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewIdentityClick);
                        Object rememberedValue7 = composer2.rememberedValue();
                        // The click lambda is rebuilt when onDismissRequest or the row's callback
                        // changed, so a click never runs a stale callback.
                        if (identityInvalid || rememberedValue7 == Composer.Companion.getEmpty()) {
                            rememberedValue7 = (Function0<Unit>) () -> identityItemClick(onDismissRequest, currentNewIdentityClick);
                            composer2.updateRememberedValue(rememberedValue7);
                        }
                        Function0<Unit> identityOnClick = (Function0<Unit>) rememberedValue7;
                        composer2.endReplaceableGroup();
                        BottomSheetItemKt.BottomSheetItem(identityIcon, null, identityTitle, identityOnClick, composer2, 0, 2);
                        // The divider separates the identity row from the key rows. It is emitted
                        // only together with the identity row, so hiding the identity row also
                        // drops the divider.
                        BottomSheetItemKt.BottomSheetHorizontalDivider(composer2, 0);
                    }
                    composer2.endReplaceableGroup();
                    Painter sshKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_key, composer2, 6);
                    String sshKeyTitle = StringResources_androidKt.stringResource(R.string.new_ssh_key, composer2, 6);
                    composer2.startReplaceableGroup(-1633490746);
                    boolean sshKeyInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewSshKeyClick);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (sshKeyInvalid || rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = (Function0<Unit>) () -> sshKeyItemClick(onDismissRequest, currentNewSshKeyClick);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    Function0<Unit> sshKeyOnClick = (Function0<Unit>) rememberedValue8;
                    composer2.endReplaceableGroup();
                    BottomSheetItemKt.BottomSheetItem(sshKeyIcon, null, sshKeyTitle, sshKeyOnClick, composer2, 0, 2);
                    // The certificate row and the promo row use different group keys, -450532339
                    // and -450154480. Flipping isCertificateAvailable therefore replaces one group
                    // with the other instead of reusing remembered values that belong to the wrong
                    // row.
                    if (isCertificateAvailable) {
                        composer2.startReplaceableGroup(-450532339);
                        Painter certificateIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_certificate, composer2, 6);
                        String certificateTitle = StringResources_androidKt.stringResource(R.string.new_ssh_certificate, composer2, 6);
                        composer2.startReplaceableGroup(-1633490746);
                        boolean certificateInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewCertificateClick);
                        Object rememberedValue9 = composer2.rememberedValue();
                        if (certificateInvalid || rememberedValue9 == Composer.Companion.getEmpty()) {
                            rememberedValue9 = (Function0<Unit>) () -> certificateItemClick(onDismissRequest, currentNewCertificateClick);
                            composer2.updateRememberedValue(rememberedValue9);
                        }
                        Function0<Unit> certificateOnClick = (Function0<Unit>) rememberedValue9;
                        composer2.endReplaceableGroup();
                        BottomSheetItemKt.BottomSheetItem(certificateIcon, null, certificateTitle, certificateOnClick, composer2, 0, 2);
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(-450154480);
                        // The promo row reuses the new_ssh_certificate title, but it calls
                        // onNewCertificatePromoClick instead of onNewCertificateClick.
                        String certificatePromoTitle = StringResources_androidKt.stringResource(R.string.new_ssh_certificate, composer2, 6);
                        composer2.startReplaceableGroup(-1633490746);
                        boolean certificatePromoInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewCertificatePromoClick);
                        Object rememberedValue10 = composer2.rememberedValue();
                        if (certificatePromoInvalid || rememberedValue10 == Composer.Companion.getEmpty()) {
                            rememberedValue10 = (Function0<Unit>) () -> certificatePromoItemClick(onDismissRequest, currentNewCertificatePromoClick);
                            composer2.updateRememberedValue(rememberedValue10);
                        }
                        Function0<Unit> certificatePromoOnClick = (Function0<Unit>) rememberedValue10;
                        composer2.endReplaceableGroup();
                        // Flags 54 are 6 | 48, which marks the two drawable ids as static in slots
                        // 0 and 1. Defaults 4 leaves the third parameter, passed here as null, at
                        // its default. ic_upgrade_vault_new is the extra icon drawn beside the
                        // certificate icon.
                        BottomSheetItemWithExtraIconKt.BottomSheetItemWithExtraIcon(R.drawable.ic_new_ssh_certificate, R.drawable.ic_upgrade_vault_new, null, certificatePromoTitle, certificatePromoOnClick, composer2, 54, 4);
                        composer2.endReplaceableGroup();
                    }
                    composer2.startReplaceableGroup(-1815622408);
                    // A single divider separates the certificate row from the key rows. It appears
                    // when at least one of the biometric or FIDO rows will follow; with neither
                    // present there is no divider.
                    if (isBiometricKeyAvailable || isFidoKeyAvailable) {
                        BottomSheetItemKt.BottomSheetHorizontalDivider(composer2, 0);
                    }
                    composer2.endReplaceableGroup();
                    composer2.startReplaceableGroup(-1815617824);
                    // The biometric row is created only when isBiometricKeyAvailable is true. Its
                    // remembered click lambda lives inside this group, so it is discarded when the
                    // flag turns false.
                    if (isBiometricKeyAvailable) {
                        Painter biometricKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_biometric_key, composer2, 6);
                        String biometricKeyTitle = StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key, composer2, 6);
                        composer2.startReplaceableGroup(-1633490746);
                        boolean biometricKeyInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewBiometricKeyClick);
                        Object rememberedValue11 = composer2.rememberedValue();
                        if (biometricKeyInvalid || rememberedValue11 == Composer.Companion.getEmpty()) {
                            rememberedValue11 = (Function0<Unit>) () -> biometricKeyItemClick(onDismissRequest, currentNewBiometricKeyClick);
                            composer2.updateRememberedValue(rememberedValue11);
                        }
                        Function0<Unit> biometricKeyOnClick = (Function0<Unit>) rememberedValue11;
                        composer2.endReplaceableGroup();
                        BottomSheetItemKt.BottomSheetItem(biometricKeyIcon, null, biometricKeyTitle, biometricKeyOnClick, composer2, 0, 2);
                    }
                    composer2.endReplaceableGroup();
                    composer2.startReplaceableGroup(-1815604067);
                    // The FIDO row follows the same pattern. It uses the ic_approve_biometric
                    // drawable and the keychain_generate_fido2_key_option title.
                    if (isFidoKeyAvailable) {
                        Painter fidoKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_approve_biometric, composer2, 6);
                        String fidoKeyTitle = StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option, composer2, 6);
                        composer2.startReplaceableGroup(-1633490746);
                        boolean fidoKeyInvalid = composer2.changed(onDismissRequest) | composer2.changed(currentNewFidoKeyClick);
                        Object rememberedValue12 = composer2.rememberedValue();
                        if (fidoKeyInvalid || rememberedValue12 == Composer.Companion.getEmpty()) {
                            rememberedValue12 = (Function0<Unit>) () -> fidoKeyItemClick(onDismissRequest, currentNewFidoKeyClick);
                            composer2.updateRememberedValue(rememberedValue12);
                        }
                        Function0<Unit> fidoKeyOnClick = (Function0<Unit>) rememberedValue12;
                        composer2.endReplaceableGroup();
                        BottomSheetItemKt.BottomSheetItem(fidoKeyIcon, null, fidoKeyTitle, fidoKeyOnClick, composer2, 0, 2);
                    }
                    composer2.endReplaceableGroup();
                    // endNode closes the column node started above. Every startReplaceableGroup in
                    // the body has been ended by this point, which keeps the group structure
                    // balanced.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54), startRestartGroup, ((dirty >> 12) & 14) | ((dirty >> 9) & 896), 384, 4090);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read during this composition can invalidate
        // it, and then no restart lambda is needed.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda replays the call with the current* values, which include resolved
            // defaults, and with the original changed, changed1 and defaults masks.
            endRestartGroup.updateScope((composer1, scopeChanged) -> restartKeychainAddBottomSheet(hideIdentityItem, isCertificateAvailable, isBiometricKeyAvailable, isFidoKeyAvailable, onDismissRequest, currentSheetState, currentNewIdentityClick, currentNewSshKeyClick, currentNewCertificateClick, currentNewCertificatePromoClick, currentNewBiometricKeyClick, currentNewFidoKeyClick, changed, changed1, defaults, composer1, scopeChanged));
        }
    }

    /**
     * A no-op used as the remembered default for onNewBiometricKeyClick. Like the other empty*
     * helpers, it turns the row's click into just a dismiss.
     */
    private static final Unit emptyNewBiometricKeyClick() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyNewFidoKeyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters keychainAddBottomSheet for a recomposition. changed | 1 sets the force bit so the
     * skip test fails and defaults are not rebuilt, and updateChangedFlags adjusts both masks for
     * a restart call.
     */
    private static final Unit restartKeychainAddBottomSheet(boolean hideIdentityItem, boolean isCertificateAvailable, boolean isBiometricKeyAvailable, boolean isFidoKeyAvailable, Function0<Unit> onDismissRequest, SheetState sheetState, Function0<Unit> onNewIdentityClick, Function0<Unit> onNewSshKeyClick, Function0<Unit> onNewCertificateClick, Function0<Unit> onNewCertificatePromoClick, Function0<Unit> onNewBiometricKeyClick, Function0<Unit> onNewFidoKeyClick, int changed, int changed1, int defaults, Composer composer, int scopeChanged) {
        keychainAddBottomSheet(hideIdentityItem, isCertificateAvailable, isBiometricKeyAvailable, isFidoKeyAvailable, onDismissRequest, sheetState, onNewIdentityClick, onNewSshKeyClick, onNewCertificateClick, onNewCertificatePromoClick, onNewBiometricKeyClick, onNewFidoKeyClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit emptyNewIdentityClick() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyNewSshKeyClick() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyNewCertificateClick() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyNewCertificatePromoClick() {
        return Unit.INSTANCE;
    }

    /**
     * Chooses how the add menu is presented. When the navigationSuiteType check passes it shows
     * keychainAddBottomSheet; otherwise it passes the paste, generate and import callbacks to
     * keychainAddEntityItems at an offset derived from density and innerPaddings. Only
     * hideIdentityItem has a default value, false. The other defaults bits only affect the slot
     * marking.
     */
    public static final void keychainAddEntityActions(boolean hideIdentityItem, final boolean isBiometricKeyAvailable, final boolean isFidoKeyAvailable, final boolean isCertificateAvailable, final String navigationSuiteType, final Function0<Unit> onDismissAddEntityClick, final Function0<Unit> onNewIdentityClick, final Function0<Unit> onNewBiometricKeyClick, final Function0<Unit> onNewFidoKeyClick, final Function0<Unit> onNewSshKeyClick, final Function0<Unit> onPasteSshKeyClick, final Function0<Unit> onPasteSshCertificateClick, final Function0<Unit> onGenerateSshKeyClick, final Function0<Unit> onImportSshKeyClick, final Function0<Unit> onImportSshCertificateClick, final Function0<Unit> onNewCertificateClick, final Function0<Unit> onNewCertificatePromoClick, final PaddingValues innerPaddings, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1;
        // Every reference parameter is null-checked on entry. Unlike in keychainAddBottomSheet, no
        // callback here is replaced by a no-op.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNewIdentityClick, "onNewIdentityClick");
        Intrinsics.checkNotNullParameter(onNewBiometricKeyClick, "onNewBiometricKeyClick");
        Intrinsics.checkNotNullParameter(onNewFidoKeyClick, "onNewFidoKeyClick");
        Intrinsics.checkNotNullParameter(onNewSshKeyClick, "onNewSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshKeyClick, "onPasteSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshCertificateClick, "onPasteSshCertificateClick");
        Intrinsics.checkNotNullParameter(onGenerateSshKeyClick, "onGenerateSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshKeyClick, "onImportSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshCertificateClick, "onImportSshCertificateClick");
        Intrinsics.checkNotNullParameter(onNewCertificateClick, "onNewCertificateClick");
        Intrinsics.checkNotNullParameter(onNewCertificatePromoClick, "onNewCertificatePromoClick");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Key -624078044 identifies this restart group. It is closed by endRestartGroup on both
        // the skip path and the compose path.
        Composer startRestartGroup = composer.startRestartGroup(-624078044);
        // dirty holds the first ten parameters (hideIdentityItem through onNewSshKeyClick) in
        // slots 0–9, and dirty1 holds the remaining eight (onPasteSshKeyClick through
        // innerPaddings) in slots 0–7. Each slot follows the same static, same or different rule
        // as in keychainAddBottomSheet.
        int hideIdentityDefault = defaults & 1;
        if (hideIdentityDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.changed(hideIdentityItem) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(isBiometricKeyAvailable) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(isFidoKeyAvailable) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(isCertificateAvailable) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(navigationSuiteType) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissAddEntityClick) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewIdentityClick) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewBiometricKeyClick) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewFidoKeyClick) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= startRestartGroup.changedInstance(onNewSshKeyClick) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startRestartGroup.changedInstance(onPasteSshKeyClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onPasteSshCertificateClick) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onGenerateSshKeyClick) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onImportSshKeyClick) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onImportSshCertificateClick) ? 16384 : 8192;
        }
        if ((32768 & defaults) != 0) {
            dirty1 |= 196608;
        } else if ((196608 & changed1) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onNewCertificateClick) ? 131072 : 65536;
        }
        if ((defaults & 65536) != 0) {
            dirty1 |= 1572864;
        } else if ((1572864 & changed1) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onNewCertificatePromoClick) ? 1048576 : 524288;
        }
        if ((defaults & 131072) != 0) {
            dirty1 |= 12582912;
        } else if ((changed1 & 12582912) == 0) {
            dirty1 |= startRestartGroup.changed(innerPaddings) ? 8388608 : 4194304;
        }
        // 4793491 tests bit 0 and the 2-bit of slots 0–7 of dirty1. Example: if only innerPaddings
        // changed, slot 7 of dirty1 holds 4 at bits 22–24 and bit 22 is 0, so 4793490 is not
        // matched and the menu recomposes with the new padding.
        if ((dirty & 306783379) == 306783378 && (4793491 & dirty1) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The default for hideIdentityItem is applied only on the compose path. The skip path
            // leaves the parameter as the caller passed it.
            if (hideIdentityDefault != 0) {
                hideIdentityItem = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-624078044, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddEntityActions (KeychainAddEntityActions.kt:49)");
            }
            // The density is read from the composition so dp values can be converted to pixels.
            // Reading it also makes this composable recompose when the density changes.
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            // When the navigationSuiteType check against t0.k_2.b.a() passes, the bottom sheet is
            // shown. Each branch has its own group key so switching between them swaps the whole
            // subtree.
            if (t0.k_2.h(navigationSuiteType, t0.k_2.b.a())) {
                startRestartGroup.startReplaceableGroup(1005313125);
                int dirtyShr6 = dirty >> 6;
                int dirtyShl3 = dirty << 3;
                int dirty1Shl9 = dirty1 << 9;
                // The dirty slots are moved to the bottom sheet's parameter order. For example,
                // (dirty >> 6) & 112 moves isCertificateAvailable from slot 3 to slot 1, and
                // (dirty1 << 9) & 234881024 moves onNewCertificateClick from slot 5 of dirty1 to
                // slot 8. Defaults 32 omits sheetState, so the sheet remembers its own state.
                keychainAddBottomSheet(hideIdentityItem, isCertificateAvailable, isBiometricKeyAvailable, isFidoKeyAvailable, onDismissAddEntityClick, null, onNewIdentityClick, onNewSshKeyClick, onNewCertificateClick, onNewCertificatePromoClick, onNewBiometricKeyClick, onNewFidoKeyClick, startRestartGroup, (dirtyShl3 & 7168) | ((dirty & 14) | (dirtyShr6 & 112) | (dirtyShl3 & 896)) | ((dirty >> 3) & 57344) | (3670016 & dirty) | (dirtyShr6 & 29360128) | (234881024 & dirty1Shl9) | (dirty1Shl9 & 1879048192), (dirty >> 21) & 126, 32);
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(1005993079);
                // Both offsets are negative pixel values, which moves the items left and up.
                // Example: at density 2, x is -40, and y is -160 minus the bottom padding in
                // pixels, so a 16 dp padding gives y = -192.
                int offsetX = -(int) density.toPx(Dp.m4232constructorimpl(20));
                // x goes into the high 32 bits, y into the low 32 bits
                long offset = IntOffset.d(((-(int) density.toPx(Dp.m4232constructorimpl(80)) - density.roundToPx(innerPaddings.calculateBottomPadding())) & 0xffffffffL) | ((long) offsetX << 32));
                // These shifts reorder the slots for keychainAddEntityItems. dirty & 1022 keeps
                // slots 0–2 (bits 1–9) because the first three flags lead both parameter lists,
                // and (dirty << 3) & 57344 moves isCertificateAvailable from slot 3 to slot 4,
                // behind the offset parameter.
                int dirty1Shl18 = dirty1 << 18;
                int dirtyShr12 = dirty >> 12;
                // The callee's third mask is 0, so every parameter is passed explicitly.
                // onNewSshKeyClick and onNewCertificateClick are not passed on this path.
                KeychainAddEntityItemsKt.keychainAddEntityItems(hideIdentityItem, isBiometricKeyAvailable, isFidoKeyAvailable, offset, isCertificateAvailable, onDismissAddEntityClick, onNewIdentityClick, onPasteSshKeyClick, onGenerateSshKeyClick, onImportSshKeyClick, onPasteSshCertificateClick, onImportSshCertificateClick, onNewCertificatePromoClick, onNewBiometricKeyClick, onNewFidoKeyClick, startRestartGroup, (dirty & 1022) | ((dirty << 3) & 57344) | (458752 & dirty) | (3670016 & dirty) | ((dirty1 << 21) & 29360128) | (234881024 & dirty1Shl18) | (dirty1Shl18 & 1879048192), ((dirty1 >> 3) & 14) | ((dirty1 >> 9) & 112) | ((dirty1 >> 12) & 896) | (dirtyShr12 & 7168) | (dirtyShr12 & 57344), 0);
                startRestartGroup.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Same restart registration as in the bottom sheet. The lambda replays this call with the
        // original masks.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // hideIdentityItem may have been reassigned by the default above. It is copied into a
            // final local so the lambda captures the value actually used in this composition.
            final boolean currentHideIdentityItem = hideIdentityItem;
            endRestartGroup.updateScope((composer1, scopeChanged) -> restartKeychainAddEntityActions(currentHideIdentityItem, isBiometricKeyAvailable, isFidoKeyAvailable, isCertificateAvailable, navigationSuiteType, onDismissAddEntityClick, onNewIdentityClick, onNewBiometricKeyClick, onNewFidoKeyClick, onNewSshKeyClick, onPasteSshKeyClick, onPasteSshCertificateClick, onGenerateSshKeyClick, onImportSshKeyClick, onImportSshCertificateClick, onNewCertificateClick, onNewCertificatePromoClick, innerPaddings, changed, changed1, defaults, composer1, scopeChanged));
        }
    }

    /**
     * Re-enters keychainAddEntityActions for a recomposition. changed | 1 sets the force bit so
     * the skip test fails, and both masks pass through updateChangedFlags before the call.
     */
    private static final Unit restartKeychainAddEntityActions(boolean hideIdentityItem, boolean isBiometricKeyAvailable, boolean isFidoKeyAvailable, boolean isCertificateAvailable, String navigationSuiteType, Function0<Unit> onDismissAddEntityClick, Function0<Unit> onNewIdentityClick, Function0<Unit> onNewBiometricKeyClick, Function0<Unit> onNewFidoKeyClick, Function0<Unit> onNewSshKeyClick, Function0<Unit> onPasteSshKeyClick, Function0<Unit> onPasteSshCertificateClick, Function0<Unit> onGenerateSshKeyClick, Function0<Unit> onImportSshKeyClick, Function0<Unit> onImportSshCertificateClick, Function0<Unit> onNewCertificateClick, Function0<Unit> onNewCertificatePromoClick, PaddingValues innerPaddings, int changed, int changed1, int defaults, Composer composer, int scopeChanged) {
        keychainAddEntityActions(hideIdentityItem, isBiometricKeyAvailable, isFidoKeyAvailable, isCertificateAvailable, navigationSuiteType, onDismissAddEntityClick, onNewIdentityClick, onNewBiometricKeyClick, onNewFidoKeyClick, onNewSshKeyClick, onPasteSshKeyClick, onPasteSshCertificateClick, onGenerateSshKeyClick, onImportSshKeyClick, onImportSshCertificateClick, onNewCertificateClick, onNewCertificatePromoClick, innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
