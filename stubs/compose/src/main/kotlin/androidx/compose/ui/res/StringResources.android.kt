// Stand-in: Compose's string resources, read from the host's Context (LocalContext). Letters are the shortened
// names the app's compiled Java calls: a pluralStringResource with arguments, b stringResource, c with arguments.
@file:JvmName("StringResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun pluralStringResource(id: Int, count: Int): String = LocalContext.current.resources.getQuantityString(id, count)

@Composable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

@Composable @JvmName("a") fun pluralStringResourceA(id: Int, count: Int, vararg formatArgs: Any): String = pluralStringResource(id, count, *formatArgs)
@Composable @JvmName("b") fun stringResourceB(id: Int): String = stringResource(id)
@Composable @JvmName("c") fun stringResourceC(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
