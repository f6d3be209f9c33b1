/*
 * Provides the app's Compose theme. Two Material color schemes are built once when the class
 * loads. On each run, ThemeContent resolves light or dark (the system setting when darkTheme is
 * omitted) and builds a matching extended color set. It provides that set and the brand typography
 * through composition locals, stores the set in ExtendedThemeAccessor's static fields, and wraps
 * the content in MaterialTheme with the matching scheme. ifDark picks between two colors from the
 * system setting alone.
 */
package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.colors.BrandColors;
import app.ui.colors.ExtendedColors;
import app.ui.theme.BrandDefaults;
import app.ui.theme.BrandTypographyLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only static members plus INSTANCE, an anonymous subclass through which getTypography is reached.
 */
public abstract class AppTheme {
    /**
     * Built once in the static block and shared by every ThemeContent call; ThemeContent only
     * chooses between this and darkColors.
     */
    private static final ColorScheme lightColors;
    private static final ColorScheme darkColors;
    /**
     * A static local, so providing a new value recomposes the whole provided subtree, not only its
     * readers. Code read outside any ThemeContent gets the all-Unspecified set from
     * createDefaultExtendedColors.
     */
    private static final ProvidableCompositionLocal<ExtendedColors> LocalExtendedColors;

    static {
        // Light slots without a dedicated brand color reuse another. Primary also fills
        // inversePrimary, secondary, tertiary and surfaceTint; the on-secondary-container color
        // fills onBackground, onSurface and onSurfaceVariant.
        long primary = BrandColors.getPrimaryLight();
        long onPrimary = BrandColors.getOnPrimaryLight();
        long primaryContainer = BrandColors.getPrimaryContainerLight();
        long onPrimaryContainer = BrandColors.getOnPrimaryContainerLight();
        long inversePrimary = BrandColors.getPrimaryLight();
        long secondary = BrandColors.getPrimaryLight();
        // Slots with no brand counterpart all take this one literal color value; the dark scheme
        // below uses a different single literal the same way.
        long onSecondary = ColorKt.Color(4288423856L);
        long secondaryContainer = BrandColors.getSecondaryContainerLight();
        long onSecondaryContainer = BrandColors.getOnSecondaryContainerLight();
        long tertiary = BrandColors.getPrimaryLight();
        long onTertiary = ColorKt.Color(4288423856L);
        long tertiaryContainer = ColorKt.Color(4288423856L);
        long onTertiaryContainer = ColorKt.Color(4288423856L);
        long background = BrandColors.getBackgroundLight();
        long onBackground = BrandColors.getOnSecondaryContainerLight();
        long surface = BrandColors.getBackgroundLight();
        long onSurface = BrandColors.getOnSecondaryContainerLight();
        long surfaceVariant = BrandColors.getPrimaryContainerLight();
        long onSurfaceVariant = BrandColors.getOnSecondaryContainerLight();
        long surfaceTint = BrandColors.getPrimaryLight();
        // Short alias for the White, Black and Unspecified constants.
        Color.Companion colors = Color.Companion;
        // Arguments are positional and must follow the library's parameter order exactly. All of
        // them are longs, so a value inserted or dropped shifts every later slot to the wrong role
        // without a compile error.
        lightColors = ColorSchemeKt.lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer,
                inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, surfaceTint, colors.getWhite(), colors.getBlack(),
                BrandColors.getErrorLight(), BrandColors.getOnPrimaryLight(), ColorKt.Color(4288423856L),
                ColorKt.Color(4288423856L), BrandColors.getOutlineLight(), ColorKt.Color(4288423856L),
                colors.getBlack(), ColorKt.Color(4288423856L), BrandColors.getPrimaryContainerLight(),
                BrandColors.getPrimaryContainerLight(), BrandColors.getPrimaryContainerLight(),
                BrandColors.getPrimaryContainerLight(), ColorKt.Color(4288423856L), ColorKt.Color(4288423856L));
        // Follows the same slot pattern as the light scheme, using the dark brand getters.
        darkColors = ColorSchemeKt.darkColorScheme(BrandColors.getPrimaryDark(), BrandColors.getOnPrimaryDark(),
                BrandColors.getPrimaryContainerDark(), BrandColors.getOnPrimaryContainerDark(),
                ColorKt.Color(4294961979L), BrandColors.getPrimaryDark(), ColorKt.Color(4294961979L),
                BrandColors.getSecondaryContainerDark(), BrandColors.getOnSecondaryContainerDark(),
                BrandColors.getPrimaryDark(), ColorKt.Color(4294961979L), ColorKt.Color(4294961979L),
                ColorKt.Color(4294961979L), BrandColors.getBackgroundDark(), BrandColors.getOnSecondaryContainerDark(),
                BrandColors.getBackgroundDark(), BrandColors.getOnSecondaryContainerDark(), ColorKt.Color(4294961979L),
                BrandColors.getOnSecondaryContainerDark(), BrandColors.getPrimaryDark(), ColorKt.Color(4294961979L),
                ColorKt.Color(4294961979L), BrandColors.getErrorDark(), BrandColors.getOnPrimaryDark(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L), BrandColors.getOutlineDark(),
                ColorKt.Color(4294961979L), colors.getBlack(), ColorKt.Color(4294961979L),
                BrandColors.getPrimaryContainerDark(), BrandColors.getPrimaryContainerDark(),
                BrandColors.getPrimaryContainerDark(), BrandColors.getPrimaryContainerDark(),
                ColorKt.Color(4294961979L), ColorKt.Color(4294961979L));
        // The factory supplies the value read wherever no ThemeContent has provided one.
        LocalExtendedColors = CompositionLocalKt.staticCompositionLocalOf(() -> createDefaultExtendedColors());
    }

    /**
     * Every color slot is Color.Unspecified, so a composable read outside the theme gets no brand
     * color.
     */
    private static final ExtendedColors createDefaultExtendedColors() {
        Color.Companion colors = Color.Companion;
        return new ExtendedColors(colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(), colors.getUnspecified(),
                colors.getUnspecified(), null);
    }

    /**
     * $default marks omitted parameters: bit value 1 for darkTheme and 2 for content. $changed
     * carries a force bit (1) plus the caller's known change state for each parameter.
     */
    public static final void ThemeContent(boolean darkTheme, Function2 content, Composer $composer, int $changed,
                                          int $default) {
        // Starts as the caller's flags and gains a locally computed state for each parameter whose
        // state the caller left unknown.
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = $composer.startRestartGroup(-926930544);
        // Compose change-tracking flags for the parameters
        if (($changed & 6) == 0) {
            // When the caller left darkTheme's bits (mask 6) clear, the composer is asked: 4 marks
            // it changed since the last run, and 2 marks it unchanged or omitted.
            int darkThemeFlags;
            if (($default & 1) == 0 && composer.changed(darkTheme)) {
                darkThemeFlags = 4;
            } else {
                darkThemeFlags = 2;
            }
            dirty = darkThemeFlags | $changed;
        }
        // An omitted content gets both of its state bits (0x30) set directly. Otherwise, if the
        // caller left them clear, 32 marks a new lambda instance and 16 the same one.
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both parameters are unchanged and the force bit is clear. For example,
        // darkTheme unchanged (2) plus content unchanged (16) gives 18, and 18 & 0x13 = 18, so the
        // previous output is reused. A new content lambda gives 2|32 = 34, and 34 & 0x13 = 2, so
        // the body runs.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are evaluated inside a defaults group, so a forced restart with still-valid
            // defaults can skip that group and keep the darkTheme handed back by the restart
            // lambda.
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 1) != 0) {
                    // darkTheme's state bits are cleared because its value came from the earlier
                    // run, not from the caller.
                    dirty &= ~0xe;
                }
            } else if (($default & 1) != 0) {
                // An omitted darkTheme follows the system setting. Its state bits are cleared
                // because the value is computed here rather than passed in.
                darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                dirty &= ~0xe;
            }
            composer.endDefaults();
            // Does nothing unless a composition trace is running. This start is matched by the
            // traceEventEnd after the provider call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-926930544, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.theme.TermiusTheme (Theme.kt:222)");
            }
            // A new set is constructed on every run of this body and is not remembered, so each
            // run that reaches here provides a new object.
            ExtendedColors extendedColors = !darkTheme
                    ? new ExtendedColors(BrandColors.getPrimaryContainerLight(), BrandColors.getBackgroundLight(),
                    BrandColors.getBackgroundVariant1Light(), BrandColors.getBackgroundVariant2Light(),
                    BrandColors.getBackgroundVariant3Light(), BrandColors.getNeutral1Light(),
                    BrandColors.getNeutral2Light(), BrandColors.getNeutral3Light(), BrandColors.getNeutral4Light(),
                    BrandColors.getNeutral5Light(), BrandColors.getNeutral6Light(), BrandColors.getNeutral7Light(),
                    BrandColors.getOutlineLight(), BrandColors.getOnSecondaryContainerLight(),
                    BrandColors.getAccentLight(), BrandColors.getPrimaryLight(),
                    BrandColors.getSecondaryContainerLight(), BrandColors.getTextSecondaryLight(),
                    BrandColors.getTextPrimaryLight(), BrandColors.getTextTertiaryLight(),
                    BrandColors.getOnPrimaryLight(), BrandColors.getErrorLight(), BrandColors.getErrorContainerLight(),
                    BrandColors.getAccentVariant1Light(), BrandColors.getOnPrimaryContainerLight(),
                    BrandColors.getAccentVariant2Light(), BrandColors.getAccentVariant3Light(),
                    BrandColors.getAccentVariant4Light(), BrandColors.getStroke1Light(), BrandColors.getStroke2Light(),
                    BrandColors.getStroke3Light(), BrandColors.getStroke4Light(), null)
                    : new ExtendedColors(BrandColors.getPrimaryContainerDark(), BrandColors.getBackgroundDark(),
                    BrandColors.getBackgroundVariant1Dark(), BrandColors.getBackgroundVariant2Dark(),
                    BrandColors.getBackgroundVariant3Dark(), BrandColors.getNeutral1Dark(),
                    BrandColors.getNeutral2Dark(), BrandColors.getNeutral3Dark(), BrandColors.getNeutral4Dark(),
                    BrandColors.getNeutral5Dark(), BrandColors.getNeutral6Dark(), BrandColors.getNeutral7Dark(),
                    BrandColors.getOutlineDark(), BrandColors.getOnSecondaryContainerDark(),
                    BrandColors.getAccentDark(), BrandColors.getPrimaryDark(),
                    BrandColors.getSecondaryContainerDark(), BrandColors.getTextSecondaryDark(),
                    BrandColors.getTextPrimaryDark(), BrandColors.getTextTertiaryDark(),
                    BrandColors.getOnPrimaryDark(), BrandColors.getErrorDark(), BrandColors.getErrorContainerDark(),
                    BrandColors.getAccentVariant1Dark(), BrandColors.getOnPrimaryContainerDark(),
                    BrandColors.getAccentVariant2Dark(), BrandColors.getAccentVariant3Dark(),
                    BrandColors.getAccentVariant4Dark(), BrandColors.getStroke1Dark(), BrandColors.getStroke2Dark(),
                    BrandColors.getStroke3Dark(), BrandColors.getStroke4Dark(), null);
            // Both static fields are overwritten on every run, so reading them directly gives the
            // set from whichever ThemeContent ran last. ExtendedThemeAccessor.getColors instead
            // reads the composition local of the enclosing theme.
            ExtendedThemeAccessor.colors = extendedColors;
            ExtendedThemeAccessor.extendedColors = extendedColors;
            // Uses the same resolved flag as the extended set, so the Material and extended colors
            // stay in one mode.
            ColorScheme colorScheme = darkTheme ? darkColors : lightColors;
            // These values are visible to everything composed inside the lambda below, including
            // MaterialTheme and the caller's content.
            CompositionLocalKt.CompositionLocalProvider(
                    new ProvidedValue[]{LocalExtendedColors.provides(extendedColors),
                            BrandTypographyLocal.getTypographyLocal().provides(BrandDefaults.getTypography())},
                    ComposableLambdaKt.rememberComposableLambda(1189658192, true, new Function2() {
                        public final void invoke(Composer innerComposer, int changed) {
                            // Skips when the force bit is clear and the state bits mark no change
                            // ((changed & 3) == 2).
                            if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1189658192, changed, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.theme.TermiusTheme.<anonymous> (Theme.kt:314)");
                            }
                            // MaterialTheme gets the brand Material typography. The composition
                            // local above carries a separate brand typography object, which
                            // ExtendedThemeAccessor.getTypography reads.
                            Typography typography = BrandDefaults.getBrandTypography();
                            // Shapes are passed as null, and the default mask 2 marks that second
                            // parameter as omitted, so MaterialTheme uses its own shapes.
                            MaterialThemeKt.MaterialTheme(colorScheme, null, typography, content, innerComposer, 384, 2);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        // Untyped entry point: unboxes the changed int and forwards to the typed
                        // invoke.
                        @Override
                        public Object invoke(Object o, Object o1) {
                            invoke((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54), composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Closes the group opened at the top. The returned scope is non-null when something read
        // in the body can trigger recomposition, and it receives a lambda that reruns this
        // function.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // darkTheme may have been replaced by the system value above, and the lambda needs an
            // effectively final copy. Passing the resolved value back keeps the same mode when the
            // scope restarts with valid defaults.
            boolean finalDarkTheme = darkTheme;
            scope.updateScope((scopeComposer, force) ->
                    recomposeThemeContent(finalDarkTheme, content, $changed, $default, scopeComposer, force));
        }
    }

    /**
     * Reruns ThemeContent with the original flags plus the force bit, which defeats the skip
     * check: 18|1 = 19, and 19 & 0x13 = 19, not 18, so the body runs.
     */
    private static final Unit recomposeThemeContent(boolean darkTheme, Function2 content, int $changed, int $default,
                                                    Composer composer, int force) {
        ThemeContent(darkTheme, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * The composition local that ThemeContent provides and ExtendedThemeAccessor.getColors reads.
     */
    public static final ProvidableCompositionLocal<ExtendedColors> getLocalExtendedColors() {
        return LocalExtendedColors;
    }

    /**
     * Returns dark under a dark system setting and light otherwise. It ignores any darkTheme given
     * to ThemeContent, so a theme forced to light still gets the dark value when the system is
     * dark.
     */
    public static final long ifDark(long light, long dark, Composer composer, int changed) {
        composer.startReplaceGroup(1656722815);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1656722815, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.theme.ifDark (Theme.kt:332)");
        }
        if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            light = dark;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The replace group opened at the top must close on every path; the single return after it
        // ensures that.
        composer.endReplaceGroup();
        return light;
    }

    /** The instance through which screens read the theme's typography. */
    public static final AppTheme INSTANCE = new AppTheme() {
    };

    /**
     * Ignores both Compose arguments and returns the shared typography object, which is the same
     * in light and dark.
     */
    public final ExtendedTypography getTypography(Composer composer, int changed) {
        return ExtendedTypography.INSTANCE;
    }

    /** ThemeContent under the name some screens call it by. */
    public static final void AppThemeContent(boolean darkTheme, Function2 content, Composer composer, int changed,
                                             int defaults) {
        // Passes the flags through unchanged, so the default and change bits keep their meaning.
        ThemeContent(darkTheme, content, composer, changed, defaults);
    }
}
