package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.app.TermiusStorage

/** The welcome screen's flag in the app's preferences, under the names its callers read it by. */
class WelcomeScreenPresenter {
    companion object {
        const val SHOWN_KEY = TermiusStorage.KEY_WELCOME_SHOWN
        const val WELCOME_SCREEN_SHOWN_KEY = TermiusStorage.KEY_WELCOME_SHOWN
        const val WELCOME_SCREEN_FLAG_KEY = TermiusStorage.KEY_WELCOME_SHOWN
    }
}
