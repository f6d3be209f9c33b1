/*
 * Shows the app-update screen by pointing the navigation graph at the update fragment. Phones are
 * locked to portrait, and the back button is ignored.
 */
package com.server.auditor.ssh.client.navigation;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import app.common.ThemeColors;

public final class UpdateInfoActivity extends TransparentStatusBarActivity {


    private void lockPhoneOrientation() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tablets keep free rotation. Only when the isTablet resource is false is portrait forced.
        if (!isTablet)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lockPhoneOrientation();
        ThemeColors.applyStatusBarColor(this, TermiusStorage.getInstance().getStatusBarColor());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        NavController navController = Navigation.findNavController(this, R.id.main_content);
        // Makes the update fragment the graph's start destination and then navigates to it, so the
        // update fragment is the screen shown.
        navController.getGraph().setStartDestination(R.id.updateTheAppFragment);
        navController.navigate(R.id.updateTheAppFragment);
    }

    /**
     * The empty override swallows back presses, so the back button cannot close this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
