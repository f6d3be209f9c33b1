/*
 * Builds the screen that blocks an outdated app in code, with no layout file: a title, a message
 * and an Update button, stacked and centred. The message comes from the hosting activity's intent
 * under OutdatedVersionDialog.EXTRA_MESSAGE, with fixed text as the fallback. The button's one
 * action is OutdatedVersionDialog.openStore. The screen has no way back or dismiss action of its
 * own.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.widget.OutdatedVersionDialog;

/**
 * The blocking screen of UpdateInfoActivity (start of update_info_flow): this version may no
 * longer be used, and the one way on is the store.
 */
public class UpdateTheAppFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp into pixels, so a density of 2.0 gives 48 px. The same value pads the
        // outer layout and, vertically, the message.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setText("Update the app");
        // TextView.setTextSize(float) takes scaled pixels (sp), so the title follows the user's
        // font-size setting.
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView message = new TextView(requireContext());
        // The server's message (UserProfileSyncCallback passes its 490 answer), else a fixed one.
        String serverMessage = requireActivity().getIntent().getStringExtra(OutdatedVersionDialog.EXTRA_MESSAGE);
        // A null or empty extra both fall back to the fixed text, so an empty server message never
        // leaves a blank screen.
        message.setText(serverMessage != null && !serverMessage.isEmpty() ? serverMessage
                : "This version of the app is no longer supported. Update it from the store to continue.");
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);

        Button update = new Button(requireContext());
        update.setText("Update");
        // The activity is looked up when the button is tapped, not when the view is built.
        update.setOnClickListener(v -> OutdatedVersionDialog.openStore(requireActivity()));
        layout.addView(update);
        return layout;
    }
}
