package app.ui.util

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.attributes.colorAttribute

/** The color a View theme attribute names (see app.theme.attributes.colorAttribute). */
@Composable
fun colorFromAttribute(@AttrRes attr: Int): Color = colorAttribute(attr)
