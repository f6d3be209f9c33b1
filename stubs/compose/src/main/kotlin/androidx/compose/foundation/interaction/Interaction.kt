// Stand-in: Compose's interaction sources: nothing is pressed or focused here, the states stay false.
package androidx.compose.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

interface InteractionSource {
    val interactions: Flow<Interaction>
}

interface MutableInteractionSource : InteractionSource, v.l_2 {
    suspend fun emit(interaction: Interaction)
    fun tryEmit(interaction: Interaction): Boolean
}

private class MutableInteractionSourceImpl : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()

/**
 * Ignores what is emitted to the source, so a press, focus or hover interaction never changes the
 * state, unlike Compose.
 */
@Composable fun InteractionSource.collectIsPressedAsState(): State<Boolean> = remember { mutableStateOf(false) }
@Composable fun InteractionSource.collectIsFocusedAsState(): State<Boolean> = remember { mutableStateOf(false) }
@Composable fun InteractionSource.collectIsHoveredAsState(): State<Boolean> = remember { mutableStateOf(false) }

/** collectIsFocusedAsState under the facade and letter the compiled Java calls (FocusInteractionKt.a). */
object FocusInteractionKt {
    @JvmStatic @Composable fun a(source: InteractionSource): State<Boolean> = source.collectIsFocusedAsState()
}
