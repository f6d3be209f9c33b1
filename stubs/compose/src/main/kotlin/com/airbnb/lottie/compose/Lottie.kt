// Stand-in: lottie-compose over the real Lottie library: the composition is loaded with the real
// LottieCompositionFactory, nothing is drawn, and an animation's progress is at its end at once (so code waiting for
// an animation to finish goes on). LottieAnimation records an "animation" node.
@file:JvmName("LottieImplKt")
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

sealed interface LottieCompositionSpec {
    @JvmInline value class RawRes(val resId: Int) : LottieCompositionSpec, t8.m_2.a_2
    @JvmInline value class Asset(val assetName: String) : LottieCompositionSpec
    @JvmInline value class Url(val url: String) : LottieCompositionSpec
    @JvmInline value class JsonString(val jsonString: String) : LottieCompositionSpec
}

sealed class LottieClipSpec {
    data class Progress(val min: Float = 0f, val max: Float = 1f) : LottieClipSpec()
    data class Frame(val min: Int? = null, val max: Int? = null, val maxInclusive: Boolean = true) : LottieClipSpec()
    data class Marker(val marker: String) : LottieClipSpec()
}

/** The result of loading a composition (already loaded, or failed). */
class LottieCompositionResult(override val value: LottieComposition?, val error: Throwable?) : t8.k_2 {
    /**
     * This is always true because loading runs synchronously inside remember. lifecycle-compose's
     * result stays incomplete until its asynchronous load ends.
     */
    val isComplete: Boolean get() = true
    val isSuccess: Boolean get() = value != null
    val isFailure: Boolean get() = error != null
    suspend fun await(): LottieComposition = value ?: throw (error ?: IllegalStateException("no composition"))
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec, imageAssetsFolder: String? = null, fontAssetsFolder: String = "fonts/",
                              fontFileExtension: String = ".ttf", cacheKey: String? = null,
                              onRetry: (suspend (failCount: Int, previousException: Throwable) -> Boolean)? = null): LottieCompositionResult {
    val context = LocalContext.current
    return remember(spec) {
        try {
            // A Url spec loads nothing here and gives a result with neither value nor error.
            // lottie-compose fetches the URL. The imageAssetsFolder, font arguments and onRetry
            // are ignored.
            val result = when (spec) {
                is LottieCompositionSpec.RawRes -> LottieCompositionFactory.fromRawResSync(context, spec.resId)
                is LottieCompositionSpec.Asset -> LottieCompositionFactory.fromAssetSync(context, spec.assetName)
                is LottieCompositionSpec.JsonString -> LottieCompositionFactory.fromJsonStringSync(spec.jsonString, cacheKey)
                is LottieCompositionSpec.Url -> null
            }
            LottieCompositionResult(result?.value, result?.exception)
        } catch (e: Exception) {
            LottieCompositionResult(null, e)
        }
    }
}

class LottieAnimationState(override val value: Float, val composition: LottieComposition?) : State<Float>, t8.h_2 {
    val progress: Float get() = value
    val isPlaying: Boolean get() = false
    val isAtEnd: Boolean get() = true
    val iteration: Int get() = 1
    /**
     * This is fixed at 1 even when IterateForever is requested, while lottie-compose reports the
     * requested iteration count.
     */
    val iterations: Int get() = 1
}

object LottieConstants { const val IterateForever: Int = Int.MAX_VALUE }

/**
 * Only a Progress clip moves the end point, for example Progress(max = 0.5f) gives 0.5. A Frame or
 * Marker clip still ends at 1 here, while lottie-compose stops at that frame or marker.
 */
@Composable
fun animateLottieCompositionAsState(composition: LottieComposition?, isPlaying: Boolean = true, restartOnPlay: Boolean = true,
                                    reverseOnRepeat: Boolean = false, clipSpec: LottieClipSpec? = null, speed: Float = 1f, iterations: Int = 1,
                                    cancellationBehavior: Any? = null, ignoreSystemAnimatorScale: Boolean = false,
                                    useCompositionFrameRate: Boolean = false): LottieAnimationState =
    LottieAnimationState(if (clipSpec is LottieClipSpec.Progress) clipSpec.max else 1f, composition)

@Composable
fun LottieAnimation(composition: LottieComposition?, progress: () -> Float, modifier: Modifier = Modifier, outlineMasksAndMattes: Boolean = false,
                    applyOpacityToLayers: Boolean = false, applyShadowToLayers: Boolean = true, enableMergePaths: Boolean = false,
                    renderMode: Any? = null, maintainOriginalImageBounds: Boolean = false, dynamicProperties: Any? = null,
                    alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, clipToCompositionBounds: Boolean = true,
                    clipTextToBoundingBox: Boolean = false, fontMap: Map<String, android.graphics.Typeface>? = null, asyncUpdates: Any? = null,
                    safeMode: Boolean = false) {
    Record.leaf("animation", modifier)
}

@Composable
fun LottieAnimation(composition: LottieComposition?, modifier: Modifier = Modifier, isPlaying: Boolean = true, restartOnPlay: Boolean = true,
                    clipSpec: LottieClipSpec? = null, speed: Float = 1f, iterations: Int = 1, outlineMasksAndMattes: Boolean = false,
                    applyOpacityToLayers: Boolean = false, applyShadowToLayers: Boolean = true, enableMergePaths: Boolean = false,
                    renderMode: Any? = null, reverseOnRepeat: Boolean = false, maintainOriginalImageBounds: Boolean = false,
                    dynamicProperties: Any? = null, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit,
                    clipToCompositionBounds: Boolean = true, clipTextToBoundingBox: Boolean = false,
                    fontMap: Map<String, android.graphics.Typeface>? = null, safeMode: Boolean = false, asyncUpdates: Any? = null) {
    Record.leaf("animation", modifier)
}

/** Boxes for the compiled Java. */
object LottieBoxes {
    @JvmStatic fun rawRes(resId: Int): Any = LottieCompositionSpec.RawRes(resId)
}
