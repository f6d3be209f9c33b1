package app.theme.attributes

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.common.ThemeColors

/** The color a View theme attribute names, in the theme of the composition's context. */
@Composable
fun colorAttribute(@AttrRes attr: Int): Color = Color(ThemeColors.getColor(LocalContext.current, attr))
