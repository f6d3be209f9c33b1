// Stand-in: helpers of the resource stand-ins: a resource's entry name, kept by painters and vectors in place of
// the image (nothing is drawn).
@file:JvmName("ResourcesKt")
package androidx.compose.ui.res

import android.content.Context

fun resourceName(context: Context, id: Int): String =
    try { context.resources.getResourceEntryName(id) } catch (e: Exception) { "res$id" }
