// Stand-in: Compose's ComposeUiNode under the shortened name that the app's compiled Java uses: i (and ComposeUiNode.i)
// is its Companion, whose letters are its members a Constructor, b SetCompositeKeyHash, c SetMeasurePolicy,
// d SetModifier, e SetResolvedCompositionLocals (raw types, as the compiled Java names them in several ways). The
// constructor is each shortened Function0 (st.a_2, st.Function0, functions.Function0), the setters st.p_2 (and so
// st.Function2), which the compiled Java assigns them to.
package androidx.compose.ui.node;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface c_2 {
    interface a_2 {
        default Constructor a() {
            return ComposeUiNode.Companion.getConstructor();
        }

        default st.p_2 b() {
            return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        default st.p_2 c() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        default st.p_2 d() {
            return ComposeUiNode.Companion.getSetModifier();
        }

        default st.p_2 e() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }
    }

    ComposeUiNode.Companion i = ComposeUiNode.Companion;

    /** The node constructor's type: a Function0 under each shortened name. */
    interface Constructor<T> extends st.a_2<T>, functions.Function0<T> {
        @Override
        default T invoke() {
            return a();
        }
    }
}
