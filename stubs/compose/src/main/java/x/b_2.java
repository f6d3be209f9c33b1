// Stand-in: Compose's Arrangement (androidx.compose.foundation.layout.Arrangement) under the shortened name that the
// app's compiled Java uses: e_2 is Arrangement.Horizontal, m_2 Arrangement.Vertical, f_2 HorizontalOrVertical, and
// the field a the Arrangement object (its letters are the real getters, see Arrangement).
package x;

public interface b_2 extends ArrangementLetters {
    // The Arrangement object's getters under their shortened names (alphabetical order of the real names).
    interface e_2 {
    }

    interface m_2 {
    }

    interface f_2 extends e_2, m_2 {
    }

    androidx.compose.foundation.layout.Arrangement a = androidx.compose.foundation.layout.Arrangement.INSTANCE;
}
