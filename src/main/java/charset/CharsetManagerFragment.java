/*
 * Builds a single-choice ListView over the charset names that Charset.availableCharsets reports.
 * It checks the charset read from the shared CharsetManagerScreenViewModel instance and hands the
 * name of each tapped row to a listener set from outside.
 */
package charset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.CharsetManagerScreenViewModel;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import listeners.OnCharsetSelectedListener;

/**
 * The list of character encodings the device knows, with the one the host uses (or inherits)
 * checked. Tapping one tells the listener.
 */
public class CharsetManagerFragment extends Fragment {

    /**
     * Read at tap time, so setting it after onCreateView still takes effect; while it is null,
     * taps do nothing.
     */
    private OnCharsetSelectedListener onCharsetSelectedListener;

    public void setOnCharsetSelectedListener(OnCharsetSelectedListener listener) {
        this.onCharsetSelectedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // availableCharsets is a sorted map keyed by canonical name, so rows follow that order and
        // adapter positions equal indices in this list.
        List<String> charsets = new ArrayList<>(Charset.availableCharsets().keySet());
        ListView listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, charsets));

        CharsetManagerScreenViewModel viewModel = CharsetManagerScreenViewModel.Companion.getInstance();
        // The initial charset takes precedence over the default; with no view model instance, no
        // row is checked.
        String current = viewModel == null ? null
                : viewModel.getInitialCharset() != null ? viewModel.getInitialCharset() : viewModel.getDefaultCharset();
        // A name that is not among these exact canonical names leaves every row unchecked.
        if (current != null && charsets.contains(current)) {
            listView.setItemChecked(charsets.indexOf(current), true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onCharsetSelectedListener != null) {
                onCharsetSelectedListener.onCharsetSelected(charsets.get(position));
            }
        });
        return listView;
    }
}
