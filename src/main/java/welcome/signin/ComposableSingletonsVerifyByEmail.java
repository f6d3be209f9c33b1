/*
 * Wraps each VerifyByEmailLambda instance with d_2.b when the class loads, under the same key that
 * its render passes to ComposerKt.R; getLambda1 returns the first.
 */
package welcome.signin;

import d1.d_2;

public final class ComposableSingletonsVerifyByEmail {
    public static final ComposableSingletonsVerifyByEmail instance = new ComposableSingletonsVerifyByEmail();

    private static st.p_2 lambda1 = d_2.b(-108172056, false, VerifyByEmailLambda1.instance);

    private static st.p_2 lambda2 = d_2.b(-1342807693, false, VerifyByEmailLambda2.instance);

    private static st.p_2 lambda3 = d_2.b(2032929145, false, VerifyByEmailLambda3.instance);

    public final st.p_2 getLambda1() {
        return lambda1;
    }
}
