/*
 * An activity that shows a Compose screen with the ic_gradient_laptop vector, a title and a
 * description, and hands dismiss and back events to EnterpriseContinueOnDesktopViewModel. onCreate
 * sets AppTheme around ScreenContentLambda, which reads the view model through viewModelOf and
 * then calls enterpriseContinueOnDesktopContent. That method gives BasicScreen two content
 * lambdas: one calls mobileContent, which uses a Scaffold, and the other calls tabletContent,
 * which uses a plain column. Both layouts emit the same body through basicScreenContent. Each
 * composable registers a restart lambda, so the runtime can re-run it alone with its original
 * change flags.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModelLazy;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.enterprise.domain.EnterpriseContinueOnDesktopViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import screens.ContainerParams;
import screens.ScreenKt;

import theme.AppThemeKt;
import app.theme.ExtendedThemeAccessor;

import x.t0_2;

public final class EnterpriseContinueOnDesktopScreen extends ComponentActivity {
    /**
     * The view model is created on the first getValue from the activity's ViewModelStore with the
     * default factory. CreationExtrasProvider gets null, so the activity's default creation extras
     * are used. Later reads return the instance the store keeps.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EnterpriseContinueOnDesktopViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Emits the body shared by both layouts into the caller's ColumnScope: the icon aligned within
     * the column, a gap, the title, another gap and the description. i holds Compose change flags
     * for columnScope, and the restart scope at the end lets the runtime recompose this function
     * on its own.
     */
    private final void basicScreenContent(final ColumnScope columnScope, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-5489595);
        // When the caller left the columnScope bits (6) clear, the change state is worked out
        // here: 4 if the composer sees a different scope, 2 if not. Example: i = 0 with the same
        // scope gives i2 = 2.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(columnScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Runs the body unless nothing changed and skipping is allowed. With i2 = 2, (i2 & 3) ==
        // 2, so a skipping composer jumps to the group end and keeps the previous output.
        if ((i2 & 3) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-5489595, i2, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.BasicScreenContent (EnterpriseContinueOnDesktopScreen.kt:142)");
            }
            ImageVector imageVector = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_gradient_laptop, startRestartGroup, 54);
            long tint = Color.Companion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            IconKt.b(imageVector, null, SizeKt.p(columnScope.align(modifierCompanion, Alignment.Companion.g()), Dp.k(64)), tint, startRestartGroup, 3120, 0);
            // The same gap value of 20 feeds both spacers, the one before the title and the one
            // after it.
            float spacing = 20;
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(spacing)), startRestartGroup, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.enterprise_continue_on_desktop_screen_title, startRestartGroup, 6);
            ExtendedThemeAccessor extendedThemeAccessor = ExtendedThemeAccessor.INSTANCE;
            TextStyle titleStyle = extendedThemeAccessor.getExtendedTypography(startRestartGroup, 6).getTitleStyle();
            TextAlign.Companion companion = TextAlign.Companion;
            int titleAlign = companion.a();
            TextKt.b(stringResource, PaddingKt.m(SizeKt.h(modifierCompanion, 0.0f, 1, null), 0.0f, Dp.k(7), 0.0f, Dp.k(12), 5, null), 0L, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, startRestartGroup, 48, 0, 65020);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(spacing)), startRestartGroup, 6);
            String description = StringResources_androidKt.stringResource(R.string.enterprise_continue_on_desktop_screen_description, startRestartGroup, 6);
            // Only the description reads its color from the extended theme colors; both texts take
            // their styles from the extended typography.
            long textColor = extendedThemeAccessor.getExtendedColors(startRestartGroup, 6).getTextColor();
            TextStyle bodyStyle = extendedThemeAccessor.getExtendedTypography(startRestartGroup, 6).getBodyStyle();
            int descriptionAlign = companion.a();
            TextKt.b(description, SizeKt.h(modifierCompanion, 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0, null, bodyStyle, startRestartGroup, 48, 0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means the runtime may restart this group alone. The lambda re-enters
        // through basicScreenContentRestart with the same scope and the original flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, changed) -> basicScreenContentRestart(this, columnScope, i, (Composer) composer1, (Integer) changed));
        }
    }

	/**
	 * Restart entry point. It calls basicScreenContent again with the caller's original flags with
	 * bit 0 set, passed through updateChangedFlags; the runtime's own flag argument i2 is not
	 * used.
	 */
	private static final Unit basicScreenContentRestart(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen, ColumnScope columnScope, int i, Composer composer, int i2) {
		enterpriseContinueOnDesktopScreen.basicScreenContent(columnScope, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Restart entry point for enterpriseContinueOnDesktopContent. It reuses the captured onDismiss
	 * callback and the original flags with bit 0 set.
	 */
	private static final Unit enterpriseContinueOnDesktopContentRestart(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen, Function0 function0, int i, Composer composer, int i2) {
		enterpriseContinueOnDesktopScreen.enterpriseContinueOnDesktopContent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Phone layout: a Scaffold with the given container and content colors. Its content applies
	 * the scaffold's content paddings, adds further padding from the values 46 and 15, then stacks
	 * a spacer and the shared body in a column.
	 */
	private final void mobileContent(Composer composer, final int i) {
		int i2;
		Composer startRestartGroup = composer.startRestartGroup(764159161);
		// The only tracked input is this activity instance, compared by identity with
		// changedInstance.
		if ((i & 6) == 0) {
			i2 = (startRestartGroup.changedInstance(this) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i2 & 3) != 2 || !startRestartGroup.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(764159161, i2, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.MobileContent (EnterpriseContinueOnDesktopScreen.kt:109)");
			}
            long containerColor = Color.Companion.f();
            long contentColor = ColorSchemeKt.c(MaterialTheme.INSTANCE.a(startRestartGroup, MaterialTheme.$stable).a(), startRestartGroup, 0);
            // The content lambda is remembered under a fixed key, so recomposition keeps the same
            // lambda instance and the Scaffold does not see a new content argument each time.
            ScaffoldKt.a(t0_2.b(Modifier.Companion), null, null, null, null, 0, containerColor, contentColor, null, ComposableLambdaKt.rememberComposableLambda(-1722790262, true, new Function3() {
				@Override
				public Object invoke(Object obj, Object obj2, Object obj3) {
					invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(PaddingValues paddingValues, Composer composer2, int i3) {
					// The scaffold's content paddings are the lambda's one parameter; a change to
					// them sets bit 4 in i3 and re-runs this body.
					Intrinsics.checkNotNullParameter(paddingValues, "contentPaddings");
					if ((i3 & 6) == 0) {
						i3 |= composer2.changed(paddingValues) ? 4 : 2;
					}
					// The body is skipped only when the paddings are unchanged and the composer
					// allows skipping.
					if ((i3 & 19) != 18 || !composer2.getSkipping()) {
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventStart(-1722790262, i3, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.MobileContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:116)");
						}
						Modifier.Companion modifierCompanion = Modifier.Companion;
						Modifier paddedModifier = PaddingKt.m(PaddingKt.padding(modifierCompanion, paddingValues), 0.0f, Dp.k(46), 0.0f, 0.0f, 13, null);
						float horizontalPadding = 15;
						Modifier contentModifier = PaddingKt.k(paddedModifier, Dp.k(horizontalPadding), 0.0f, 2, null);
						EnterpriseContinueOnDesktopScreen screen = EnterpriseContinueOnDesktopScreen.this;
						// Inlined Column layout node
						MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.k(), composer2, 0);
						int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
						CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
						Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, contentModifier);
						ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
						Function0 factory = nodeCompanion.getConstructor();
						// A missing applier stops here through invalidApplier, before any node is
						// started.
						if (composer2.getApplier() == null) {
							ComposablesKt.invalidApplier();
						}
						composer2.startReusableNode();
						// createNode runs only while new content is being inserted. On
						// recomposition the existing node is picked up with useNode, so the node
						// is not rebuilt.
						if (composer2.getInserting()) {
							composer2.createNode(factory);
						} else {
							composer2.useNode();
						}
						Composer updater = Updater.a(composer2);
						Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
						Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
						Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
						// The key hash is pushed to the node only on insertion or when it differs
						// from the remembered one. This avoids a redundant set on every
						// recomposition.
						if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
							updater.updateRememberedValue(compositeKeyHash);
							updater.apply(compositeKeyHash, setCompositeKeyHash);
						}
						Updater.c(updater, materializedModifier, nodeCompanion.getSetModifier());
						ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
						// This spacer reuses the same value of 15 as the side padding and comes
						// before the shared body.
						SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(horizontalPadding)), composer2, 6);
						// Flags of 6 mark columnScope as already known, so basicScreenContent
						// keeps i as it is. Since (6 & 3) == 2, it may skip its body when the
						// composer is skipping.
						screen.basicScreenContent(columnScope, composer2, 6);
						// endNode closes the node opened by startReusableNode above; everything
						// emitted between the two calls becomes the column's children.
						composer2.endNode();
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventEnd();
						}
					} else {
						composer2.skipToGroupEnd();
					}
				}
			}, startRestartGroup, 54), startRestartGroup, 806879232, 318);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// Lets the runtime restart only the phone layout, with the flags captured from this
			// call.
			endRestartGroup.updateScope((composer1, changed) -> mobileContentRestart(this, i, (Composer) composer1, (Integer) changed));
		}
    }

	private static final Unit mobileContentRestart(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen, int i, Composer composer, int i2) {
		enterpriseContinueOnDesktopScreen.mobileContent(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Tablet layout: a single column padded from the value 15 that holds only the shared body. It
	 * has none of the Scaffold, top offset or leading spacer of the phone layout.
	 */
	private final void tabletContent(Composer composer, final int i) {
		int i2;
		Composer startRestartGroup = composer.startRestartGroup(-91356035);
		if ((i & 6) == 0) {
			i2 = (startRestartGroup.changedInstance(this) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i2 & 3) != 2 || !startRestartGroup.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-91356035, i2, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.TabletContent (EnterpriseContinueOnDesktopScreen.kt:130)");
			}
			Arrangement.f_2 verticalArrangement = Arrangement.INSTANCE.b();
			Modifier contentModifier = PaddingKt.k(SizeKt.f(Modifier.Companion, 0.0f, 1, null), Dp.k(15), 0.0f, 2, null);
			// Inlined Column layout node
			MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), startRestartGroup, 6);
			int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
			CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
			Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, contentModifier);
			ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
			Function0 factory = nodeCompanion.getConstructor();
			if (startRestartGroup.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			startRestartGroup.startReusableNode();
			if (startRestartGroup.getInserting()) {
				startRestartGroup.createNode(factory);
			} else {
				startRestartGroup.useNode();
			}
			Composer updater = Updater.a(startRestartGroup);
			Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
			Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
			Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
			if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
				updater.updateRememberedValue(compositeKeyHash);
				updater.apply(compositeKeyHash, setCompositeKeyHash);
			}
			Updater.c(updater, materializedModifier, nodeCompanion.getSetModifier());
			// The flags combine 6 for the column scope with the activity's change bits shifted
			// three places into the next slot. Example: i2 = 4 gives (4 << 3) & 112 = 32, so 38 is
			// passed.
			basicScreenContent(ColumnScopeInstance.INSTANCE, startRestartGroup, ((i2 << 3) & 112) | 6);
			startRestartGroup.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope((composer1, changed) -> tabletContentRestart(this, i, (Composer) composer1, (Integer) changed));
		}
    }

	private static final Unit tabletContentRestart(EnterpriseContinueOnDesktopScreen enterpriseContinueOnDesktopScreen, int i, Composer composer, int i2) {
		enterpriseContinueOnDesktopScreen.tabletContent(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

    // Gives the screen content lambda access to the view model
    public static final EnterpriseContinueOnDesktopViewModel viewModelOf(EnterpriseContinueOnDesktopScreen screen) {
        return screen.getViewModel();
    }

    /**
     * The providers read the activity's store and factory, so the first read must happen once the
     * activity is attached. Here the first read happens while ScreenContentLambda composes, after
     * onCreate.
     */
    private final EnterpriseContinueOnDesktopViewModel getViewModel() {
        return (EnterpriseContinueOnDesktopViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Hands BasicScreen colors and container params taken from the MaterialTheme color scheme, the
     * dismiss callback, and two content lambdas, one for the phone layout and one for the tablet
     * layout; BasicScreen gets both and chooses between them.
     */
    public final void enterpriseContinueOnDesktopContent(final Function0<Unit> function0, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(function0, "onDismissPopUpRequest");
        Composer startRestartGroup = composer.startRestartGroup(-1901828612);
        // Two inputs are tracked: onDismiss in bits 1 to 3 (4 or 2) and this activity in bits 4 to
        // 6 (32 or 16). Flags the caller already supplied are kept.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(this) ? 32 : 16;
        }
        // The body is skipped only when (i2 & 19) == 18, that is, both inputs are unchanged and
        // bit 0 is clear. Example: a new onDismiss with the same activity gives 4 | 16 = 20, and
        // 20 & 19 = 16, so the body runs.
        if ((i2 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1901828612, i2, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent (EnterpriseContinueOnDesktopScreen.kt:91)");
            }
			MaterialTheme materialTheme = MaterialTheme.INSTANCE;
			int stable = MaterialTheme.$stable;
			ScreenKt.BasicScreen(0L, ColorSchemeKt.c(materialTheme.a(startRestartGroup, stable).a(), startRestartGroup, 0), new ContainerParams(materialTheme.a(startRestartGroup, stable).a(), 0.0f, 0.0f, null, 0.0f, null, 46, null), function0, ComposableLambdaKt.rememberComposableLambda(1222370463, true, new Function2() {
				@Override
				public Object invoke(Object obj, Object obj2) {
					invoke((Composer) obj, ((Number) obj2).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer composer2, int i3) {
					// These content lambdas have no parameters of their own, so they skip whenever
					// the flags report no change and the composer allows it.
					if ((i3 & 3) == 2 && composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return;
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1222370463, i3, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:100)");
					}
					// Flags of 0 make mobileContent work out its own change state for the activity
					// instance.
					EnterpriseContinueOnDesktopScreen.this.mobileContent(composer2, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
			}, startRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-1854317216, true, new Function2() {
				@Override
				public Object invoke(Object obj, Object obj2) {
					invoke((Composer) obj, ((Number) obj2).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer composer2, int i3) {
					if ((i3 & 3) == 2 && composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return;
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1854317216, i3, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.EnterpriseContinueOnDesktopContent.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:103)");
					}
					// Flags of 0 make tabletContent check the activity instance itself before
					// deciding whether to skip.
					EnterpriseContinueOnDesktopScreen.this.tabletContent(composer2, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
			}, startRestartGroup, 54), startRestartGroup, ((i2 << 9) & 7168) | 221184, 1);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// Lets the runtime restart this content alone, reusing the same onDismiss callback and
			// flags.
			endRestartGroup.updateScope((composer1, changed) -> enterpriseContinueOnDesktopContentRestart(this, function0, i, (Composer) composer1, (Integer) changed));
		}
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate runs. The content is then AppTheme
        // wrapping ScreenContentLambda, which does the rest of the wiring.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        ComponentActivityKt.setContent$default(this, null, ComposableLambdaKt.composableLambdaInstance(-1365205632, true, new Function2() {
			@Override
			public Object invoke(Object obj, Object obj2) {
				invoke((Composer) obj, ((Number) obj2).intValue());
				return Unit.INSTANCE;
			}

			public final void invoke(Composer composer, int i) {
				if ((i & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1365205632, i, -1, "com.server.auditor.ssh.client.ui.enterprise.presentation.EnterpriseContinueOnDesktopScreen.onCreate.<anonymous> (EnterpriseContinueOnDesktopScreen.kt:57)");
					}
					// The screen content lambda is remembered, so recomposing this outer block
					// keeps the same ScreenContentLambda instance for AppTheme.
					AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-805027716, true, new ScreenContentLambda(EnterpriseContinueOnDesktopScreen.this), composer, 54), composer, 48, 1);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
			}
		}), 1, null);
    }
}
