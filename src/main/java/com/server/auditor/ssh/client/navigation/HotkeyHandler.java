/*
 * Maps hardware key releases to screen actions: digit keys post a "switch to" label built from a
 * session name, N posts a NavigationHotkeyEvent, T opens quick connect, and M, slash, S and F
 * drive the side-panel label, full screen, save and search. All screen access goes through the
 * HotkeyTarget the caller passes in, and every label or event is handed to g_2.a().k. handleKeyUp
 * returns true for the keys it handles and false otherwise.
 */
package com.server.auditor.ssh.client.navigation;

import android.view.KeyEvent;
import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;

import app.common.g_2;

public class HotkeyHandler {

    public boolean handleKeyUp(HotkeyTarget hotkeyTarget, KeyEvent event) {
        // Only ACTION_UP events are handled; key-down and any other action fall through to return
        // false.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                // Digit keys 1-9 pick a session by its index.
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:  {
                    // Android's digit key codes are consecutive, so the subtraction gives a
                    // zero-based index: KEYCODE_1 gives 0, KEYCODE_3 gives 2, KEYCODE_9 gives 8.
                    String sessionName = hotkeyTarget.
                            getSessionName(event.getKeyCode() - KeyEvent.KEYCODE_1);
                    String label = hotkeyTarget.getString(R.string.hotkey_switch_to_the) + " " + sessionName;
                    g_2.a().k(new SshNavigationDrawerActivity.LabelHolder(label));
                    return true;
                }
                case KeyEvent.KEYCODE_0: {
                    // KEYCODE_0 is handled only while the active-session hotkey setting in
                    // AppStorage is on; otherwise break leads to return false and the key is left
                    // to the caller.
                    if(AppStorage.getInstance().isActiveSessionHotkeyEnabled()) {
                        String sessionName = hotkeyTarget.getActiveSessionName();
                        String label = hotkeyTarget.getString(R.string.hotkey_switch_to_the) + " " + sessionName;
                        g_2.a().k(new SshNavigationDrawerActivity.LabelHolder(label));
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_N: {
                    g_2.a().k(new HotkeyHandler.NavigationHotkeyEvent());
                    return true;
                }
                case KeyEvent.KEYCODE_T: {
                    hotkeyTarget.openQuickConnect();
                    g_2.a().k(new SshNavigationDrawerActivity.LabelHolder
                            (hotkeyTarget.getString(R.string.hotkey_toast_quickconnect)));
                    return true;
                }
                case KeyEvent.KEYCODE_M: {
                    // Returns true whether or not the panel is already open; the label is posted
                    // only while it is closed.
                    if (!hotkeyTarget.isSidePanelOpen()) {
                        g_2.a().k(new SshNavigationDrawerActivity.LabelHolder
                                (hotkeyTarget.getString(R.string.hotkey_toast_open_side_panel)));
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_SLASH: {
                    hotkeyTarget.toggleFullScreen();
                    return true;
                }
                case KeyEvent.KEYCODE_S: {
                    View vw = hotkeyTarget.findViewById(R.id.save);
                    // The save view is clicked only if it exists in the current layout and is
                    // visible; the key counts as handled either way, and the same holds for search
                    // below.
                    if (vw != null && vw.getVisibility() == View.VISIBLE) {
                        vw.performClick();
                        g_2.a().k(new SshNavigationDrawerActivity.LabelHolder
                                (hotkeyTarget.getString(R.string.hotkey_toast_save)));
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_F: {
                    View vw = hotkeyTarget.findViewById(R.id.search);
                    if (vw != null && vw.getVisibility() == View.VISIBLE) {
                        vw.performClick();
                        g_2.a().k(new SshNavigationDrawerActivity.LabelHolder
                                (hotkeyTarget.getString(R.string.hotkey_toast_find)));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Carries no data; its type alone marks that the N hotkey was pressed.
     */
    public static class NavigationHotkeyEvent {
    }

    /**
     * Implemented by the screen that owns the keys; supplies the handler's views, string resources
     * and session names, and performs the side-panel, full-screen and quick-connect actions.
     */
    public interface HotkeyTarget {
        View findViewById(int id);

        String getString(int id);

        /**
         * currentItem is the zero-based index computed from the digit key.
         */
        String getSessionName(int currentItem);

        boolean isSidePanelOpen();

        void toggleFullScreen();

        void openQuickConnect();

        String getActiveSessionName();
    }
}
