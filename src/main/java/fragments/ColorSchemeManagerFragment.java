/*
 * Builds a single-choice ListView of terminal colour scheme names, checks the scheme the screen's
 * view model starts with, and reports a tap through OnResultListener. The names come from
 * TerminalColorSchemes. The default scheme name is put first when the list lacks it. The checked
 * row comes from ColorSchemeManagerScreenViewModel, which prefers its initial scheme over its
 * default.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ColorSchemeManagerScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import app.terminal.ColorScheme;
import app.terminal.TerminalColorSchemes;

/**
 * The terminal colour themes to choose from, with the host's (or the inherited) one checked.
 * Tapping one hands it to the result listener; font size and typeface are left as they are
 * (null).
 */
public class ColorSchemeManagerFragment extends Fragment {

    /** Told the picked font size, colour scheme and typeface; null means unchanged. */
    public interface OnResultListener {
        void onResult(Integer fontSize, String colorScheme, TypefaceModel typeface);
    }

    /**
     * Set by setOnResultListener and read on each tap, so a listener set after the view is built
     * still gets later taps; a tap with no listener does nothing.
     */
    private OnResultListener onResultListener;

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        for (ColorScheme scheme : TerminalColorSchemes.getInstance(requireContext()).getSchemes()) {
            names.add(scheme.getName());
        }
        // Runs after the context-taking getInstance call above. A default name missing from the
        // schemes goes to index 0, so schemes [A, B] with default D show as D, A, B.
        String defaultName = TerminalColorSchemes.getInstance().getDefaultSchemeName();
        if (!names.contains(defaultName)) {
            names.add(0, defaultName);
        }
        ListView listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));

        ColorSchemeManagerScreenViewModel viewModel = ColorSchemeManagerScreenViewModel.Companion.getInstance();
        String current = viewModel == null ? null
                : viewModel.getInitialColorScheme() != null ? viewModel.getInitialColorScheme() : viewModel.getDefaultColorScheme();
        // With no view model, or a current name not in the list, nothing is checked and the list
        // still shows.
        if (current != null && names.contains(current)) {
            listView.setItemChecked(names.indexOf(current), true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onResultListener != null) {
                // The position indexes names directly because the adapter shows that same list in
                // the same order.
                onResultListener.onResult(null, names.get(position), null);
            }
        });
        return listView;
    }
}
