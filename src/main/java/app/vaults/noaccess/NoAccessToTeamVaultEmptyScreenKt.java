/*
 * Builds the empty screen shown when a team vault cannot be opened: two cloud images, then a
 * column with a vault icon, a title, a description and a button whose label embeds the vault icon
 * inline. NoAccessToTeamVaultEmptyScreen folds changed and defaults into flags and may skip.
 * Otherwise it passes an anonymous Function2 body to y2_2.a. Either way it ends by registering a
 * restart lambda that calls the function again through NoAccessToTeamVaultEmptyScreen$lambda$1.
 * Only the button invokes onBackToPersonalVaultClick.
 */
package app.vaults.noaccess;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.graphics.b_2;
import androidx.compose.ui.graphics.c_2;

import c3.w_2;

import com.server.auditor.ssh.client.R;

import d1.ComposableLambdaKt;

import kotlin.Unit;
import dt.u_2;

import e0.r_2;

import e2.l0_2;
import e2.n_2;

import et.MapsKt;

import i1.Modifier;
import i1.k_2;

import java.util.Map;

import l2.i_2;
import l2.j_2;

import o0.f3_2;
import o0.y0_2;
import o0.y2_2;

import q2.v0_2;
import q2.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.t_2;

import x.g_2;
import x.k0_2;

/**
 * Stateless holder for the screen function and its restart helper.
 */
public abstract class NoAccessToTeamVaultEmptyScreenKt {
    /**
     * In changed, the callback uses mask 6 (bits 1 and 2) and the modifier uses mask 0x30 (bits 4
     * and 5). In defaults, the bits mark omitted parameters, as the comment below explains.
     */
    public static final void NoAccessToTeamVaultEmptyScreen(Function0 onBackToPersonalVaultClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        int flags = changed;
        t_2.f(onBackToPersonalVaultClick, "onBackToPersonalVaultClick");
        // The key -40718223 is used again in the trace call below. All later work in this method
        // goes through restartComposer.
        Composer restartComposer = composer.g(-40718223);
        // Bit 1 of defaults: the click callback was omitted; bit 2: the modifier was omitted.
        if ((defaults & 1) != 0) {
            // A defaulted callback ORs in 6 so that its bits count as settled. For example,
            // changed 0 with defaults 1 gives flags 6.
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            // If the caller left the callback bits at 0, E() chooses between 4 and 2. For example,
            // changed 0 with E() true gives flags 4.
            flags = (restartComposer.E(onBackToPersonalVaultClick) ? 4 : 2) | changed;
        }
        // Kept in a variable because it is checked again after the skip test, to pick the default
        // modifier.
        int modifierDefault = defaults & 2;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            // 0x30 settles the modifier bits while keeping the passed value; the replacement only
            // happens once the body runs.
            flags |= 0x30;
            screenModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            screenModifier = modifier;
            // Same scheme as the callback, shifted by four bits: T() true gives 32 and false gives
            // 16.
            flags |= restartComposer.T(modifier) ? 32 : 16;
        } else {
            screenModifier = modifier;
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and the result equals 18 only for 2 and 16 with bit 0
        // clear. For example, flags 2|48 = 50 gives 18 and may skip, while flags 4|16 = 20 gives
        // 16 and draws.
        if ((flags & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is applied only here. On the skip path, screenModifier
                // stays the passed value, possibly null, and that is the value the restart lambda
                // captures.
                screenModifier = Modifier.a_5;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-40718223, flags, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen (NoAccessToTeamVaultEmptyScreen.kt:48)");
            }
            // Needed because screenModifier is reassigned, and an anonymous class can only capture
            // an effectively final local.
            Modifier contentModifier = screenModifier;
            // The whole screen body is an anonymous Function2, wrapped by ComposableLambdaKt.d
            // with key 1648321206.
            y2_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.d(1648321206, true, new Function2() {
                // Layer block for the right cloud: it passes 180.0F to i on the layer scope. It is
                // remembered below, so one instance is reused.
                private static final Unit rotateHalfTurn(c_2 $this$graphicsLayer) {
                    t_2.f($this$graphicsLayer, "$this$graphicsLayer");
                    $this$graphicsLayer.i(180.0F);
                    return Unit.INSTANCE;
                }

                public final void render(Composer surfaceComposer, int surfaceChanged) {
                    // Same mask 3 skip rule as the preview body.
                    if ((surfaceChanged & 3) == 2 && surfaceComposer.h()) {
                        surfaceComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1648321206, surfaceChanged, -1,
                                "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:50)");
                    }
                    i1.e_2.a_2 alignments = i1.e_2.a;
                    i1.e_2 boxAlignment = alignments.e();
                    Modifier.a_2 companion = Modifier.a_5;
                    // The box gathers its policy, key hash, locals and materialized modifier
                    // before its node is opened, and only then writes them through boxUpdater.
                    Modifier boxModifier = SizeKt.f(companion, 0.0F, 1, null);
                    l0_2 boxPolicy = d_2.g(boxAlignment, false);
                    int boxKeyHash = h_2.a(surfaceComposer, 0);
                    y_2 boxLocals = surfaceComposer.q();
                    Modifier boxMaterialized = k_2.e(surfaceComposer, boxModifier);
                    androidx.compose.ui.node.c_2.a_2 nodes = androidx.compose.ui.node.c_2.i;
                    Function0 boxFactory = nodes.a();
                    if (surfaceComposer.i() == null) {
                        h_2.c();
                    }
                    surfaceComposer.H();
                    // boxFactory goes to w() only when e() is true. Otherwise r() is called. In
                    // both cases the e4_2.c calls then apply the policy, locals and modifier.
                    if (surfaceComposer.e()) {
                        surfaceComposer.w(boxFactory);
                    } else {
                        surfaceComposer.r();
                    }
                    Composer boxUpdater = e4_2.a(surfaceComposer);
                    e4_2.c(boxUpdater, boxPolicy, nodes.c());
                    e4_2.c(boxUpdater, boxLocals, nodes.e());
                    Function2 setBoxKeyHash = nodes.b();
                    // The key hash is written only when e() is true or the stored value differs
                    // from boxKeyHash, so an unchanged hash is not written again.
                    if (boxUpdater.e() || !t_2.b(boxUpdater.C(), boxKeyHash)) {
                        boxUpdater.s(boxKeyHash);
                        boxUpdater.x(boxKeyHash, setBoxKeyHash);
                    }
                    e4_2.c(boxUpdater, boxMaterialized, nodes.d());
                    f_2 boxScope = f_2.a;
                    u1.d_2.b_2 vectors = u1.d_2.k;
                    u1.d_2 cloudImage = j_2.b(vectors, R.drawable.ic_gradient_cloud_1, surfaceComposer, 54);
                    e2.k_2.a_2 scales = e2.k_2.a;
                    n_2 cloudScale = scales.c();
                    // The left cloud is offset by -120 and -100, and the right cloud by 110 and
                    // -65. Both are sized by cloudSize 135.
                    Modifier leftCloudModifier = androidx.compose.foundation.layout.k_2.a(companion, c3.h_2.k(-120), c3.h_2.k(-100));
                    float cloudSize = 135;
                    r.y_2.b(cloudImage, null, SizeKt.t(leftCloudModifier, c3.h_2.k(cloudSize)), null, cloudScale, 0.0F,
                            null, surfaceComposer, 25008, 104);
                    u1.d_2 secondCloudImage = j_2.b(vectors, R.drawable.ic_gradient_cloud_1, surfaceComposer, 54);
                    n_2 secondCloudScale = scales.c();
                    Modifier rightCloudModifier = androidx.compose.foundation.layout.k_2.a(companion, c3.h_2.k(110), c3.h_2.k(-65));
                    // Remember block: the rotation lambda is built and stored with s() only when
                    // C() returns the Composer.a.a() sentinel, so recompositions reuse the same
                    // object.
                    surfaceComposer.U(1849434622);
                    Object remembered = surfaceComposer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (Function1) layer -> rotateHalfTurn((c_2) layer);
                        surfaceComposer.s(remembered);
                    }
                    Function1 rotation = (Function1) remembered;
                    surfaceComposer.O();
                    // Only the right cloud gets the rotation, applied to rightCloudModifier before
                    // the size.
                    r.y_2.b(secondCloudImage, null, SizeKt.t(b_2.a(rightCloudModifier, rotation), c3.h_2.k(cloudSize)), null,
                            secondCloudScale, 0.0F, null, surfaceComposer, 25008, 104);
                    surfaceComposer.u();
                    x.b_2.f_2 arrangement = x.b_2.a.b();
                    i1.e_2.b_2 horizontalAlignment = alignments.g();
                    // contentModifier is applied to the column, not to the box, so the caller's
                    // modifier (or Modifier.a_5) never reaches the clouds.
                    Modifier columnModifier = SizeKt.f(contentModifier, 0.0F, 1, null);
                    Function0 onClick = onBackToPersonalVaultClick;
                    l0_2 columnPolicy = g_2.a(arrangement, horizontalAlignment, surfaceComposer, 54);
                    int columnKeyHash = h_2.a(surfaceComposer, 0);
                    y_2 columnLocals = surfaceComposer.q();
                    Modifier columnMaterialized = k_2.e(surfaceComposer, columnModifier);
                    // Uses the same open-and-update sequence as the box, reusing the same nodes
                    // helpers.
                    Function0 columnFactory = nodes.a();
                    if (surfaceComposer.i() == null) {
                        h_2.c();
                    }
                    surfaceComposer.H();
                    if (surfaceComposer.e()) {
                        surfaceComposer.w(columnFactory);
                    } else {
                        surfaceComposer.r();
                    }
                    Composer columnUpdater = e4_2.a(surfaceComposer);
                    e4_2.c(columnUpdater, columnPolicy, nodes.c());
                    e4_2.c(columnUpdater, columnLocals, nodes.e());
                    Function2 setColumnKeyHash = nodes.b();
                    if (columnUpdater.e() || !t_2.b(columnUpdater.C(), columnKeyHash)) {
                        columnUpdater.s(columnKeyHash);
                        columnUpdater.x(columnKeyHash, setColumnKeyHash);
                    }
                    e4_2.c(columnUpdater, columnMaterialized, nodes.d());
                    x.j_2 columnScope = x.j_2.a;
                    u1.d_2 vaultImage = j_2.b(vectors, R.drawable.ic_bottom_sheet_vault, surfaceComposer, 54);
                    bl.a_2 theme = bl.a_2.a;
                    // The description's colour below comes from the same theme.a(...).n() call, so
                    // the icon and the description always share a colour.
                    long iconTint = theme.a(surfaceComposer, 6).n();
                    // Vertical order: a 60 icon, 20 of spacing, the title, 10 of spacing, the
                    // description, 20 more, then the button.
                    y0_2.b(vaultImage, null, SizeKt.p(companion, c3.h_2.k(60)), iconTint, surfaceComposer, 432, 0);
                    float largeSpacing = 20;
                    k0_2.a(SizeKt.i(companion, c3.h_2.k(largeSpacing)), surfaceComposer, 6);
                    String title = i_2.b(R.string.no_access_to_team_vaults_empty_view_title, surfaceComposer, 6);
                    b3.j_2.a_2 textAligns = b3.j_2.b;
                    int titleAlign = textAligns.a();
                    v0_2 titleStyle = theme.b(surfaceComposer, 6).g();
                    // Both texts use b3.j_2.h(textAligns.a()) for alignment. The title uses style
                    // g() and colour 0L, and the description uses style a() and the icon tint.
                    f3_2.b(title, companion, 0L, 0L, null, null, null, 0L, null, b3.j_2.h(titleAlign), 0L, 0, false, 0, 0, null,
                            titleStyle, surfaceComposer, 48, 0, 65020);
                    k0_2.a(SizeKt.i(companion, c3.h_2.k(10)), surfaceComposer, 6);
                    String description = i_2.b(R.string.no_access_to_team_vaults_empty_view_description, surfaceComposer, 6);
                    int descriptionAlign = textAligns.a();
                    v0_2 descriptionStyle = theme.b(surfaceComposer, 6).a();
                    f3_2.b(description, companion, theme.a(surfaceComposer, 6).n(), 0L, null, null, null, 0L, null,
                            b3.j_2.h(descriptionAlign), 0L, 0, false, 0, 0, null, descriptionStyle, surfaceComposer, 48, 0, 65016);
                    k0_2.a(SizeKt.i(companion, c3.h_2.k(largeSpacing)), surfaceComposer, 6);
                    // The vault icon is placed inline in the button text under the "inlineContent" id.
                    Map inlineContent = MapsKt.f(new u_2("inlineContent",
                            new r_2(new x_2(w_2.f(14), w_2.f(14), q2.y_2.a.c(), null),
                                    NoAccessToTeamVaultSingletons.INSTANCE.getIconContent())));
                    // The id given to NoAccessButtonTextContent is the same literal as the map key
                    // above, and the two must stay equal for the placeholder to reach its entry.
                    // The entry is 14 by 14 and draws iconContent.
                    qo.i_2.n(onClick, null, false, null, null, null, null, null, null,
                            ComposableLambdaKt.d(1941395485, true, new NoAccessButtonTextContent(inlineContent, "inlineContent"),
                                    surfaceComposer, 54),
                            surfaceComposer, 805306368, 510);
                    surfaceComposer.u();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 12582912, 127);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart scope from j() is requested after both the skip path and the draw path. Its
        // lambda reruns the function with the original changed and defaults, not the computed
        // flags.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            // A final copy is needed for the lambda to capture, as with contentModifier.
            Modifier finalModifier = screenModifier;
            scope.a((innerComposer, innerChanged) -> NoAccessToTeamVaultEmptyScreen$lambda$1(onBackToPersonalVaultClick,
                    finalModifier, changed, defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Restart helper: it sets bit 0 with changed | 1 before j2_2.a and ignores the scope's own
     * changed value. defaults passes through unchanged, so omitted parameters stay marked.
     */
    private static final Unit NoAccessToTeamVaultEmptyScreen$lambda$1(Function0 onBackToPersonalVaultClick, Modifier modifier,
            int changed, int defaults, Composer composer, int ignoredChanged) {
        NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier, composer, j2_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
