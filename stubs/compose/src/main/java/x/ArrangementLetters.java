// Stand-in: the shortened names (letters) of Compose's Arrangement getters, as default members of the alias x.b_2
// (kept apart from the fields, so that the object initializes before they do).
package x;

public interface ArrangementLetters {
    default androidx.compose.foundation.layout.ArrangementValue a() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom(); }

    default androidx.compose.foundation.layout.ArrangementValue b() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(); }

    default androidx.compose.foundation.layout.ArrangementValue c() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(); }

    default androidx.compose.foundation.layout.ArrangementValue d() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceAround(); }

    default androidx.compose.foundation.layout.ArrangementValue e() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(); }

    default androidx.compose.foundation.layout.ArrangementValue f() { return (androidx.compose.foundation.layout.ArrangementValue) androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(); }

    default androidx.compose.foundation.layout.ArrangementValue m(float space) { return androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedByRaw(space); }

    /**
     * The alignment argument is ignored in this stub, unlike Compose's Arrangement.spacedBy(space,
     * alignment), which also places the spaced children by that alignment.
     */
    default androidx.compose.foundation.layout.ArrangementValue n(float space, Object alignment) { return androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedByRaw(space); }
}
