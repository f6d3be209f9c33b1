package fonts

import androidx.compose.ui.text.font.FontFamily
import app.ui.font.BrandFontFamily

/** The app's font family, for Kotlin screens that build their own text styles. */
val AppFontFamily: FontFamily = BrandFontFamily.getFontFamily()
