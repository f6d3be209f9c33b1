/*
 * Builds two p_2 values once at class load, each from d_2.b with a fixed key, false and one
 * singleton renderer, and returns them through getters on INSTANCE.
 */
package keychain;

import d1.d_2;

import st.p_2;

public final class SshKeyExporterComposables {

    public static final SshKeyExporterComposables INSTANCE = new SshKeyExporterComposables();

    private static p_2 exportToTitleLambda = d_2.b(-326096844, false, SshKeyExporterTitle.INSTANCE);

    private static p_2 backButtonLambda = d_2.b(-1380266827, false, SshKeyExporterBackButton.INSTANCE);

    /**
     * The getter names drop the Lambda suffix of the fields: getExportToTitle returns
     * exportToTitleLambda, and getBackButton returns backButtonLambda.
     */
    public final p_2 getExportToTitle() {
        return exportToTitleLambda;
    }

    public final p_2 getBackButton() {
        return backButtonLambda;
    }
}
