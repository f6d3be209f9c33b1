package utils

import android.widget.TextView

/** Colours of a text view that shows an e-mail: its selection highlight and its link colour. */
fun TextView.setEmailHintHighlightColors(highlightColor: Int, linkColor: Int) {
    this.highlightColor = highlightColor
    setLinkTextColor(linkColor)
}
