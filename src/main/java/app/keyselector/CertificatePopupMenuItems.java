/*
 * Supplies the body of the certificate popup: it opens one column node and emits two
 * KeySelectorPopupItem entries, paste first and then import, before it closes the node.
 * NewCertificatePopupMenu builds this object with its modifier and two callbacks and passes it on
 * as content, so invoke runs inside that popup's composition. Each entry's click handler first
 * calls onClosePopup with false and then hands one CredentialsSelectorViewModel click action to
 * onActionHandle. Both handlers are remembered across recompositions and are rebuilt only when
 * either callback changes.
 */
package app.keyselector;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import dt.m0_2;

import i1.e_2;
import i1.k_2;
import i1.l_2;

import l2.i_2;

import st.p_2;

import tt.t_2;

import u1.d_2;

import x.b_2;
import x.g_2;
import x.j_2;

/**
 * The three fields are set once in the constructor and copied into locals at the start of every
 * invoke, so both remembered lambdas capture the same callback references.
 */
final class CertificatePopupMenuItems implements p_2 {
    final l_2 $modifier;
    final st.l_2 $onClosePopup;
    final st.l_2 $onActionHandle;

    CertificatePopupMenuItems(l_2 $modifier, st.l_2 $onClosePopup, st.l_2 $onActionHandle) {
        this.$modifier = $modifier;
        this.$onClosePopup = $onClosePopup;
        this.$onActionHandle = $onActionHandle;
    }

    /**
     * Paste handler: closing comes before dispatch, so whatever onActionHandle starts runs after
     * the popup has been asked to close with false.
     */
    private static final m0_2 invoke$lambda$0(st.l_2 $onClosePopup, st.l_2 $onActionHandle) {
        $onClosePopup.invoke(Boolean.FALSE);
        $onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked.INSTANCE);
        return m0_2.a;
    }

    /**
     * Import handler, in the same order as the paste handler but dispatching
     * OnImportCertificateClicked.
     */
    private static final m0_2 invoke$lambda$1(st.l_2 $onClosePopup, st.l_2 $onActionHandle) {
        $onClosePopup.invoke(Boolean.FALSE);
        $onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked.INSTANCE);
        return m0_2.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2, the caller reports no change and no forced
        // run, so a composer that can skip reuses the whole body.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(86457420, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous>.<anonymous> (NewCertificatePopupMenu.kt:53)");
        }
        l_2 modifier = SizeKt.h(this.$modifier, 0.0F, 1, null);
        st.l_2 onClosePopup = this.$onClosePopup;
        st.l_2 onActionHandle = this.$onActionHandle;
        // Column layout data is computed before the node is opened because e4_2.c writes it into
        // the node below.
        e2.l0_2 columnPolicy = g_2.a(b_2.a.f(), e_2.a.k(), $composer, 0);
        int keyHash = h_2.a($composer, 0);
        y_2 localMap = $composer.q();
        l_2 materialized = k_2.e($composer, modifier);
        c_2.a_2 node = c_2.i;
        st.a_2 factory = node.a();
        if ($composer.i() == null) {
            h_2.c();
        }
        // Opens the column node, which stays open until $composer.u() after the second entry, so
        // both popupItem calls become its children. A new node is made from factory only when
        // $composer.e() is true; otherwise r() reuses the existing one.
        $composer.H();
        if ($composer.e()) {
            $composer.w(factory);
        } else {
            $composer.r();
        }
        Composer updater = e4_2.a($composer);
        e4_2.c(updater, columnPolicy, node.c());
        e4_2.c(updater, localMap, node.e());
        p_2 setKeyHash = node.b();
        // The key hash is written only when inserting or when the stored value differs, so an
        // unchanged recomposition skips the write.
        if (updater.e() || !t_2.b(updater.C(), keyHash)) {
            updater.s(keyHash);
            updater.x(keyHash, setKeyHash);
        }
        e4_2.c(updater, materialized, node.d());
        j_2 columnScope = j_2.a;
        d_2.b_2 vectorCompanion = d_2.k;
        d_2 pasteIcon = l2.j_2.b(vectorCompanion, R.drawable.ic_paste_key_from_clipboard, $composer, 54);
        String pasteTitle = i_2.b(R.string.paste, $composer, 6);
        $composer.U(-1633490746);
        // The bitwise | instead of || makes both T checks run every time, so the composer sees the
        // same sequence of reads whichever callback changed.
        boolean pasteInvalid = $composer.T(onClosePopup) | $composer.T(onActionHandle);
        Object pasteRemembered = $composer.C();
        // The stored lambda is kept unless a callback changed or the slot still holds the
        // Composer.a.a() marker, as on the first composition.
        if (pasteInvalid || pasteRemembered == Composer.a.a()) {
            pasteRemembered = (st.a_2) () -> invoke$lambda$0(onClosePopup, onActionHandle);
            $composer.s(pasteRemembered);
        }
        st.a_2 onPaste = (st.a_2) pasteRemembered;
        $composer.O();
        // Paste entry: $default 33 (1|32) defaults the modifier and bottomPadding, so topPadding
        // is 10 and bottomPadding becomes 5. The value 24576 marks the topPadding slot as fixed,
        // so popupItem does not compare it.
        KeySelectorPopupItem.popupItem(null, pasteIcon, pasteTitle, onPaste, 10, 0, $composer, 24576, 33);
        d_2 importIcon = l2.j_2.b(vectorCompanion, R.drawable.ic_import, $composer, 54);
        String importTitle = i_2.b(R.string.import_a_key_file, $composer, 6);
        $composer.U(-1633490746);
        boolean importInvalid = $composer.T(onClosePopup) | $composer.T(onActionHandle);
        Object importRemembered = $composer.C();
        if (importInvalid || importRemembered == Composer.a.a()) {
            importRemembered = (st.a_2) () -> invoke$lambda$1(onClosePopup, onActionHandle);
            $composer.s(importRemembered);
        }
        st.a_2 onImport = (st.a_2) importRemembered;
        $composer.O();
        // Import entry mirrors the paste entry: $default 17 (1|16) defaults the modifier and sets
        // topPadding to 5, bottomPadding is 10, and 196608 marks its slot fixed. The larger gap
        // therefore sits above the first entry and below the last.
        KeySelectorPopupItem.popupItem(null, importIcon, importTitle, onImport, 0, 10, $composer, 196608, 17);
        // Closes the column node opened by H(). It must come after both entries or they would not
        // be its children.
        $composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        invoke((Composer) v1, ((Number) v2).intValue());
        return m0_2.a;
    }
}
