package nsd;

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

/**
 * The font style dialog's content: the terminal font sizes to choose from. Tapping one hands the
 * size, with the colour scheme the dialog was opened with, to the result listener.
 */
public class NsdFragment extends Fragment {

    /** Told the picked font size, the colour scheme and the typeface (null: unchanged). */
    public interface ResultListener {
        void onResult(Integer fontSize, String colorScheme, TypefaceModel typeface);
    }

    private static final int MIN_FONT_SIZE = 6;
    private static final int MAX_FONT_SIZE = 32;

    private ResultListener resultListener;

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Integer> sizes = new ArrayList<>();
        for (int size = MIN_FONT_SIZE; size <= MAX_FONT_SIZE; size++) {
            sizes.add(size);
        }
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, sizes));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (resultListener != null) {
                ColorSchemeManagerScreenViewModel viewModel = ColorSchemeManagerScreenViewModel.Companion.getInstance();
                resultListener.onResult(sizes.get(position), viewModel != null ? viewModel.getInitialColorScheme() : null, null);
            }
        });
        return listView;
    }
}
