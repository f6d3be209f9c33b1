/*
 * Shows a modal bottom sheet for entering a name and value pair. Its title reads as an edit when
 * both starting strings are non-empty, and as a new entry otherwise. The outer function fills in
 * defaulted arguments, keeps two text states seeded from initialName and initialValue, and hands
 * q1_2.a a content lambda built by d_2.d. That lambda lays out a column holding a title, two
 * StyledTextField inputs that write into the shared states, and an accent button that is enabled
 * only while both states are non-empty. A click passes the current name and value to onConfirm,
 * and dismissing calls onDismissRequest.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import app.ui.screens.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import ui.compose.components.StyledTextField;

import d1.d_2;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;

import o0.f3_2;
import o0.q1_2;
import o0.w2_2;

import q2.v0_2;

import st.a_2;
import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.b_2;
import x.g_2;

/**
 * Holds the dialog function and four private accessors; the accessors are the only code here that
 * reads or writes the two text states, and each call reads the state afresh rather than keeping a
 * copy.
 */
public final class CreateEnvironmentVariableDialogKt {
    /**
     * $default has one bit per omitted argument: 1 onDismissRequest, 2 sheetState, 4 initialName,
     * 8 initialValue, 16 onConfirm. For example $default = 12 leaves both strings empty, so the
     * sheet opens with the new-variable title and a disabled button. $changed holds three bits per
     * argument in the same order, starting at bit 1, and is merged into $dirty below.
     */
    public static final void CreateEnvironmentVariableDialog(final a_2 onDismissRequest,
                                                             w2_2 sheetState,
                                                             String initialName,
                                                             String initialValue,
                                                             final st.p_2 onConfirm,
                                                             androidx.compose.runtime.l_2 $composer,
                                                             final int $changed,
                                                             final int $default) {
        t_2.f(onDismissRequest, "onDismissRequest");
        t_2.f(onConfirm, "onConfirm");
        $composer = $composer.g(-1167141588);
        // Collects which arguments changed so recomposition can be skipped when nothing did
        int $dirty = $changed;
        // Each argument owns a three-bit slot: onDismissRequest at 6/4/2, sheetState at 48/32/16,
        // initialName at 384/256/128, initialValue at 3072/2048/1024 and onConfirm at
        // 24576/16384/8192. A slot is asked of $composer only when the caller left it empty, and a
        // defaulted argument gets the full slot value instead.
        if (($default & 1) != 0) $dirty |= 6;
        else if (($changed & 6) == 0) $dirty |= $composer.E(onDismissRequest) ? 4 : 2;
        // sheetState is handled apart from the others: $composer is asked about it only when the
        // caller supplied it, and otherwise the slot records 16 even though a default is about to
        // be made.
        if (($changed & 48) == 0) $dirty |= ($default & 2) == 0 && $composer.T(sheetState) ? 32 : 16;
        if (($default & 4) != 0) $dirty |= 384;
        else if (($changed & 384) == 0) $dirty |= $composer.T(initialName) ? 256 : 128;
        if (($default & 8) != 0) $dirty |= 3072;
        else if (($changed & 3072) == 0) $dirty |= $composer.T(initialValue) ? 2048 : 1024;
        if (($default & 16) != 0) $dirty |= 24576;
        else if (($changed & 24576) == 0) $dirty |= $composer.E(onConfirm) ? 16384 : 8192;
        // 9363 masks bit 0 plus the low bit of each slot, and the result equals 9362 only when bit
        // 0 is clear and every slot has that bit set, for example when the five checks gave 2, 16,
        // 128, 1024 and 8192 (sum 9362). Only then, and only if $composer.h() is true, is the body
        // bypassed.
        if (($dirty & 9363) == 9362 && $composer.h()) $composer.K();
        else {
            $composer.F();
            // Defaults are filled in when bit 0 of $changed is clear or $composer.M() holds; in
            // the other branch a defaulted sheetState still has its slot cleared, but no values
            // are assigned.
            if (($changed & 1) == 0 || $composer.M()) {
                if (($default & 2) != 0) {
                    sheetState = q1_2.l(true, null, $composer, 6, 2);
                    // -113 is ~112, which clears the sheetState slot (bits 4 to 6) because the
                    // value just made did not come from the caller; the shift at the q1_2.a call
                    // then passes zeros for it.
                    $dirty = $dirty & -113;
                }
                // Empty defaults make isEdited false and keep canConfirm false until the user
                // types into both fields.
                if (($default & 4) != 0) initialName = "";
                if (($default & 8) != 0) initialValue = "";
            } else {
                $composer.K();
                if (($default & 2) != 0) $dirty = $dirty & -113;
            }
            $composer.v();
            if (androidx.compose.runtime.o_2.J()) androidx.compose.runtime.o_2.R(-1167141588, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.CreateEnvironmentVariableDialog (CreateEnvironmentVariableDialog.kt:40)");
            $composer.U(1849434622);
            // The name state is built only when the cached slot holds the companion's a() marker,
            // so it is seeded from initialName once; a later call with a different initialName
            // does not overwrite text already typed.
            Object rememberedName = $composer.C();
            androidx.compose.runtime.l_2.a_2 composerCompanion = androidx.compose.runtime.l_2.a;
            if (rememberedName == composerCompanion.a()) {
                rememberedName = androidx.compose.runtime.p3_2.j(initialName, null, 2, null);
                $composer.s(rememberedName);
            }
            final androidx.compose.runtime.q1_2 nameState = (androidx.compose.runtime.q1_2) rememberedName;
            $composer.O();
            $composer.U(1849434622);
            // The value text is seeded once in the same way, in its own group opened with the same
            // number.
            Object rememberedValue = $composer.C();
            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = androidx.compose.runtime.p3_2.j(initialValue, null, 2, null);
                $composer.s(rememberedValue);
            }
            final androidx.compose.runtime.q1_2 valueState = (androidx.compose.runtime.q1_2) rememberedValue;
            $composer.O();
            // Both starting strings must be non-empty: ("PATH", "/usr/bin") gives the edit title,
            // while ("PATH", "") still gives the new-variable title. It is computed from the
            // arguments, not from the live states, so typing never switches the title.
            boolean isEdited = initialName.length() > 0 && initialValue.length() > 0;
            $composer.U(5004770);
            // ($dirty & 14) == 4 means the onDismissRequest slot recorded 4, and in that case the
            // wrapper is rebuilt; with 2 or the default 6 the stored wrapper is reused unless the
            // slot is still empty.
            boolean dismissChanged = ($dirty & 14) == 4;
            Object rememberedDismiss = $composer.C();
            if (dismissChanged || rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = (a_2) () -> {
                    onDismissRequest.a();
                    return m0_2.a;
                };
                $composer.s(rememberedDismiss);
            }
            a_2 onDismiss = (a_2) rememberedDismiss;
            $composer.O();
            // These final copies are needed because initialName and initialValue may be reassigned
            // in the defaults branch, and the anonymous content class can capture only effectively
            // final locals; they hold the resolved values, such as "" when defaulted.
            final String persistedInitialName = initialName;
            final String persistedInitialValue = initialValue;
            final boolean persistedIsEdited = isEdited;
            // The last mask, 4090, is binary 111111111010: bits 0 and 2 are clear, so onDismiss
            // and sheetState are taken as given, while the second argument and the nine after
            // sheetState use their defaults; the content lambda lies past the mask and is passed
            // as given.
            q1_2.a(
                    onDismiss,
                    null,
                    sheetState,
                    0.0F,
                    null,
                    0L,
                    0L,
                    0.0F,
                    0L,
                    null,
                    null,
                    null,
                    d_2.d(
                            1857101385,
                            true,
                            new q_2() {
                                // Builds the column content on each run of the sheet body, reading
                                // nameState and valueState afresh every time.
                                public final void invoke(x.i_2 $this$ModalBottomSheet, androidx.compose.runtime.l_2 $composer, int $changed) {
                                    t_2.f($this$ModalBottomSheet, "$this$ModalBottomSheet");
                                    // ($changed & 17) == 16 tests that bit 0 is clear and bit 4 is
                                    // set; only then, with $composer.h() true, does it return
                                    // before emitting anything.
                                    if (($changed & 17) == 16 && $composer.h()) {
                                        $composer.K();
                                        return;
                                    }
                                    if (androidx.compose.runtime.o_2.J())
                                        androidx.compose.runtime.o_2.R(1857101385, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.CreateEnvironmentVariableDialog.<anonymous> (CreateEnvironmentVariableDialog.kt:49)");
                                    b_2 arrangement = b_2.a;
                                    // horizontalPadding and verticalPadding are plain floats
                                    // converted through c3.h_2.k at each use; 20 also serves as
                                    // the column spacing, so children sit 20 apart on top of their
                                    // own padding.
                                    float horizontalPadding = 20;
                                    b_2.f_2 spacing = arrangement.m(c3.h_2.k(horizontalPadding));
                                    i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                                    i1.l_2 wrappedModifier = androidx.compose.foundation.layout.p_2.x(modifierCompanion, null, false, 3, null);
                                    float verticalPadding = 10;
                                    // Mask 7 (binary 111) defaults the first three padding floats,
                                    // so only the fourth, verticalPadding 10, is supplied.
                                    i1.l_2 columnModifier = androidx.compose.foundation.layout.m_2.m(wrappedModifier, 0.0F, 0.0F, 0.0F, c3.h_2.k(verticalPadding), 7, null);
                                    l0_2 measurePolicy = g_2.a(spacing, e_2.a.k(), $composer, 6);
                                    int compositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
                                    y_2 localMap = $composer.q();
                                    i1.l_2 materializedModifier = i1.k_2.e($composer, columnModifier);
                                    c_2.a_2 nodeCompanion = c_2.i;
                                    a_2 nodeFactory = nodeCompanion.a();
                                    if ($composer.i() == null) androidx.compose.runtime.h_2.c();
                                    $composer.H();
                                    if ($composer.e()) $composer.w(nodeFactory);
                                    else $composer.r();
                                    androidx.compose.runtime.l_2 updater = e4_2.a($composer);
                                    e4_2.c(updater, measurePolicy, nodeCompanion.c());
                                    e4_2.c(updater, localMap, nodeCompanion.e());
                                    st.p_2 setCompositeKeyHash = nodeCompanion.b();
                                    if (updater.e() || !t_2.b(
                                            updater.C(),
                                            compositeKeyHash
                                    )) {
                                        updater.s(compositeKeyHash);
                                        updater.x(compositeKeyHash, setCompositeKeyHash);
                                    }
                                    e4_2.c(updater, materializedModifier, nodeCompanion.d());
                                    x.j_2 columnScope = x.j_2.a;
                                    String title;
                                    // persistedIsEdited selects the string resource, and each
                                    // branch is bracketed by its own U/O pair with a different
                                    // number.
                                    if (persistedIsEdited) {
                                        $composer.U(-1257283135);
                                        title = l2.i_2.b(R.string.edit_variable, $composer, 6);
                                        $composer.O();
                                    } else {
                                        $composer.U(-1257199838);
                                        title = l2.i_2.b(R.string.new_variable, $composer, 6);
                                        $composer.O();
                                    }
                                    ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
                                    v0_2 titleStyle = theme.getExtendedTypography($composer, 6).getTitleStyle();
                                    long titleColor = theme.getExtendedColors($composer, 6).getTitleColor();
                                    i1.l_2 titleModifier = androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null);
                                    float titleStart = c3.h_2.k(horizontalPadding);
                                    float titleEnd = c3.h_2.k(horizontalPadding);
                                    // 65528 is binary 1111111111111000, so the first three
                                    // arguments (title, padded modifier, titleColor) are supplied
                                    // and the next thirteen take their defaults; titleStyle lies
                                    // outside that mask and is passed as given.
                                    f3_2.b(
                                            title,
                                            androidx.compose.foundation.layout.m_2.m(titleModifier, titleStart, c3.h_2.k(verticalPadding), titleEnd, 0.0F, 8, null),
                                            titleColor,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            titleStyle,
                                            $composer,
                                            0,
                                            0,
                                            65528
                                    );
                                    // name is read as the field is built so that the field shows
                                    // the current state; the read inside the confirm lambda
                                    // happens later, at click time.
                                    String name = CreateEnvironmentVariableDialogKt.getName(nameState);
                                    String nameLabel = l2.i_2.b(R.string.env_variables_variable_name, $composer, 6);
                                    // Mask 10 (binary 1010) defaults the second and fourth floats,
                                    // leaving 20 on each side; the value field and the button
                                    // repeat this layout with their own masks.
                                    i1.l_2 nameModifier = androidx.compose.foundation.layout.m_2.m(
                                            androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null),
                                            c3.h_2.k(horizontalPadding),
                                            0.0F,
                                            c3.h_2.k(horizontalPadding),
                                            0.0F,
                                            10,
                                            null
                                    );
                                    $composer.U(5004770);
                                    Object rememberedNameChange = $composer.C();
                                    androidx.compose.runtime.l_2.a_2 emptyCompanion = androidx.compose.runtime.l_2.a;
                                    // The change handler captures only nameState, so it is built
                                    // once, when the slot is empty, and never rebuilt; every edit
                                    // goes through setName.
                                    if (rememberedNameChange == emptyCompanion.a()) {
                                        rememberedNameChange = (st.l_2) newValue -> {
                                            t_2.f(newValue, "newValue");
                                            CreateEnvironmentVariableDialogKt.setName(nameState, (String) newValue);
                                            return m0_2.a;
                                        };
                                        $composer.s(rememberedNameChange);
                                    }
                                    st.l_2 onNameChange = (st.l_2) rememberedNameChange;
                                    $composer.O();
                                    // persistedInitialName is passed next to the label in the
                                    // eighth position; the live text comes from name, and changes
                                    // return through onNameChange.
                                    StyledTextField.textField(
                                            name,
                                            onNameChange,
                                            nameModifier,
                                            false,
                                            false,
                                            null,
                                            nameLabel,
                                            persistedInitialName,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            null,
                                            $composer,
                                            432,
                                            12582912,
                                            0,
                                            8257336
                                    );
                                    String value = CreateEnvironmentVariableDialogKt.getValue(valueState);
                                    String valueLabel = l2.i_2.b(R.string.env_variables_variable_value, $composer, 6);
                                    i1.l_2 valueModifier = androidx.compose.foundation.layout.m_2.m(
                                            androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null),
                                            c3.h_2.k(horizontalPadding),
                                            0.0F,
                                            c3.h_2.k(horizontalPadding),
                                            0.0F,
                                            10,
                                            null
                                    );
                                    $composer.U(5004770);
                                    Object rememberedValueChange = $composer.C();
                                    if (rememberedValueChange == emptyCompanion.a()) {
                                        rememberedValueChange = (st.l_2) newValue -> {
                                            t_2.f(newValue, "newValue");
                                            CreateEnvironmentVariableDialogKt.setValue(valueState, (String) newValue);
                                            return m0_2.a;
                                        };
                                        $composer.s(rememberedValueChange);
                                    }
                                    st.l_2 onValueChange = (st.l_2) rememberedValueChange;
                                    $composer.O();
                                    // This call matches the name field except for the text, the
                                    // label, and true in the eighteenth position, where the name
                                    // field passes false.
                                    StyledTextField.textField(
                                            value,
                                            onValueChange,
                                            valueModifier,
                                            false,
                                            false,
                                            null,
                                            valueLabel,
                                            persistedInitialValue,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            true,
                                            0,
                                            0,
                                            null,
                                            null,
                                            null,
                                            $composer,
                                            432,
                                            12582912,
                                            0,
                                            8257336
                                    );
                                    // canConfirm reads both states again rather than reusing name
                                    // and value; with name "PATH" and an empty value it is false.
                                    // Whitespace counts as content, so a single space in each
                                    // field is enough to make it true.
                                    boolean canConfirm = CreateEnvironmentVariableDialogKt.getName(nameState).length() > 0 && CreateEnvironmentVariableDialogKt.getValue(
                                            valueState
                                    ).length() > 0;
                                    i1.l_2 buttonModifier = androidx.compose.foundation.layout.m_2.m(
                                            androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null),
                                            c3.h_2.k(horizontalPadding),
                                            0.0F,
                                            c3.h_2.k(horizontalPadding),
                                            c3.h_2.k(verticalPadding),
                                            2,
                                            null
                                    );
                                    $composer.U(-1746271574);
                                    // Unlike the change handlers, this lambda captures onConfirm,
                                    // so it is rebuilt whenever $composer.T(onConfirm) is true,
                                    // which keeps the newest callback.
                                    boolean confirmChanged = $composer.T(onConfirm);
                                    Object rememberedConfirm = $composer.C();
                                    if (confirmChanged || rememberedConfirm == emptyCompanion.a()) {
                                        rememberedConfirm = (a_2) () -> {
                                            // Both states are read when the click happens, so
                                            // onConfirm receives whatever the fields hold then,
                                            // not what they held when the lambda was built.
                                            onConfirm.invoke(
                                                    CreateEnvironmentVariableDialogKt.getName(nameState),
                                                    CreateEnvironmentVariableDialogKt.getValue(valueState)
                                            );
                                            return m0_2.a;
                                        };
                                        $composer.s(rememberedConfirm);
                                    }
                                    a_2 onConfirmClick = (a_2) rememberedConfirm;
                                    $composer.O();
                                    // canConfirm is passed as the third argument, and the label
                                    // comes from CreateEnvironmentVariableDialogSingletons;
                                    // nothing here calls onDismissRequest after a confirm, so
                                    // closing the sheet is left to the caller.
                                    ComposeButtonKt.accentButton(
                                            onConfirmClick,
                                            (androidx.compose.ui.Modifier) buttonModifier,
                                            canConfirm,
                                            CreateEnvironmentVariableDialogSingletons.INSTANCE.getSaveButtonLabel(),
                                            $composer,
                                            3120,
                                            0
                                    );
                                    $composer.u();
                                    if (androidx.compose.runtime.o_2.J()) androidx.compose.runtime.o_2.Q();
                                }

                                // Generic entry for the three-argument lambda type: it casts the
                                // scope and the composer, unboxes changed through Number.intValue,
                                // runs the typed body and returns m0_2.a.
                                @Override
                                public Object invoke(Object scope, Object composer, Object changed) {
                                    invoke((x.i_2) scope, (androidx.compose.runtime.l_2) composer, ((Number) changed).intValue());
                                    return m0_2.a;
                                }
                            },
                            $composer,
                            54
                    ),
                    $composer,
                    $dirty << 3 & 0x380,
                    384,
                    4090
            );
            if (androidx.compose.runtime.o_2.J()) androidx.compose.runtime.o_2.Q();
        }
        // The restart lambda is registered whether or not the body was bypassed; when
        // $composer.j() returns null, none is set.
        v2_2 scope = $composer.j();
        if (scope != null) {
            // The resolved sheetState and strings are copied into final locals, so a restart
            // reuses the values settled in this pass, while $default is passed unchanged and
            // $changed is passed with bit 0 set.
            final w2_2 restartSheetState = sheetState;
            final String restartInitialName = initialName;
            final String restartInitialValue = initialValue;
            scope.a((composer, changed) -> {
                CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog(
                        onDismissRequest,
                        restartSheetState,
                        restartInitialName,
                        restartInitialValue,
                        onConfirm,
                        (androidx.compose.runtime.l_2) composer,
                        j2_2.a($changed | 1),
                        $default
                );
                return m0_2.a;
            });
        }
    }

    /**
     * The four accessors unwrap the two states; the String casts hold because each state is seeded
     * from a String and only these setters write to it.
     */
    private static final String getName(androidx.compose.runtime.q1_2 $this$name$delegate) {
        return (String) $this$name$delegate.getValue();
    }

    private static final void setName(androidx.compose.runtime.q1_2 state, String str) {
        state.setValue(str);
    }

    private static final String getValue(androidx.compose.runtime.q1_2 $this$value$delegate) {
        return (String) $this$value$delegate.getValue();
    }

    private static final void setValue(androidx.compose.runtime.q1_2 state, String str) {
        state.setValue(str);
    }
}
