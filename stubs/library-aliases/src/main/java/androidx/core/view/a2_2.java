// Stand-in: alias of androidx.core.view.WindowInsetsCompat under the shortened name that the app's compiled Java
// names; m_2 is its Type, with the short member names i = systemBars and d = ime.
package androidx.core.view;

public final class a2_2 {
    private a2_2() {
    }

    /** WindowInsetsCompat.Type */
    public static final class m_2 {
        private m_2() {
        }

        /** systemBars */
        public static int i() {
            return WindowInsetsCompat.Type.systemBars();
        }

        /** ime */
        public static int d() {
            return WindowInsetsCompat.Type.ime();
        }
    }
}
