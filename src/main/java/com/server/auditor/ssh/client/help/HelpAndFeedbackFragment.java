/*
 * Builds one block of plain text and shows it in a TextView inside a ScrollView, all in code.
 * First comes a name line and a licence line for each library row. Then the full text of each
 * licence is read from the assets. If a licence file cannot be opened, only its name is shown in
 * place of the text.
 */
package com.server.auditor.ssh.client.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The licences screen of Support and feedback (the license destination hosts it): the open-source
 * libraries the app is built with and the licence of each, then the text of each licence (assets/licenses).
 */
public class HelpAndFeedbackFragment extends Fragment {

    /**
     * Each row is {library names, licence name}. A licence name must match an asset file
     * "licenses/<name>.txt" for its full text to appear.
     */
    private static final String[][] LIBRARIES = {
            {"AndroidX (Jetpack)", "Apache License 2.0"},
            {"Kotlin, kotlinx.coroutines, kotlinx.serialization", "Apache License 2.0"},
            {"Material Components for Android", "Apache License 2.0"},
            {"Apache MINA SSHD", "Apache License 2.0"},
            {"OkHttp, Retrofit", "Apache License 2.0"},
            {"EventBus", "Apache License 2.0"},
            {"Apache Commons Lang", "Apache License 2.0"},
            {"AWS SDK for Android", "Apache License 2.0"},
            {"Lottie for Android", "Apache License 2.0"},
            {"Timber", "Apache License 2.0"},
            {"Fresco", "MIT License"},
            {"Moxy", "MIT License"},
            {"Sentry Java SDK", "MIT License"},
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        for (String[] library : LIBRARIES) {
            // For example, the Moxy row adds "Moxy\nMIT License\n\n".
            text.append(library[0]).append('\n').append(library[1]).append("\n\n");
        }
        // The two licences whose texts follow the list, in this order.
        for (String licence : new String[] {"Apache License 2.0", "MIT License"}) {
            try (InputStream in = requireContext().getAssets().open("licenses/" + licence + ".txt")) {
                // With the "\A" delimiter, the Scanner returns the whole stream as a single token.
                // The try-with-resources block closes the asset stream.
                text.append("\n\n").append(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException e) {
                // If the asset cannot be opened, only the licence name is appended, so the screen
                // still shows.
                text.append("\n\n").append(licence);
            }
        }
        TextView licenses = new TextView(requireContext());
        // Trimming drops the trailing blank lines left by the last append.
        licenses.setText(text.toString().trim());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(licenses);
        return scroll;
    }
}
