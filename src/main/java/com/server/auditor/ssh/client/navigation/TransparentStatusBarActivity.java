/*
 * Base activity that applies the stored status bar colour before the window is set up, then lets
 * content draw behind the system bars by turning off decorFitsSystemWindows. StatusBarHelper
 * chooses light or dark status bar icons from a colour's luminance and turns individual window
 * flags on or off.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.common.ThemeColors;

import com.server.auditor.ssh.client.app.TermiusStorage;

public abstract class TransparentStatusBarActivity extends TermiusBasicActivity {
    public static final StatusBarHelper STATUS_BAR_HELPER = new StatusBarHelper();
    public static final int STABLE = 8;

    public static final class StatusBarHelper {

        private StatusBarHelper() { }

        // A color counts as dark when its luminance is at most one half.
        private final boolean isDarkColor(int statusBarColor) {
            // For example, black has luminance 0, so 1 - 0 = 1 ≥ 0.5 and it counts as dark. White
            // has luminance 1, so 0 < 0.5 and it does not.
            return 1.0f - ColorUtils.calculateLuminance(statusBarColor) >= 0.5d;
        }

        public final void setWindowFlag(Window win, int bits, boolean on) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                // OR sets only the requested bits, and AND with the complement clears only them.
                // For example, flags 0b0110 with bits 0b0010 turned off become 0b0100.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // Changes to the copied attributes take effect only once they are written back to the
            // window.
            win.setAttributes(winParams);
        }

        public final void setLightStatusBar(AppCompatActivity act, int statusBarColor) {
            WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(act.getWindow(), act.getWindow().getDecorView());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setNavigationBarContrastEnforced exists only from API 29 (Q), hence the version
                // check.
                act.getWindow().setNavigationBarContrastEnforced(false);
            }
            // A dark status bar colour gets light icons (light appearance off), and a light colour
            // gets dark icons, so the icons stay readable.
            if (isDarkColor(statusBarColor)) {
                windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            } else {
                windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The colour is applied before super.onCreate so it is in place before the window content
        // is built.
        ThemeColors.applyStatusBarColor(this, getStatusBarColor());
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    /**
     * Reads the stored colour by default. Subclasses can override this to supply their own colour.
     */
    protected int getStatusBarColor() {
        return TermiusStorage.getInstance().getStatusBarColor();
    }
}
