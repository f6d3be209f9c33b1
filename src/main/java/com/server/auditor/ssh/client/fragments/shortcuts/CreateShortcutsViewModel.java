/*
 * ViewModel holding a single e0_2 instance, created with the ViewModel and returned by its getter.
 */
package com.server.auditor.ssh.client.fragments.shortcuts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

public class CreateShortcutsViewModel extends ViewModel {

    private e0_2 mShortcutsCreate = new e0_2();

    public e0_2 getShortcutsCreate() {
        return mShortcutsCreate;
    }
}
