/*
 * Composable body for the no-access button label. It builds one annotated string from two string
 * resources, adds inlineId between them, and renders that text together with the inlineContent
 * map, so the placeholder can be drawn by the map's entry. invoke unboxes the generic Function3
 * arguments and forwards them to render.
 */
package app.vaults.noaccess;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import e0.s_2;

import i1.Modifier;

import java.util.Map;

import l2.i_2;

import o0.f3_2;

import q2.d_2;

import kotlin.jvm.functions.Function3;

import tt.t_2;

import x.i0_2;

final class NoAccessButtonTextContent implements Function3 {
    final Map inlineContent;
    final String inlineId;

    NoAccessButtonTextContent(Map map, String str) {
        this.inlineContent = map;
        this.inlineId = str;
    }

    public final void render(i0_2 buttonScope, Composer composer, int changed) {
        t_2.f(buttonScope, "$this$AppButton");
        // Mask 0x11 keeps bits 0 and 4, and the result equals 16 only when bit 4 is set and bit 0
        // is clear. For example, changed 16 gives 16 and may skip, while changed 17 gives 17 and
        // always draws.
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(1941395485, changed, -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen.<anonymous>.<anonymous>.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:134)");
        }
        composer.U(1665256574);
        String id = this.inlineId;
        d_2.b_2 builder = new d_2.b_2(0, 1, null);
        // The order matters: part 1, then the inline id, then part 2, so the placeholder sits
        // between the two resource strings.
        builder.f(i_2.b(R.string.no_access_to_team_vault_empty_screen_button_text_part_1, composer, 6));
        s_2.b(builder, id, null, 2, null);
        builder.f(i_2.b(R.string.no_access_to_team_vault_empty_screen_button_text_part_2, composer, 6));
        d_2 text = builder.o();
        composer.O();
        // The map goes in with the text whose placeholder uses inlineId, and it supplies the
        // content for that placeholder.
        f3_2.c(text, Modifier.a_5, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, this.inlineContent, null, null,
                composer, 48, 0, 229372);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // changedArg must be a Number, because the cast to Number throws ClassCastException for
        // any other type.
        render((i0_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
