package com.server.auditor.ssh.client.help;

import android.content.Context;

/**
 * Constructed by ServiceModule; holds the application context it is given.
 */
public final class HelpCenter {

    private final Context context;

    public HelpCenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
