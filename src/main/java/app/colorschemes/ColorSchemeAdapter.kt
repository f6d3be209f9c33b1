/*
 * Copies the schemes into a list so that a position indexes them in the collection's iteration
 * order. getView reuses or creates one TextView per row, colours it from its scheme and bolds the
 * row whose name matches the selected scheme.
 */
package app.colorschemes

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.terminal.ColorScheme

/**
 * The grid of the colour-scheme dialog: each scheme's name in its foreground colour on its background, the
 * selected one in bold.
 */
class ColorSchemeAdapter(
    private val context: Context,
    schemes: Collection<ColorScheme>,
    private var selectedScheme: ColorScheme?,
) : BaseAdapter() {
    private val schemes = schemes.toList()

    /**
     * Only stores the scheme, so rows already drawn keep their old bold state until getView runs
     * for them again.
     */
    fun setSelectedScheme(scheme: ColorScheme) {
        selectedScheme = scheme
    }

    override fun getCount(): Int = schemes.size

    override fun getItem(position: Int): ColorScheme? = schemes.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val scheme = schemes[position]
        // 12 dp turned into pixels and truncated: at density 2.625 this gives 31.5, so 31 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        return ((convertView as? TextView) ?: TextView(context)).apply {
            text = scheme.name
            setPadding(padding, padding, padding, padding)
            setTextColor(scheme.getColor(ColorScheme.FOREGROUND))
            setBackgroundColor(scheme.getColor(ColorScheme.BACKGROUND))
            // The selected scheme is matched by name, so every scheme with that name is bold. When
            // nothing is selected, no row is bold.
            setTypeface(null, if (scheme.name == selectedScheme?.name) Typeface.BOLD else Typeface.NORMAL)
            isSelected = scheme.name == selectedScheme?.name
        }
    }
}
