/*
 * Shows a hosts page and a terminals page in a ViewPager, with tabs in the activity's TabLayout. A
 * bottom container of snippet controls follows the selected page. Both page fragments are created
 * once and share the run button from hostBinding and one dismiss listener. While the fragment is
 * started, a page listener swaps the bottom controls and clears the other page's selection.
 */
package app.snippets2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.HostsBinding;
import app.databinding.SnippetBottomBinding;
import app.databinding.TerminalsHostsBinding;
import app.dialogs.DialogLauncher;

import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.terminals.TerminalsFragment;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;

public final class TerminalsHostsFragment extends Fragment {

    /**
     * These are field initializers, so the same two fragments are reused for every view this
     * fragment creates.
     */
    private final SnippetRunFragment hostsFragment = new SnippetRunFragment();
    private final TerminalsFragment terminalsFragment = new TerminalsFragment();
    /**
     * The bindings exist from onCreateView until onDestroyView and are null outside that span.
     */
    private TerminalsHostsBinding binding;
    private SnippetBottomBinding snippetBinding;
    private HostsBinding hostBinding;
    private final PageChangeListener pageChangeListener = new PageChangeListener();
    private final BottomSnippetListener bottomListener = new BottomSnippetListener();
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = TerminalsHostsBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Order matters here. Both bindings must exist before the page setup reads their views, and
     * the pager needs its adapter before setupTabs links the TabLayout to it. Only the snippet
     * controls are attached now, and the host row is added later by onSelectionReset.
     */
    private void initViews() {
        snippetBinding = SnippetBottomBinding.inflate(getLayoutInflater(), binding.snippetContainer, false);
        hostBinding = HostsBinding.inflate(getLayoutInflater(), binding.snippetContainer, false);
        binding.snippetContainer.addView(snippetBinding.getRoot());
        setupTerminalsFragment();
        setupHostsFragment();
        showDialog();
        setupPager();
        setupTabs();
    }

    private void showDialog() {
        // A new DialogLauncher is attached and shown each time the view is created.
        DialogLauncher dialog = new DialogLauncher();
        dialog.attach(requireActivity());
        dialog.show();
    }

    private void setupHostsFragment() {
        hostsFragment.setDismissListener(bottomListener);
        hostsFragment.setCloseAfterRunSwitch(snippetBinding.closeAfterRunSwitch);
        hostsFragment.setButtons(hostBinding.runButton, hostBinding.cancelButton);
        hostsFragment.setSelectionListener(null);
    }

    private void setupTerminalsFragment() {
        terminalsFragment.setDismissListener(bottomListener);
        terminalsFragment.setRunButton(hostBinding.runButton);
        terminalsFragment.setSelectionListener(null);
    }

    private void setupTabs() {
        // The TabLayout comes from the activity's layout, so onStart and onStop toggle its
        // visibility.
        tabLayout = requireActivity().findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupPager() {
        HostsTerminalsPagerAdapter pagerAdapter = new HostsTerminalsPagerAdapter(getChildFragmentManager());
        List<Fragment> pages = new ArrayList<>();
        pages.add(hostsFragment);
        pages.add(terminalsFragment);
        pagerAdapter.setFragments(pages);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        snippetBinding = null;
        hostBinding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // The listener is attached before this reset, so a jump from the terminals page to page 0
        // reaches onPageSelected, which restores the hosts page's views.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        tabLayout.setVisibility(View.GONE);
        // Removing the listener in onStop stops page callbacks before onDestroyView nulls the
        // bindings.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 puts the snippet controls back at the top and clears the terminals selection.
            // Any other page empties and hides the container, clears the hosts selection, and
            // gives the run button to the terminals page.
            if (position == 0) {
                binding.snippetContainer.addView(snippetBinding.getRoot(), 0);
                binding.snippetContainer.setVisibility(View.VISIBLE);
                terminalsFragment.clearSelection();
                hostsFragment.setButtons(hostBinding.runButton, hostBinding.cancelButton);
            } else {
                binding.snippetContainer.removeAllViews();
                binding.snippetContainer.setVisibility(View.GONE);
                hostsFragment.clearSelection();
                terminalsFragment.setRunButton(hostBinding.runButton);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class BottomSnippetListener implements RunDismissListener {

        @Override
        public void onDismiss() {
            // The null check skips calls after onDestroyView. The host row is removed while
            // children remain, and the container is hidden once it is empty.
            if (binding != null) {
                if (binding.snippetContainer.getChildCount() > 0) {
                    binding.snippetContainer.removeView(hostBinding.getRoot());
                }
                if (binding.snippetContainer.getChildCount() == 0) {
                    binding.snippetContainer.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onSelectionReset() {
            if (binding != null) {
                // The host row is shown and added only when the container holds no view with id
                // bottom_snippet_container.
                if (binding.snippetContainer.findViewById(R.id.bottom_snippet_container) == null) {
                    binding.snippetContainer.setVisibility(View.VISIBLE);
                    binding.snippetContainer.addView(hostBinding.getRoot());
                }
            }
        }
    }

    /** The snippet that either page runs. */
    public void setSnippet(SnippetItem snippet) {
        // Works before the view exists, since both page fragments are fields.
        hostsFragment.setSnippetItem(snippet);
        terminalsFragment.setSnippet(snippet);
    }

    public interface ActionsListener {
    }
}
