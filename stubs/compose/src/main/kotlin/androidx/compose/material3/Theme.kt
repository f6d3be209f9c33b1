// Stand-in: Material3's theme (MaterialTheme, ColorScheme, Typography, Shapes). Colours and styles are only carried
// (nothing is drawn). ColorScheme keeps its colours raw so that the compiled Java can read them: by the real getter
// names and by letters (the getters' shortened names, in the alphabetical order of the real names; a colour is its
// long in compiled code).
@file:JvmName("ThemeImplKt")
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle

open class ColorScheme(
    @JvmField val primaryValue: Long,
    @JvmField val onPrimaryValue: Long,
    @JvmField val primaryContainerValue: Long,
    @JvmField val onPrimaryContainerValue: Long,
    @JvmField val inversePrimaryValue: Long,
    @JvmField val secondaryValue: Long,
    @JvmField val onSecondaryValue: Long,
    @JvmField val secondaryContainerValue: Long,
    @JvmField val onSecondaryContainerValue: Long,
    @JvmField val tertiaryValue: Long,
    @JvmField val onTertiaryValue: Long,
    @JvmField val tertiaryContainerValue: Long,
    @JvmField val onTertiaryContainerValue: Long,
    @JvmField val backgroundValue: Long,
    @JvmField val onBackgroundValue: Long,
    @JvmField val surfaceValue: Long,
    @JvmField val onSurfaceValue: Long,
    @JvmField val surfaceVariantValue: Long,
    @JvmField val onSurfaceVariantValue: Long,
    @JvmField val surfaceTintValue: Long,
    @JvmField val inverseSurfaceValue: Long,
    @JvmField val inverseOnSurfaceValue: Long,
    @JvmField val errorValue: Long,
    @JvmField val onErrorValue: Long,
    @JvmField val errorContainerValue: Long,
    @JvmField val onErrorContainerValue: Long,
    @JvmField val outlineValue: Long,
    @JvmField val outlineVariantValue: Long,
    @JvmField val scrimValue: Long,
    @JvmField val surfaceBrightValue: Long,
    @JvmField val surfaceContainerValue: Long,
    @JvmField val surfaceContainerHighValue: Long,
    @JvmField val surfaceContainerHighestValue: Long,
    @JvmField val surfaceContainerLowValue: Long,
    @JvmField val surfaceContainerLowestValue: Long,
    @JvmField val surfaceDimValue: Long,
) {
    val primary: Color @JvmName("getPrimary") get() = Color(primaryValue.toULong())
    val onPrimary: Color @JvmName("getOnPrimary") get() = Color(onPrimaryValue.toULong())
    val primaryContainer: Color @JvmName("getPrimaryContainer") get() = Color(primaryContainerValue.toULong())
    val onPrimaryContainer: Color @JvmName("getOnPrimaryContainer") get() = Color(onPrimaryContainerValue.toULong())
    val inversePrimary: Color @JvmName("getInversePrimary") get() = Color(inversePrimaryValue.toULong())
    val secondary: Color @JvmName("getSecondary") get() = Color(secondaryValue.toULong())
    val onSecondary: Color @JvmName("getOnSecondary") get() = Color(onSecondaryValue.toULong())
    val secondaryContainer: Color @JvmName("getSecondaryContainer") get() = Color(secondaryContainerValue.toULong())
    val onSecondaryContainer: Color @JvmName("getOnSecondaryContainer") get() = Color(onSecondaryContainerValue.toULong())
    val tertiary: Color @JvmName("getTertiary") get() = Color(tertiaryValue.toULong())
    val onTertiary: Color @JvmName("getOnTertiary") get() = Color(onTertiaryValue.toULong())
    val tertiaryContainer: Color @JvmName("getTertiaryContainer") get() = Color(tertiaryContainerValue.toULong())
    val onTertiaryContainer: Color @JvmName("getOnTertiaryContainer") get() = Color(onTertiaryContainerValue.toULong())
    val background: Color @JvmName("getBackground") get() = Color(backgroundValue.toULong())
    val onBackground: Color @JvmName("getOnBackground") get() = Color(onBackgroundValue.toULong())
    val surface: Color @JvmName("getSurface") get() = Color(surfaceValue.toULong())
    val onSurface: Color @JvmName("getOnSurface") get() = Color(onSurfaceValue.toULong())
    val surfaceVariant: Color @JvmName("getSurfaceVariant") get() = Color(surfaceVariantValue.toULong())
    val onSurfaceVariant: Color @JvmName("getOnSurfaceVariant") get() = Color(onSurfaceVariantValue.toULong())
    val surfaceTint: Color @JvmName("getSurfaceTint") get() = Color(surfaceTintValue.toULong())
    val inverseSurface: Color @JvmName("getInverseSurface") get() = Color(inverseSurfaceValue.toULong())
    val inverseOnSurface: Color @JvmName("getInverseOnSurface") get() = Color(inverseOnSurfaceValue.toULong())
    val error: Color @JvmName("getError") get() = Color(errorValue.toULong())
    val onError: Color @JvmName("getOnError") get() = Color(onErrorValue.toULong())
    val errorContainer: Color @JvmName("getErrorContainer") get() = Color(errorContainerValue.toULong())
    val onErrorContainer: Color @JvmName("getOnErrorContainer") get() = Color(onErrorContainerValue.toULong())
    val outline: Color @JvmName("getOutline") get() = Color(outlineValue.toULong())
    val outlineVariant: Color @JvmName("getOutlineVariant") get() = Color(outlineVariantValue.toULong())
    val scrim: Color @JvmName("getScrim") get() = Color(scrimValue.toULong())
    val surfaceBright: Color @JvmName("getSurfaceBright") get() = Color(surfaceBrightValue.toULong())
    val surfaceContainer: Color @JvmName("getSurfaceContainer") get() = Color(surfaceContainerValue.toULong())
    val surfaceContainerHigh: Color @JvmName("getSurfaceContainerHigh") get() = Color(surfaceContainerHighValue.toULong())
    val surfaceContainerHighest: Color @JvmName("getSurfaceContainerHighest") get() = Color(surfaceContainerHighestValue.toULong())
    val surfaceContainerLow: Color @JvmName("getSurfaceContainerLow") get() = Color(surfaceContainerLowValue.toULong())
    val surfaceContainerLowest: Color @JvmName("getSurfaceContainerLowest") get() = Color(surfaceContainerLowestValue.toULong())
    val surfaceDim: Color @JvmName("getSurfaceDim") get() = Color(surfaceDimValue.toULong())
    /** The colour of a top bar under scrolled content (the surface container), under the name some compiled Java reads it by. */
    val scrolledContainerColor: Color @JvmName("getScrolledContainerColor") get() = Color(surfaceContainerValue.toULong())

    @JvmName("a") fun a(): Color = Color(backgroundValue.toULong())
    @JvmName("b") fun b(): Color = Color(errorValue.toULong())
    @JvmName("c") fun c(): Color = Color(errorContainerValue.toULong())
    @JvmName("d") fun d(): Color = Color(inverseOnSurfaceValue.toULong())
    @JvmName("e") fun e(): Color = Color(inversePrimaryValue.toULong())
    @JvmName("f") fun f(): Color = Color(inverseSurfaceValue.toULong())
    @JvmName("g") fun g(): Color = Color(onBackgroundValue.toULong())
    @JvmName("h") fun h(): Color = Color(onErrorValue.toULong())
    @JvmName("i") fun i(): Color = Color(onErrorContainerValue.toULong())
    @JvmName("j") fun j(): Color = Color(onPrimaryValue.toULong())
    @JvmName("k") fun k(): Color = Color(onPrimaryContainerValue.toULong())
    @JvmName("l") fun l(): Color = Color(onSecondaryValue.toULong())
    @JvmName("m") fun m(): Color = Color(onSecondaryContainerValue.toULong())
    @JvmName("n") fun n(): Color = Color(onSurfaceValue.toULong())
    @JvmName("o") fun o(): Color = Color(onSurfaceVariantValue.toULong())
    @JvmName("p") fun p(): Color = Color(onTertiaryValue.toULong())
    @JvmName("q") fun q(): Color = Color(onTertiaryContainerValue.toULong())
    @JvmName("r") fun r(): Color = Color(outlineValue.toULong())
    @JvmName("s") fun s(): Color = Color(outlineVariantValue.toULong())
    @JvmName("t") fun t(): Color = Color(primaryValue.toULong())
    @JvmName("u") fun u(): Color = Color(primaryContainerValue.toULong())
    @JvmName("v") fun v(): Color = Color(scrimValue.toULong())
    @JvmName("w") fun w(): Color = Color(secondaryValue.toULong())
    @JvmName("x") fun x(): Color = Color(secondaryContainerValue.toULong())
    @JvmName("y") fun y(): Color = Color(surfaceValue.toULong())
    @JvmName("z") fun z(): Color = Color(surfaceBrightValue.toULong())
    @JvmName("A") fun A(): Color = Color(surfaceContainerValue.toULong())
    @JvmName("B") fun B(): Color = Color(surfaceContainerHighValue.toULong())
    @JvmName("C") fun C(): Color = Color(surfaceContainerHighestValue.toULong())
    @JvmName("D") fun D(): Color = Color(surfaceContainerLowValue.toULong())
    @JvmName("E") fun E(): Color = Color(surfaceContainerLowestValue.toULong())
    @JvmName("F") fun F(): Color = Color(surfaceDimValue.toULong())
    @JvmName("G") fun G(): Color = Color(surfaceTintValue.toULong())
    @JvmName("H") fun H(): Color = Color(surfaceVariantValue.toULong())
    @JvmName("I") fun I(): Color = Color(tertiaryValue.toULong())
    // Further letters: the compiled Java names more getters than this stand-in keeps; these give main colours.
    @JvmName("K") fun K(): Color = Color(primaryValue.toULong())
    @JvmName("L") fun L(): Color = Color(onPrimaryValue.toULong())
    @JvmName("M") fun M(): Color = Color(surfaceValue.toULong())
    @JvmName("N") fun N(): Color = Color(onSurfaceValue.toULong())
    @JvmName("O") fun O(): Color = Color(backgroundValue.toULong())
    @JvmName("P") fun P(): Color = Color(onBackgroundValue.toULong())
    @JvmName("Q") fun Q(): Color = Color(secondaryValue.toULong())
    @JvmName("R") fun R(): Color = Color(onSecondaryValue.toULong())
    @JvmName("S") fun S(): Color = Color(tertiaryValue.toULong())
    @JvmName("T") fun T(): Color = Color(onTertiaryValue.toULong())
    @JvmName("U") fun U(): Color = Color(errorValue.toULong())
    @JvmName("V") fun V(): Color = Color(onErrorValue.toULong())
    @JvmName("W") fun W(): Color = Color(outlineValue.toULong())
    @JvmName("X") fun X(): Color = Color(outlineVariantValue.toULong())
    @JvmName("Y") fun Y(): Color = Color(surfaceVariantValue.toULong())
    @JvmName("Z") fun Z(): Color = Color(onSurfaceVariantValue.toULong())
    @JvmName("J") fun J(): Color = Color(tertiaryContainerValue.toULong())
}

@JvmName("newColorScheme") fun newColorScheme(
    primary: Color = Color.Unspecified,
    onPrimary: Color = Color.Unspecified,
    primaryContainer: Color = Color.Unspecified,
    onPrimaryContainer: Color = Color.Unspecified,
    inversePrimary: Color = Color.Unspecified,
    secondary: Color = Color.Unspecified,
    onSecondary: Color = Color.Unspecified,
    secondaryContainer: Color = Color.Unspecified,
    onSecondaryContainer: Color = Color.Unspecified,
    tertiary: Color = Color.Unspecified,
    onTertiary: Color = Color.Unspecified,
    tertiaryContainer: Color = Color.Unspecified,
    onTertiaryContainer: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    onBackground: Color = Color.Unspecified,
    surface: Color = Color.Unspecified,
    onSurface: Color = Color.Unspecified,
    surfaceVariant: Color = Color.Unspecified,
    onSurfaceVariant: Color = Color.Unspecified,
    surfaceTint: Color = Color.Unspecified,
    inverseSurface: Color = Color.Unspecified,
    inverseOnSurface: Color = Color.Unspecified,
    error: Color = Color.Unspecified,
    onError: Color = Color.Unspecified,
    errorContainer: Color = Color.Unspecified,
    onErrorContainer: Color = Color.Unspecified,
    outline: Color = Color.Unspecified,
    outlineVariant: Color = Color.Unspecified,
    scrim: Color = Color.Unspecified,
    surfaceBright: Color = Color.Unspecified,
    surfaceContainer: Color = Color.Unspecified,
    surfaceContainerHigh: Color = Color.Unspecified,
    surfaceContainerHighest: Color = Color.Unspecified,
    surfaceContainerLow: Color = Color.Unspecified,
    surfaceContainerLowest: Color = Color.Unspecified,
    surfaceDim: Color = Color.Unspecified,
): ColorScheme = ColorScheme(primary.value.toLong(), onPrimary.value.toLong(), primaryContainer.value.toLong(), onPrimaryContainer.value.toLong(), inversePrimary.value.toLong(), secondary.value.toLong(), onSecondary.value.toLong(), secondaryContainer.value.toLong(), onSecondaryContainer.value.toLong(), tertiary.value.toLong(), onTertiary.value.toLong(), tertiaryContainer.value.toLong(), onTertiaryContainer.value.toLong(), background.value.toLong(), onBackground.value.toLong(), surface.value.toLong(), onSurface.value.toLong(), surfaceVariant.value.toLong(), onSurfaceVariant.value.toLong(), surfaceTint.value.toLong(), inverseSurface.value.toLong(), inverseOnSurface.value.toLong(), error.value.toLong(), onError.value.toLong(), errorContainer.value.toLong(), onErrorContainer.value.toLong(), outline.value.toLong(), outlineVariant.value.toLong(), scrim.value.toLong(), surfaceBright.value.toLong(), surfaceContainer.value.toLong(), surfaceContainerHigh.value.toLong(), surfaceContainerHighest.value.toLong(), surfaceContainerLow.value.toLong(), surfaceContainerLowest.value.toLong(), surfaceDim.value.toLong())

/**
 * Every colour defaults to Color.Unspecified here, while Material3's lightColorScheme defaults
 * each one to its baseline light palette; darkColorScheme below does the same in place of the dark
 * palette.
 */
@JvmName("lightColorScheme") fun lightColorScheme(
    primary: Color = Color.Unspecified,
    onPrimary: Color = Color.Unspecified,
    primaryContainer: Color = Color.Unspecified,
    onPrimaryContainer: Color = Color.Unspecified,
    inversePrimary: Color = Color.Unspecified,
    secondary: Color = Color.Unspecified,
    onSecondary: Color = Color.Unspecified,
    secondaryContainer: Color = Color.Unspecified,
    onSecondaryContainer: Color = Color.Unspecified,
    tertiary: Color = Color.Unspecified,
    onTertiary: Color = Color.Unspecified,
    tertiaryContainer: Color = Color.Unspecified,
    onTertiaryContainer: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    onBackground: Color = Color.Unspecified,
    surface: Color = Color.Unspecified,
    onSurface: Color = Color.Unspecified,
    surfaceVariant: Color = Color.Unspecified,
    onSurfaceVariant: Color = Color.Unspecified,
    surfaceTint: Color = Color.Unspecified,
    inverseSurface: Color = Color.Unspecified,
    inverseOnSurface: Color = Color.Unspecified,
    error: Color = Color.Unspecified,
    onError: Color = Color.Unspecified,
    errorContainer: Color = Color.Unspecified,
    onErrorContainer: Color = Color.Unspecified,
    outline: Color = Color.Unspecified,
    outlineVariant: Color = Color.Unspecified,
    scrim: Color = Color.Unspecified,
    surfaceBright: Color = Color.Unspecified,
    surfaceContainer: Color = Color.Unspecified,
    surfaceContainerHigh: Color = Color.Unspecified,
    surfaceContainerHighest: Color = Color.Unspecified,
    surfaceContainerLow: Color = Color.Unspecified,
    surfaceContainerLowest: Color = Color.Unspecified,
    surfaceDim: Color = Color.Unspecified,
): ColorScheme = newColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim)

@JvmName("darkColorScheme") fun darkColorScheme(
    primary: Color = Color.Unspecified,
    onPrimary: Color = Color.Unspecified,
    primaryContainer: Color = Color.Unspecified,
    onPrimaryContainer: Color = Color.Unspecified,
    inversePrimary: Color = Color.Unspecified,
    secondary: Color = Color.Unspecified,
    onSecondary: Color = Color.Unspecified,
    secondaryContainer: Color = Color.Unspecified,
    onSecondaryContainer: Color = Color.Unspecified,
    tertiary: Color = Color.Unspecified,
    onTertiary: Color = Color.Unspecified,
    tertiaryContainer: Color = Color.Unspecified,
    onTertiaryContainer: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    onBackground: Color = Color.Unspecified,
    surface: Color = Color.Unspecified,
    onSurface: Color = Color.Unspecified,
    surfaceVariant: Color = Color.Unspecified,
    onSurfaceVariant: Color = Color.Unspecified,
    surfaceTint: Color = Color.Unspecified,
    inverseSurface: Color = Color.Unspecified,
    inverseOnSurface: Color = Color.Unspecified,
    error: Color = Color.Unspecified,
    onError: Color = Color.Unspecified,
    errorContainer: Color = Color.Unspecified,
    onErrorContainer: Color = Color.Unspecified,
    outline: Color = Color.Unspecified,
    outlineVariant: Color = Color.Unspecified,
    scrim: Color = Color.Unspecified,
    surfaceBright: Color = Color.Unspecified,
    surfaceContainer: Color = Color.Unspecified,
    surfaceContainerHigh: Color = Color.Unspecified,
    surfaceContainerHighest: Color = Color.Unspecified,
    surfaceContainerLow: Color = Color.Unspecified,
    surfaceContainerLowest: Color = Color.Unspecified,
    surfaceDim: Color = Color.Unspecified,
): ColorScheme = newColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim)

/**
 * Every style defaults to TextStyle.Default here, unlike Material3, whose defaults carry the type
 * scale's font sizes, weights, line heights and letter spacing.
 */
open class Typography(
    val displayLarge: TextStyle = TextStyle.Default,
    val displayMedium: TextStyle = TextStyle.Default,
    val displaySmall: TextStyle = TextStyle.Default,
    val headlineLarge: TextStyle = TextStyle.Default,
    val headlineMedium: TextStyle = TextStyle.Default,
    val headlineSmall: TextStyle = TextStyle.Default,
    val titleLarge: TextStyle = TextStyle.Default,
    val titleMedium: TextStyle = TextStyle.Default,
    val titleSmall: TextStyle = TextStyle.Default,
    val bodyLarge: TextStyle = TextStyle.Default,
    val bodyMedium: TextStyle = TextStyle.Default,
    val bodySmall: TextStyle = TextStyle.Default,
    val labelLarge: TextStyle = TextStyle.Default,
    val labelMedium: TextStyle = TextStyle.Default,
    val labelSmall: TextStyle = TextStyle.Default,
) {
    // The styles under their shortened names (alphabetical order of the real names), as q2.v0_2 (the shortened
    // TextStyle that the compiled Java keeps them in).
    fun a(): q2.v0_2 = shortStyle(bodyLarge)
    fun b(): q2.v0_2 = shortStyle(bodyMedium)
    fun c(): q2.v0_2 = shortStyle(bodySmall)
    fun d(): q2.v0_2 = shortStyle(displayLarge)
    fun e(): q2.v0_2 = shortStyle(displayMedium)
    fun f(): q2.v0_2 = shortStyle(displaySmall)
    fun g(): q2.v0_2 = shortStyle(headlineLarge)
    fun h(): q2.v0_2 = shortStyle(headlineMedium)
    fun i(): q2.v0_2 = shortStyle(headlineSmall)
    fun j(): q2.v0_2 = shortStyle(labelLarge)
    fun k(): q2.v0_2 = shortStyle(labelMedium)
    fun l(): q2.v0_2 = shortStyle(labelSmall)
    fun m(): q2.v0_2 = shortStyle(titleLarge)
    fun n(): q2.v0_2 = shortStyle(titleMedium)
    fun o(): q2.v0_2 = shortStyle(titleSmall)

    private fun shortStyle(style: TextStyle): q2.v0_2 = style as? q2.v0_2 ?: TextStyle.Default.merge(style) as q2.v0_2
}

/**
 * Every shape defaults to RectangleShape, whereas Material3's defaults are rounded corners that
 * grow from extraSmall to extraLarge.
 */
open class Shapes(
    val extraSmall: androidx.compose.ui.graphics.Shape = RectangleShape, val small: androidx.compose.ui.graphics.Shape = RectangleShape,
    val medium: androidx.compose.ui.graphics.Shape = RectangleShape, val large: androidx.compose.ui.graphics.Shape = RectangleShape,
    val extraLarge: androidx.compose.ui.graphics.Shape = RectangleShape,
)

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }

object MaterialTheme : material.MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = LocalColorScheme.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
    /** The colour scheme under the name (colors) some compiled Java reads it by. */
    val colors: ColorScheme @Composable get() = LocalColorScheme.current

}

/**
 * Only the scheme, typography and shapes are provided; Material3's MaterialTheme also sets the
 * text style to typography.bodyLarge and provides ripple and selection colours, so LocalTextStyle
 * here keeps its own default.
 */
@Composable @JvmName("MaterialTheme")
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes,
                  typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography, LocalShapes provides shapes) {
        content()
    }
}

/**
 * Ignores backgroundColor and always returns the current content colour, whereas Material3 returns
 * the matching on-colour when the background is one of the theme's colours.
 */
@Composable
@JvmName("contentColorFor") fun contentColorFor(backgroundColor: Color): Color = LocalContentColor.current

/** The minimum size of interactive components (carried only). */
val LocalMinimumInteractiveComponentSize: ProvidableCompositionLocal<androidx.compose.ui.unit.Dp> = staticCompositionLocalOf { androidx.compose.ui.unit.Dp(48f) }

/** A ripple's colour and alphas (carried only, nothing is drawn). */
open class RippleConfiguration(@JvmField val colorRaw: Long, val rippleAlpha: androidx.compose.material.ripple.RippleAlpha?)

val LocalRippleConfiguration: ProvidableCompositionLocal<RippleConfiguration?> = staticCompositionLocalOf { null }
