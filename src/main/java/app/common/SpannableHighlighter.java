/*
 * Bolds each case-insensitive occurrence of every search term in the given builder. It finds the
 * positions in a lowercased copy of the text and returns the same builder it changed.
 */
package app.common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.Locale;

/** Marks the search terms found in a list row's text in bold, ignoring case. */
public final class SpannableHighlighter {

    private SpannableHighlighter() {
    }

    public static SpannableStringBuilder highlight(String[] terms, SpannableStringBuilder text) {
        String lower = text.toString().toLowerCase(Locale.ROOT);
        for (String term : terms) {
            // Null and empty terms are skipped, since an empty term would match at every index.
            if (term == null || term.isEmpty()) {
                continue;
            }
            String lowerTerm = term.toLowerCase(Locale.ROOT);
            // Each search resumes at the end of the last match, so overlapping hits are skipped:
            // the term "aa" in "aaa" bolds only characters 0 to 2.
            for (int start = lower.indexOf(lowerTerm); start >= 0; start = lower.indexOf(lowerTerm, start + lowerTerm.length())) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, start + lowerTerm.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
