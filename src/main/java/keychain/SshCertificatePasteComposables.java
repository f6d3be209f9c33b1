/*
 * Builds one p_2 value at class load from d_2.b, with key -176484664, false and
 * SshCertificatePasteTitle, and returns it through getTitleLambda.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class SshCertificatePasteComposables {

    public static final SshCertificatePasteComposables INSTANCE = new SshCertificatePasteComposables();

    private static p_2 titleLambda = d_2.b(-176484664, false, SshCertificatePasteTitle.INSTANCE);

    public final p_2 getTitleLambda() {
        return titleLambda;
    }
}
