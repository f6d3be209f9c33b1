/*
 * Maps a numeric SFTP status code to its SSH_FX_* name through a companion singleton, called as
 * SftpOptions.Companion.getErrorByCode(code).
 */
package com.valmenex.termius.libtermius.wrappers.options;

/** The SFTP status codes (SSH_FX_*) that file reads and writes report, by name. */
public final class SftpOptions {
    /**
     * The single instance; the outer class cannot be instantiated.
     */
    public static final Companion Companion = new Companion();

    private SftpOptions() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps codes 0 to 8 to names; any other code, including a negative one, gives a generic
         * text, so 42 gives "SFTP error 42".
         */
        public String getErrorByCode(int code) {
            switch (code) {
                case 0:
                    return "SSH_FX_OK";
                case 1:
                    return "SSH_FX_EOF";
                case 2:
                    return "SSH_FX_NO_SUCH_FILE";
                case 3:
                    return "SSH_FX_PERMISSION_DENIED";
                case 4:
                    return "SSH_FX_FAILURE";
                case 5:
                    return "SSH_FX_BAD_MESSAGE";
                case 6:
                    return "SSH_FX_NO_CONNECTION";
                case 7:
                    return "SSH_FX_CONNECTION_LOST";
                case 8:
                    return "SSH_FX_OP_UNSUPPORTED";
                default:
                    return "SFTP error " + code;
            }
        }
    }
}
