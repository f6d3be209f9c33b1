@file:JvmName("AttrColorCalls")

package attrs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.common.AttrColors

/** The Compose color of a theme attribute, for Kotlin screens (the compiled AttrColors.colorFromAttr gives its raw value). */
@Composable
fun colorFromAttr(attr: Int): Color = Color(AttrColors.colorFromAttr(attr, currentComposer, 0).toULong())
