// Stand-in: Compose font values (FontWeight, FontStyle, FontFamily); text is not laid out here, these are only carried.
package androidx.compose.ui.text.font

/**
 * No range check, unlike the library, which throws for a weight outside 1..1000.
 */
open class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight($weight)"
    companion object : u2.a0_2.a_2 {
        val Thin = FontWeight(100); val ExtraLight = FontWeight(200); val Light = FontWeight(300); val Normal = FontWeight(400)
        val Medium = FontWeight(500); val SemiBold = FontWeight(600); val Bold = FontWeight(700); val ExtraBold = FontWeight(800); val Black = FontWeight(900)
        val W100 = Thin; val W200 = ExtraLight; val W300 = Light; val W400 = Normal; val W500 = Medium; val W600 = SemiBold; val W700 = Bold; val W800 = ExtraBold; val W900 = Black
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object { val Normal = FontStyle(0); val Italic = FontStyle(1) }
}

@JvmInline
value class FontSynthesis(val value: Int) {
    /**
     * All is 1 here, with no Weight or Style values; in the library 1 means Weight alone.
     */
    companion object { val None = FontSynthesis(0); val All = FontSynthesis(1) }
}

abstract class FontFamily : u2.k_2 {
    companion object {
        val Default: FontFamily = GenericFontFamily("default")
        val SansSerif: FontFamily = GenericFontFamily("sans-serif")
        val Serif: FontFamily = GenericFontFamily("serif")
        val Monospace: FontFamily = GenericFontFamily("monospace")
        val Cursive: FontFamily = GenericFontFamily("cursive")
    }
}

class GenericFontFamily(val name: String) : FontFamily()
class FontListFontFamily(val fonts: List<Font>) : FontFamily()
class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal, val loadingStrategy: Any? = null)

fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())
fun FontFamily(fonts: List<Font>): FontFamily = FontListFontFamily(fonts)
