/*
 * Stand-in (no Compose library): the activity that hosts the composition, provided by ComposeView.
 */
@file:JvmName("LocalActivityKt")
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalActivity: ProvidableCompositionLocal<Activity?> = staticCompositionLocalOf { null }
