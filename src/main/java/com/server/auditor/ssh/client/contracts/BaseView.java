package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/** The common root of the screens' Moxy views that ConnectionSettingsView builds on. */
public interface BaseView extends MvpView {
}
