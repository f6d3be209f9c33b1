package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.ExtendedTypography
import app.ui.colors.ExtendedColors

/**
 * The app theme as screens read it: the extended colors and text styles of the nearest
 * app.theme.AppTheme.ThemeContent, and its entry points under the names screens call.
 */
object AppTheme {
    val colors: ExtendedColors
        @Composable @JvmName("colors") get() = app.theme.AppTheme.getLocalExtendedColors().current

    val extendedColors: ExtendedColors
        @Composable get() = app.theme.AppTheme.getLocalExtendedColors().current

    val typography: ExtendedTypography
        @Composable get() = ExtendedTypography.INSTANCE

    @Composable
    fun typography(): ExtendedTypography = ExtendedTypography.INSTANCE

    @JvmStatic
    val localExtendedColors: ProvidableCompositionLocal<ExtendedColors>
        @JvmName("getLocalExtendedColors") get() = app.theme.AppTheme.getLocalExtendedColors()

    // The theme's content functions in the compiled form (content, composer, changed and default
    // flags), as the compiled Java screens call them.
    @JvmStatic
    fun ThemeContent(darkTheme: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        app.theme.AppTheme.ThemeContent(darkTheme, content, composer, changed, default)

    @JvmStatic
    fun ThemedContent(darkTheme: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        app.theme.AppTheme.ThemeContent(darkTheme, content, composer, changed, default)

    @JvmStatic
    fun AppThemeContent(darkTheme: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        app.theme.AppTheme.ThemeContent(darkTheme, content, composer, changed, default)
}

/** The typography of the app theme, for screens that read it apart from the colors. */
object AppThemeValues {
    val typography: ExtendedTypography
        @Composable get() = ExtendedTypography.INSTANCE
}
