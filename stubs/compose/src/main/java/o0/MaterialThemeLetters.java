// Stand-in: the shortened names (letters) of Material3's MaterialTheme getters, as default members of the alias o0.f1_2
// (kept apart from the fields, so that the object initializes before they do).
package o0;

import androidx.compose.runtime.Composer;

public interface MaterialThemeLetters {
    default androidx.compose.material3.ColorScheme a(Composer composer, int changed) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, changed);
    }

    default androidx.compose.material3.Typography c(Composer composer, int changed) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, changed);
    }
}
