// Stand-in: alias of kotlin.text.StringsKt under the shortened name and short member names that the app's
// compiled Java calls; each hands on to the real function named in its comment.
package kotlin.text;

public final class s_2 {
    private s_2() {
    }

    /** isBlank */
    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence j1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** startsWith(text, prefix, ignoreCase) with its default arguments (bit 2 of mask: ignoreCase = false) */
    public static boolean R(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** equals(a, b, ignoreCase) */
    public static boolean V(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** indexOf(text, string, startIndex, ignoreCase) with its default arguments (mask bits 2, 4: 0, false) */
    public static int j0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
