package app.extensions

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LaunchHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs the block as a coroutine on the owner's main-thread scope, cancelled when the owner is destroyed. */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = LaunchHelper.launch(this, block)
