package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Shows content in the app theme, dark or light as the system is. */
@Composable
fun AppThemeContent(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AppTheme.ThemeContent(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
}

/** The app's text styles, for screens that read the theme by this name. */
object ExtendedTheme {
    val typography: ExtendedTypography
        @Composable get() = ExtendedTypography.INSTANCE
}

/** The app theme for Kotlin screens: light or dark as asked, by default as the system is (see AppTheme.ThemeContent). */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AppTheme.ThemeContent(darkTheme, content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}
