@file:JvmName("ThemeAttrKt")

package theming

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The color a View theme attribute names. */
@Composable
fun colorFromAttr(@AttrRes attr: Int): Color = resources.colorAttributeResource(attr)
