/*
 * Builds themed buttons on material3. button replaces any omitted argument with a default,
 * provides a minimum size through a composition local and renders ButtonKt.a with the content
 * wrapped in ButtonContent. transparentButton, whiteButton, redButton, blueButton and accentButton
 * each choose a color set and delegate to button; transparentButton first provides a ripple
 * configuration. circularProgressButtonIndicator draws a progress indicator in the inactive color.
 * Each function takes a composer from composer.g under its own key, folds argument flags, then
 * either calls K() or renders, and finally registers an updateScope callback that calls the same
 * function again.
 */
package app.ui.screens;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.common.AttrColors;
import app.theme.ExtendedThemeAccessor;

import com.amazonaws.services.s3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.m2_2;
import o0.z0_2;

import palette.PaletteKt;

public abstract class ComposeButtonKt {

    /**
     * i11 holds one omission bit per argument in declaration order, from 1 for onClick up to 512
     * for content. i10 holds the caller's flag slots, three bits per argument starting at bit 1: 6
     * for onClick, 48 for modifier, 384 for z10, up to 805306368 for content. Bit 0 is set by the
     * updateScope re-run below.
     */
    public static final void button(final Function0 onClick, Modifier modifier, boolean z10, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues paddingValues, MutableInteractionSource interactionSource, final Function3 content, Composer composer, final int i10, final int i11) {
        int i22 = i10;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(-1076348657);
        // Collects per-argument "changed" and "defaulted" bits.
        if ((i11 & 1) != 0) {
            // An omitted argument fills its whole slot, so omitted onClick gives 6 and omitted
            // modifier gives 48 (6 << 3). A supplied argument whose slot the caller left at 0 gets
            // 4 or 2 from the check call, and a slot the caller already filled is kept.
            i22 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i22 = (composerG.E(onClick) ? 4 : 2) | i10;
        }
        int i23 = i11 & 2;
        if (i23 != 0) {
            i22 |= 48;
        } else if ((i10 & 48) == 0) {
            i22 |= composerG.T(modifier) ? 32 : 16;
        }
        int i24 = i11 & 4;
        if (i24 != 0) {
            i22 |= 384;
        } else if ((i10 & 384) == 0) {
            i22 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            // Shape, colors and elevation differ from the rest. An omitted value sets only the
            // lower bit of its slot (1024, 8192 or 65536), and that slot is cleared again below
            // once this call picks the value itself.
            i22 |= (i11 & 8) == 0 && composerG.T(shape) ? 2048 : 1024;
        }
        if ((i10 & 24576) == 0) {
            i22 |= (i11 & 16) == 0 && composerG.T(colors) ? 16384 : 8192;
        }
        if ((i10 & 196608) == 0) {
            i22 |= (i11 & 32) == 0 && composerG.T(elevation) ? 131072 : 65536;
        }
        int i25 = i11 & 64;
        if (i25 != 0) {
            i22 |= 1572864;
        } else if ((1572864 & i10) == 0) {
            i22 |= composerG.T(border) ? 1048576 : 524288;
        }
        int i26 = i11 & 128;
        if (i26 != 0) {
            i22 |= 12582912;
        } else if ((12582912 & i10) == 0) {
            i22 |= composerG.T(paddingValues) ? 8388608 : 4194304;
        }
        int i27 = i11 & 256;
        if (i27 != 0) {
            i22 |= 100663296;
        } else if ((i10 & 100663296) == 0) {
            i22 |= composerG.T(interactionSource) ? 67108864 : 33554432;
        }
        if ((i11 & 512) != 0) {
            i22 |= 805306368;
        } else if ((i10 & 805306368) == 0) {
            i22 |= composerG.E(content) ? 536870912 : 268435456;
        }
        Modifier modifier2 = modifier;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        ButtonElevation elevation2 = elevation;
        BorderStroke border2 = border;
        PaddingValues paddingValues2 = paddingValues;
        MutableInteractionSource interactionSource2 = interactionSource;
        // 306783378 is 0x12492492, one bit in each of the ten slots (2, 16, 128 … 268435456), and
        // the mask adds bit 0. The skip is considered only when every one of those lower bits is
        // set, which holds for 2 and for omitted arguments, and bit 0 is clear. A single supplied
        // argument that got 4, such as 32 for modifier, sends control to the render branch.
        if ((i22 & 306783379) == 306783378 && composerG.h()) {
            composerG.K();
        } else {
            composerG.F();
            // This branch runs when bit 0 of i10 is set and M() returns false, as on the
            // updateScope re-run, whose arguments are the values resolved on the earlier pass. The
            // parameters are kept, and only the slots of omitted shape, colors and elevation are
            // cleared.
            if ((i10 & 1) != 0 && !composerG.M()) {
                composerG.K();
                if ((i11 & 8) != 0) {
                    // -7169 is ~7168 and clears bits 10 to 12, the shape slot; likewise -57345
                    // clears bits 13 to 15 (colors) and -458753 clears bits 16 to 18 (elevation).
                    i22 &= -7169;
                }
                if ((i11 & 16) != 0) {
                    i22 &= -57345;
                }
                if ((i11 & 32) != 0) {
                    i22 &= -458753;
                }
            } else {
                // Each omitted argument is replaced here: Modifier.Companion for modifier, true
                // for enabled, the SshCertificateCopier shape and colors, the ButtonDefaults
                // elevation, a null border, padding built from 24 and 0, and a remembered
                // interaction source.
                if (i23 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (i24 != 0) {
                    z10 = true;
                }
                if ((i11 & 8) != 0) {
                    shape2 = SshCertificateCopier.INSTANCE.buttonShape(composerG, 6);
                    i22 &= -7169;
                }
                if ((i11 & 16) != 0) {
                    // The four 0L colors go with mask 15, the same form the colored variants use
                    // with only the first color filled in.
                    colors2 = SshCertificateCopier.INSTANCE.buttonColors(0L, 0L, 0L, 0L, composerG, 24576, 15);
                    i22 &= -57345;
                }
                if ((i11 & 32) != 0) {
                    elevation2 = ButtonDefaults.INSTANCE.c(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerG, ButtonDefaults.$stable << 15, 31);
                    i22 &= -458753;
                }
                if (i25 != 0) {
                    border2 = null;
                }
                if (i26 != 0) {
                    paddingValues2 = PaddingKt.b(Dp.k(24), Dp.k(0));
                }
                if (i27 != 0) {
                    // Remembers a single interaction source for the lifetime of the button.
                    composerG.U(1849434622);
                    Object objC = composerG.C();
                    // A new source comes from v.k_2.a() only when C() returns
                    // Composer.Companion.getEmpty(); otherwise the value already held is cast and
                    // reused, so the button keeps one source across passes.
                    if (objC == Composer.Companion.getEmpty()) {
                        objC = v.k_2.a();
                        composerG.s(objC);
                    }
                    interactionSource2 = (MutableInteractionSource) objC;
                    composerG.O();
                }
            }
            // The U/O pair around the interaction source and the F/v pair around all defaulting
            // are each kept balanced on every path through this block.
            composerG.v();
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-1076348657, i22, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton (ComposeButton.kt:318)");
            }
            // Anonymous classes can capture only effectively final locals, and modifier2 and the
            // others may have been reassigned above, so they are copied into final variables
            // before the lambda captures them.
            final Shape shape3 = shape2;
            final ButtonColors colors3 = colors2;
            final ButtonElevation elevation3 = elevation2;
            final BorderStroke border3 = border2;
            final PaddingValues paddingValues3 = paddingValues2;
            final MutableInteractionSource interactionSource3 = interactionSource2;
            final Modifier modifier3 = modifier2;
            final boolean z13 = z10;
            // buttonMinSize is used twice: it is provided as a Dp through the z0_2.a() local for
            // everything inside, and it is passed with modifier3 to SizeKt.b for the button
            // itself.
            CompositionLocalKt.CompositionLocalProvider(z0_2.a().d(Dp.g(SshCertificateCopier.INSTANCE.buttonMinSize())), ComposableLambdaKt.rememberComposableLambda(1853332559, true, new Function2() {
                public final void invoke(Composer composer2, int i29) {
                    // The inner lambda uses only bits 0 and 1 of its flags; (i29 & 3) == 2 with
                    // h() true calls K() and skips the whole Button.
                    if ((i29 & 3) == 2 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(1853332559, i29, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous> (ComposeButton.kt:322)");
                    }
                    SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
                    // 805306368 sets bits 28 and 29, the slot of the content argument, here the
                    // ButtonContent wrapper remembered under key -273854881. All other slots stay
                    // 0, and the trailing 0 marks no argument as omitted.
                    ButtonKt.a(onClick, SizeKt.b(modifier3, 0.0f, sshCertificateCopier.buttonMinSize(), 1, null), z13, shape3, colors3, elevation3, border3, paddingValues3, interactionSource3, ComposableLambdaKt.rememberComposableLambda(-273854881, true, new ButtonContent(content), composer2, 54), composer2, 805306368, 0);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerG, 54), composerG, ProvidedValue.$stable | 48);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Re-runs this composable with the same arguments when its scope is invalidated.
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        // When j() returns null, no re-run is registered for this call.
        if (scopeUpdateScope != null) {
            final Modifier modifier4 = modifier2;
            final boolean z14 = z10;
            final Shape shape4 = shape2;
            final ButtonColors colors4 = colors2;
            final ButtonElevation elevation4 = elevation2;
            final BorderStroke border4 = border2;
            final PaddingValues paddingValues4 = paddingValues2;
            final MutableInteractionSource interactionSource4 = interactionSource2;
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i29) {
                    // i10 | 1 sets bit 0, which sends the re-run into the branch that keeps these
                    // already-resolved values. i11 is passed unchanged, so omitted shape, colors
                    // and elevation get their slots cleared again.
                    ComposeButtonKt.button(onClick, modifier4, z14, shape4, colors4, elevation4, border4, paddingValues4, interactionSource4, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Takes no arguments besides the flags; when i10 is 0 and h() returns true, K() is called
     * instead of drawing.
     */
    public static final void circularProgressButtonIndicator(Composer composer, final int i10) {
        Composer composerG = composer.g(-868218161);
        if (i10 == 0 && composerG.h()) {
            composerG.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-868218161, i10, -1, "com.server.auditor.ssh.client.ui.components.TermiusCircularProgressButtonIndicator (ComposeButton.kt:52)");
            }
            // The color comes from the colorInactive theme attribute. The modifier is SizeKt.p
            // applied to Modifier.Companion with 20, and both are passed to ProgressIndicatorKt.a
            // together with the 3, flags 390 and mask 24.
            long jF = AttrColors.colorFromAttr(com.server.auditor.ssh.client.R.attr.colorInactive, composerG, 6);
            ProgressIndicatorKt.a(SizeKt.p(Modifier.Companion, Dp.k(20)), jF, Dp.k(3), 0L, 0, composerG, 390, 24);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i11) {
                    // The re-run passes i10 with bit 0 set through updateChangedFlags, as the
                    // other functions here do.
                    ComposeButtonKt.circularProgressButtonIndicator(composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * i11 bits 1, 2, 4 and 8 mark onClick, modifier, z10 and content as omitted, and i15 collects
     * slots 6, 48, 384 and 3072 the same way button does. The button is then given
     * transparent-style colors under a ripple provider.
     */
    public static final void transparentButton(final Function0 onClick, Modifier modifier, boolean z10, final Function3 content, Composer composer, final int i10, final int i11) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(-2126883187);
        int i15;
        if ((i11 & 1) != 0) {
            i15 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i15 = (composerG.E(onClick) ? 4 : 2) | i10;
        } else {
            // When the caller already filled the onClick slot, i15 starts from i10 unchanged, so
            // later ORs build on the caller's bits.
            i15 = i10;
        }
        int i16 = i11 & 2;
        if (i16 != 0) {
            i15 |= 48;
        } else if ((i10 & 48) == 0) {
            i15 |= composerG.T(modifier) ? 32 : 16;
        }
        int i17 = i11 & 4;
        if (i17 != 0) {
            i15 |= 384;
        } else if ((i10 & 384) == 0) {
            i15 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i15 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i15 |= composerG.E(content) ? 2048 : 1024;
        }
        // 1171 is 1024 + 128 + 16 + 2 + 1, that is bit 0 plus the lower bit of each of the four
        // slots. 1170 requires all four lower bits set and bit 0 clear before the skip is
        // considered.
        if ((i15 & 1171) == 1170 && composerG.h()) {
            composerG.K();
        } else {
            // Defaults apply only on the render path. On the skip path, modifier and z10 keep the
            // values passed in, and those are what the re-run below receives.
            if (i16 != 0) {
                modifier = Modifier.Companion;
            }
            if (i17 != 0) {
                z10 = true;
            }
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-2126883187, i15, -1, "com.server.auditor.ssh.client.ui.components.TransparentTermiusButton (ComposeButton.kt:239)");
            }
            // Picks the configuration matching the system dark theme setting.
            m2_2 rippleConfiguration = r.o_2.a(composerG, 0) ? SshCertificateCopier.INSTANCE.darkRippleConfiguration() : SshCertificateCopier.INSTANCE.lightRippleConfiguration();
            final Modifier modifier3 = modifier;
            final boolean z14 = z10;
            // The chosen configuration is provided through androidx.compose.material3.a_2.a()
            // around the button composed in the lambda below.
            CompositionLocalKt.CompositionLocalProvider(androidx.compose.material3.a_2.a().d(rippleConfiguration), ComposableLambdaKt.rememberComposableLambda(-954295859, true, new Function2() {
                public final void invoke(Composer composer2, int i18) {
                    if ((i18 & 3) == 2 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(-954295859, i18, -1, "com.server.auditor.ssh.client.ui.components.TransparentTermiusButton.<anonymous> (ComposeButton.kt:246)");
                    }
                    Function0 function0 = onClick;
                    Modifier modifier4 = modifier3;
                    boolean z15 = z14;
                    SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
                    Color.Companion colorCompanion = Color.Companion;
                    // Shape, elevation, border, padding and interaction source are passed as null
                    // under mask 488 (8 + 32 + 64 + 128 + 256), so button fills them, while colors
                    // (bit 16) are supplied. The second color is the current LocalContentColor.
                    // Flags 0 leave every slot for button to compute.
                    ComposeButtonKt.button(function0, modifier4, z15, null, sshCertificateCopier.buttonColors(colorCompanion.f(), ((Color) composer2.consume(ContentColorKt.getLocalContentColor())).w(), colorCompanion.f(), 0L, composer2, 24966, 8), null, null, null, null, content, composer2, 0, 488);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerG, 54), composerG, ProvidedValue.$stable | 48);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Captured after the render branch, so the re-run receives the defaulted modifier and
        // enabled value whenever they were resolved.
        final Modifier modifier2 = modifier;
        final boolean z11 = z10;
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i18) {
                    ComposeButtonKt.transparentButton(onClick, modifier2, z11, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Same flag handling as transparentButton, without a ripple provider; the one color passed to
     * buttonColors is the extended theme's white.
     */
    public static final void whiteButton(final Function0 onClick, Modifier modifier, boolean z10, final Function3 content, Composer composer, final int i10, final int i11) {
        int i15 = i10;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(-1070808490);
        if ((i11 & 1) != 0) {
            i15 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i15 = (composerG.E(onClick) ? 4 : 2) | i10;
        }
        int i16 = i11 & 2;
        if (i16 != 0) {
            i15 |= 48;
        } else if ((i10 & 48) == 0) {
            i15 |= composerG.T(modifier) ? 32 : 16;
        }
        int i17 = i11 & 4;
        if (i17 != 0) {
            i15 |= 384;
        } else if ((i10 & 384) == 0) {
            i15 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i15 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i15 |= composerG.E(content) ? 2048 : 1024;
        }
        // These start as the raw arguments, so on the skip path the re-run still receives the
        // caller's values.
        Modifier modifier2 = modifier;
        boolean z11 = z10;
        if ((i15 & 1171) == 1170 && composerG.h()) {
            composerG.K();
        } else {
            modifier2 = i16 != 0 ? Modifier.Companion : modifier;
            z11 = i17 != 0 ? true : z10;
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(-1070808490, i15, -1, "com.server.auditor.ssh.client.ui.components.WhiteTermiusButton (ComposeButton.kt:146)");
            }
            SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
            long jP = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composerG, 6).getWhite();
            // i15 & 1022 keeps bits 1 to 9, the onClick, modifier and z10 slots, which sit at the
            // same positions in button. i15 << 18 & 1879048192 moves the content slot from bits
            // 10-11 to bits 28-29; for example 2048 becomes 536870912, the content slot of button.
            button(onClick, modifier2, z11, null, sshCertificateCopier.buttonColors(jP, 0L, 0L, 0L, composerG, 24576, 14), null, null, null, null, content, composerG, i15 & 1022 | i15 << 18 & 1879048192, 488);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier2;
            final boolean z12 = z11;
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i25) {
                    // i11 goes back unchanged, so arguments the first caller omitted are defaulted
                    // again on the re-run.
                    ComposeButtonKt.whiteButton(onClick, modifier3, z12, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void redButton(final Function0 onClick, Modifier modifier, boolean z10, final Function3 content, Composer composer, final int i10, final int i11) {
        int i15 = i10;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(205300846);
        if ((i11 & 1) != 0) {
            i15 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i15 = (composerG.E(onClick) ? 4 : 2) | i10;
        }
        int i16 = i11 & 2;
        if (i16 != 0) {
            i15 |= 48;
        } else if ((i10 & 48) == 0) {
            i15 |= composerG.T(modifier) ? 32 : 16;
        }
        int i17 = i11 & 4;
        if (i17 != 0) {
            i15 |= 384;
        } else if ((i10 & 384) == 0) {
            i15 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i15 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i15 |= composerG.E(content) ? 2048 : 1024;
        }
        Modifier modifier2 = modifier;
        boolean z11 = z10;
        if ((i15 & 1171) == 1170 && composerG.h()) {
            composerG.K();
        } else {
            // The ternaries apply the same defaults as whiteButton: Modifier.Companion and true.
            modifier2 = i16 != 0 ? Modifier.Companion : modifier;
            z11 = i17 != 0 ? true : z10;
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(205300846, i15, -1, "com.server.auditor.ssh.client.ui.components.RedTermiusButton (ComposeButton.kt:102)");
            }
            SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
            // The container color is read from the palette_red color resource. The call below maps
            // flags and omission mask exactly as whiteButton does.
            long jA = ColorResources_androidKt.colorResource(com.server.auditor.ssh.client.R.color.palette_red, composerG, 6);
            button(onClick, modifier2, z11, null, sshCertificateCopier.buttonColors(jA, 0L, 0L, 0L, composerG, 24576, 14), null, null, null, null, content, composerG, i15 & 1022 | i15 << 18 & 1879048192, 488);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier2;
            final boolean z12 = z11;
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i25) {
                    ComposeButtonKt.redButton(onClick, modifier3, z12, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void blueButton(final Function0 onClick, Modifier modifier, boolean z10, final Function3 content, Composer composer, final int i10, final int i11) {
        int i15 = i10;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(136655849);
        if ((i11 & 1) != 0) {
            i15 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i15 = (composerG.E(onClick) ? 4 : 2) | i10;
        }
        int i16 = i11 & 2;
        if (i16 != 0) {
            i15 |= 48;
        } else if ((i10 & 48) == 0) {
            i15 |= composerG.T(modifier) ? 32 : 16;
        }
        int i17 = i11 & 4;
        if (i17 != 0) {
            i15 |= 384;
        } else if ((i10 & 384) == 0) {
            i15 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i15 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i15 |= composerG.E(content) ? 2048 : 1024;
        }
        Modifier modifier2 = modifier;
        boolean z11 = z10;
        if ((i15 & 1171) == 1170 && composerG.h()) {
            composerG.K();
        } else {
            modifier2 = i16 != 0 ? Modifier.Companion : modifier;
            z11 = i17 != 0 ? true : z10;
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(136655849, i15, -1, "com.server.auditor.ssh.client.ui.components.BlueTermiusButton (ComposeButton.kt:185)");
            }
            SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
            // Unlike the other variants, this passes getBlueDisabled as the third color beside
            // getBlue. The mask is 10 rather than 14, dropping bit 4 for that argument, and the
            // flags are 24966, which is 24576 plus 390.
            button(onClick, modifier2, z11, null, sshCertificateCopier.buttonColors(PaletteKt.getBlue(), 0L, PaletteKt.getBlueDisabled(), 0L, composerG, 24966, 10), null, null, null, null, content, composerG, i15 & 1022 | i15 << 18 & 1879048192, 488);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier2;
            final boolean z12 = z11;
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i26) {
                    // Re-run with bit 0 set and i11 unchanged, matching the other variants.
                    ComposeButtonKt.blueButton(onClick, modifier3, z12, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void accentButton(final Function0 onClick, Modifier modifier, boolean z10, final Function3 content, Composer composer, final int i10, final int i11) {
        int i15 = i10;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerG = composer.g(152302841);
        if ((i11 & 1) != 0) {
            i15 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i15 = (composerG.E(onClick) ? 4 : 2) | i10;
        }
        int i16 = i11 & 2;
        if (i16 != 0) {
            i15 |= 48;
        } else if ((i10 & 48) == 0) {
            i15 |= composerG.T(modifier) ? 32 : 16;
        }
        int i17 = i11 & 4;
        if (i17 != 0) {
            i15 |= 384;
        } else if ((i10 & 384) == 0) {
            i15 |= composerG.a(z10) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i15 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i15 |= composerG.E(content) ? 2048 : 1024;
        }
        Modifier modifier2 = modifier;
        boolean z11 = z10;
        if ((i15 & 1171) == 1170 && composerG.h()) {
            composerG.K();
        } else {
            modifier2 = i16 != 0 ? Modifier.Companion : modifier;
            z11 = i17 != 0 ? true : z10;
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(152302841, i15, -1, "com.server.auditor.ssh.client.ui.components.AccentTermiusButton (ComposeButton.kt:75)");
            }
            SshCertificateCopier sshCertificateCopier = SshCertificateCopier.INSTANCE;
            // The container color comes from the colorPrimary theme attribute resolved by
            // AttrColors.colorFromAttr; everything else matches whiteButton.
            long jF = AttrColors.colorFromAttr(R.attr.colorPrimary, composerG, 6);
            button(onClick, modifier2, z11, null, sshCertificateCopier.buttonColors(jF, 0L, 0L, 0L, composerG, 24576, 14), null, null, null, null, content, composerG, i15 & 1022 | i15 << 18 & 1879048192, 488);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerG.j();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier2;
            final boolean z12 = z11;
            scopeUpdateScope.updateScope(new Function2() {
                public final void invoke(Composer composer2, int i25) {
                    // The re-run passes modifier3 and z12, which hold the resolved values when
                    // rendering happened and the caller's values otherwise.
                    ComposeButtonKt.accentButton(onClick, modifier3, z12, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
