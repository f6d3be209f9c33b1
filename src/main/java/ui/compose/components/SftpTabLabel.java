/*
 * Lays out a tab's label row: the ic_nav_sftp drawable, a gap, and the sftp_label string, colored
 * by the selected and highlighted state handed over from SftpTab. SftpTabLabel is a Function2
 * whose invoke casts its two arguments and calls content. Its five fields are set once in the
 * constructor and only read afterwards. content opens a layout node, emits the icon, gap and text
 * in that order, and closes the node with composer.u().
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

import icons.DrawableIconKt;

import o0.f3_2;

import q2.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.b_2;
import x.g0_2;
import x.i0_2;

final class SftpTabLabel implements Function2 {
    /**
     * SftpTab passes 140 for a selected tab and 80 otherwise, both after c3.h_2.k.
     */
    final float width;
    final boolean selected;
    final boolean highlighted;
    final long selectedColor;
    final long highlightColor;

    SftpTabLabel(float width, boolean selected, boolean highlighted, long selectedColor, long highlightColor) {
        this.width = width;
        this.selected = selected;
        this.highlighted = highlighted;
        this.selectedColor = selectedColor;
        this.highlightColor = highlightColor;
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2035187748, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpTab.<anonymous>.<anonymous> (SftpTab.kt:87)");
        }
        Modifier.a_2 companion = Modifier.a_5;
        Modifier widthModifier = SizeKt.t(companion, width);
        float horizontal = 5;
        // The value 5 pads start and end while top and bottom stay 0.0f; the same 5 also sizes the
        // gap after the icon.
        Modifier paddedModifier = PaddingKt.m(widthModifier, c3.h_2.k(horizontal), 0.0f, c3.h_2.k(horizontal), 0.0f, 10, null);
        e_2.c_2 verticalAlignment = e_2.a.i();
        b_2.f_2 arrangement = b_2.a.d();
        boolean isSelected = selected;
        boolean isHighlighted = highlighted;
        long activeColor = selectedColor;
        long accentColor = highlightColor;
        e2.l0_2 measurePolicy = g0_2.b(arrangement, verticalAlignment, composer, 54);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        y_2 localMap = composer.q();
        Modifier materialized = k_2.e(composer, paddedModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        Function0 factory = nodeCompanion.a();
        // The node opened here is closed by composer.u() at the end; the icon, gap and text calls
        // must stay between the two.
        if (composer.i() == null) {
            androidx.compose.runtime.h_2.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(factory);
        } else {
            composer.r();
        }
        Composer updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, nodeCompanion.c());
        e4_2.c(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The composite key hash is written only when updater.e() is true or when the value read
        // back through updater.C() differs.
        if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e4_2.c(updater, materialized, nodeCompanion.d());
        x.j0_2 rowScope = x.j0_2.a;
        // Icon tint: a selected tab uses selectedColor. Otherwise a highlighted tab uses
        // highlightColor, and any other tab again uses selectedColor, whereas its text falls back
        // to the theme's tertiary color.
        if (isSelected) {
            composer.U(-242667275);
            DrawableIconKt.drawableIcon(R.drawable.ic_nav_sftp, activeColor, p1.s1_2.b.f(), composer, 390, 0);
            composer.O();
        } else {
            composer.U(-242290966);
            DrawableIconKt.drawableIcon(R.drawable.ic_nav_sftp, isHighlighted ? accentColor : activeColor, p1.s1_2.b.f(), composer, 390, 0);
            composer.O();
        }
        x.k0_2.a(SizeKt.t(companion, c3.h_2.k(horizontal)), composer, 6);
        Modifier weighted = i0_2.b(rowScope, companion, 1.0f, false, 2, null);
        String label = l2.i_2.b(R.string.sftp_label, composer, 6);
        int ellipsis = b3.t_2.a.b();
        ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
        v0_2 style = theme.typography(composer, 6).getBody();
        composer.U(1793323883);
        // Text color precedence is selected, then highlighted, then the theme's tertiary color;
        // for example, selected=false with highlighted=true gives highlightColor.
        long textColor = isSelected ? activeColor : isHighlighted ? accentColor : theme.colors(composer, 6).getTextTertiary();
        composer.O();
        f3_2.b(label, weighted, textColor, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, style, composer, 0, 3120, 55288);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        content((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
