/*
 * Renders the item list inside a terminal tab's popup menu. The content method lays out one column
 * and emits rows through TerminalTabPopup.terminalTabPopupItem: a clone row unless hideCloneTab is
 * set, a theme row only when showChangeTheme is set, and then a change-title row and a close row,
 * which are always present. TerminalTabPopup builds an instance inside its popup surface and hands
 * it to ComposableLambdaKt.d, which calls invoke with a Composer and change flags. Every row takes
 * its colors from the shared accentColor and selected values. Each row's cached click handler
 * first calls onDismissRequest and then that row's callback with tabId.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import l2.d_2;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import x.b_2;
import x.g_2;
import x.j_2;

/**
 * TerminalTabPopup creates this inside its surface lambda, passing its own arguments except
 * hideCloneTab, which gets the value already resolved from the defaults mask. All fields are
 * final, so changed arguments need a new instance.
 */
final  class TabMenuContent implements Function2 {
    final boolean hideCloneTab;
    final  long accentColor;
    final  boolean selected;
    final  Function0 onDismissRequest;
     final  Function1 onCloneClick;
    /**
     * Passed to whichever callback a row's click handler calls. It is also one of the three values
     * checked before a cached click lambda is reused.
     */
    final long tabId;
    final boolean showChangeTheme;
    final Function1 onChangeColorSchemeClick;
   final  Function1 onChangeTitleClick;
   final  Function1 onCloseClick;

    TabMenuContent( boolean hideCloneTab,  long accentColor,  boolean selected,
                     Function0 onDismissRequest,  Function1 onCloneClick,  long tabId,  boolean showChangeTheme,
                     Function1 onChangeColorSchemeClick, Function1 onChangeTitleClick, Function1 onCloseClick) {
        this.hideCloneTab = hideCloneTab;
        this.accentColor = accentColor;
        this.selected = selected;
        this.onDismissRequest = onDismissRequest;
        this.onCloneClick = onCloneClick;
        this.tabId = tabId;
        this.showChangeTheme = showChangeTheme;
        this.onChangeColorSchemeClick = onChangeColorSchemeClick;
        this.onChangeTitleClick = onChangeTitleClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void content(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 (bit 1 set, bit 0 clear) and
        // h() returns true. For example, $changed 2 with h() true goes to the else branch and
        // calls K(), while $changed 3 always runs the body.
        if (($changed & 3) != 2 || !$composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(1838074437, $changed, -1, "com.example.app.ssh.client.navigation.ui.compose.components.TerminalTabPopup.<anonymous>.<anonymous> (TerminalTabPopup.kt:70)");
            }
            b_2.f_2 arrangement = b_2.a.m(c3.h_2.k(10));
            Modifier paddedModifier = PaddingKt.m(SizeKt.x(Modifier.a_5, null, false, 3, null), 0.0f, c3.h_2.k(10), 0.0f, c3.h_2.k(10), 5, null);
            e2.l0_2 columnMeasurePolicy = g_2.a(arrangement, e_2.a.k(), $composer, 6);
            // The key hash and the locals map are read before the column node is started, so they
            // can be written into it once it exists.
            int compositeKeyHash$iv = androidx.compose.runtime.h_2.a($composer, 0);
            y_2 localMap$iv = $composer.q();
            Modifier columnRippleModifier = k_2.e($composer, paddedModifier);
            c_2.a_2 companion = c_2.i;
            Function0 factory$iv = companion.a();
            if ($composer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.H();
            // When e() is true, the node is built through the factory from companion.a().
            // Otherwise r() is called instead.
            if ($composer.e()) {
                $composer.w(factory$iv);
            } else {
                $composer.r();
            }
            Composer columnUpdater = e4_2.a($composer);
            e4_2.c(columnUpdater, columnMeasurePolicy, companion.c());
            e4_2.c(columnUpdater, localMap$iv, companion.e());
            Function2 setCompositeKeyBlock$iv = companion.b();
            // The key-hash block from companion.b() is applied only when e() is true or when the
            // value read with C() differs from the current hash. The hash is stored with s first,
            // so the next pass compares against it.
            if (columnUpdater.e() || !Intrinsics.b((Object) columnUpdater.C(), (Object) Integer.valueOf(compositeKeyHash$iv))) {
                columnUpdater.s(Integer.valueOf(compositeKeyHash$iv));
                columnUpdater.x(Integer.valueOf(compositeKeyHash$iv), setCompositeKeyBlock$iv);
            }
            e4_2.c(columnUpdater, columnRippleModifier, companion.d());
            j_2 columnScopeInstance = j_2.a;
            $composer.U(-1082652639);
            // When TerminalTabPopup's hideCloneTab argument was defaulted, it passes false here,
            // so the clone row is shown.
            if (!this.hideCloneTab) {
                t1.b_2 icon = d_2.c(R.drawable.ic_clone_connection, $composer, 6);
                String label = l2.i_2.b(R.string.clone_tab, $composer, 6);
                $composer.U(-1746271574);
                // The three checks are joined with non-short-circuit |, so all of them run on
                // every pass and in the same order, even after one returns true. A new lambda is
                // built and stored with s when any check returns true or when C() yields the
                // Composer.a.a() marker. Otherwise the lambda cached by an earlier pass is reused.
                boolean invalid = ($composer.T(this.onDismissRequest) | $composer.T(this.onCloneClick)) | $composer.d(this.tabId);
                Object value$iv = $composer.C();
                if (invalid || value$iv == Composer.a.a()) {
                    Function0 onDismissRequest = this.onDismissRequest;
                    Function1 onCloneClick = this.onCloneClick;
                    long tabId = this.tabId;
                    // The lambda captures local copies of the fields, so the tabId it passes is
                    // the one current when the lambda was last rebuilt.
                    value$iv = (Function0) () -> onCloneClick$lambda$1$lambda$0(onDismissRequest, onCloneClick, tabId);
                    $composer.s(value$iv);
                }
                Function0 onClick = (Function0) value$iv;
                $composer.O();
                TerminalTabPopup.terminalTabPopupItem(icon, accentColor, selected, label, onClick, $composer, 0);
            }
            $composer.O();
            $composer.U(-1082635098);
            // Follows the same caching steps as the clone row, with onChangeColorSchemeClick as
            // the callback.
            if (this.showChangeTheme) {
                t1.b_2 icon2 = d_2.c(R.drawable.ic_palette, $composer, 6);
                String label2 = l2.i_2.b(R.string.change_theme, $composer, 6);
                $composer.U(-1746271574);
                boolean invalid2 = ($composer.T(this.onDismissRequest) | $composer.T(this.onChangeColorSchemeClick)) | $composer.d(this.tabId);
                Object value$iv5 = $composer.C();
                if (invalid2 || value$iv5 == Composer.a.a()) {
                    Function0 onDismissRequest = this.onDismissRequest;
                    Function1 onChangeColorSchemeClick = this.onChangeColorSchemeClick;
                    long tabId = this.tabId;
                    value$iv5 = (Function0) () -> onThemeClick$lambda$3$lambda$2(onDismissRequest, onChangeColorSchemeClick, tabId);
                    $composer.s(value$iv5);
                }
                Function0 onClick2 = (Function0) value$iv5;
                $composer.O();
                TerminalTabPopup.terminalTabPopupItem(icon2, accentColor, selected, label2, onClick2, $composer, 0);
            }
            $composer.O();
            // The title and close rows have no condition. With hideCloneTab true and
            // showChangeTheme false the menu has two rows; with hideCloneTab false and
            // showChangeTheme true it has four.
            t1.b_2 icon3 = d_2.c(R.drawable.ic_edit_sftp, $composer, 6);
            String label3 = l2.i_2.b(R.string.change_page_title_menu_item, $composer, 6);
            $composer.U(-1746271574);
            boolean invalid3 = ($composer.T(this.onDismissRequest) | $composer.T(this.onChangeTitleClick)) | $composer.d(this.tabId);
            Object value$iv6 = $composer.C();
            if (invalid3 || value$iv6 == Composer.a.a()) {
                Function0 onDismissRequest3 = this.onDismissRequest;
                Function1 onChangeTitleClick = this.onChangeTitleClick;
                long tabId = this.tabId;
                value$iv6 = (Function0) () -> onTitleClick$lambda$5$lambda$4(onDismissRequest3, onChangeTitleClick, tabId);
                $composer.s(value$iv6);
            }
            Function0 onClick3 = (Function0) value$iv6;
            $composer.O();
            TerminalTabPopup.terminalTabPopupItem(icon3, accentColor, selected, label3, onClick3, $composer, 0);
            t1.b_2 icon4 = d_2.c(2131231521, $composer, 6);
            String label4 = l2.i_2.b(R.string.close, $composer, 6);
            $composer.U(-1746271574);
            // Caching for the close row also checks onDismissRequest and tabId, because the
            // handler captures both along with onCloseClick.
            boolean invalid4 = ($composer.T(this.onDismissRequest) | $composer.T(this.onCloseClick)) | $composer.d(this.tabId);
            Object value$iv7 = $composer.C();
            if (invalid4 || value$iv7 == Composer.a.a()) {
                Function0 onDismissRequest4 = this.onDismissRequest;
                Function1 onCloseClick = this.onCloseClick;
                long tabId = this.tabId;
                value$iv7 = (Function0) () -> onCloseClick$lambda$7$lambda$6(onDismissRequest4, onCloseClick, tabId);
                $composer.s(value$iv7);
            }
            Function0 onClick4 = (Function0) value$iv7;
            $composer.O();
            TerminalTabPopup.terminalTabPopupItem(icon4, accentColor, selected, label4, onClick4, $composer, 0);
            $composer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            $composer.K();
        }
    }

    /**
     * onDismissRequest runs before the callback, so if it throws, the callback is never reached.
     * The three handlers below use the same order with their own callback.
     */
    private static final Unit onCloneClick$lambda$1$lambda$0(Function0 $onDismissRequest, Function1 $onCloneClick, long $tabId) {
        $onDismissRequest.a();
        $onCloneClick.invoke($tabId);
        return Unit.a;
    }

    private static final Unit onThemeClick$lambda$3$lambda$2(Function0 $onDismissRequest, Function1 $onChangeColorSchemeClick, long $tabId) {
        $onDismissRequest.a();
        $onChangeColorSchemeClick.invoke($tabId);
        return Unit.a;
    }

    private static final Unit onTitleClick$lambda$5$lambda$4(Function0 $onDismissRequest, Function1 $onChangeTitleClick, long $tabId) {
        $onDismissRequest.a();
        $onChangeTitleClick.invoke($tabId);
        return Unit.a;
    }

    private static final Unit onCloseClick$lambda$7$lambda$6(Function0 $onDismissRequest, Function1 $onCloseClick, long $tabId) {
        $onDismissRequest.a();
        $onCloseClick.invoke($tabId);
        return Unit.a;
    }
}
