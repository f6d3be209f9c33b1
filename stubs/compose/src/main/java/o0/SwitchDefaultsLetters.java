// Stand-in: the shortened names (letters) of Material3's SwitchDefaults members, as default members of the alias o0.a3_2
// (kept apart from the fields, so that the object initializes before they do).
package o0;

public interface SwitchDefaultsLetters {
    default androidx.compose.material3.SwitchColors b(Object... values) {
        return new androidx.compose.material3.SwitchColors();
    }
}
