/*
 * Builds a plain RecyclerView in code. The selected id comes from the navigation arguments, the
 * packages are read from the database once per view creation, and each row is a single-choice item
 * bound from that list. A tap does not change the check marks itself; it passes the package id to
 * whichever PackageSelectScreenViewModel is current.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel;

import java.util.List;

import app.di.AppComponents;

/**
 * Lists the snippet packages with the current one checked; a tap reports the package to the
 * picker screen's model.
 */
public class PackageSelector extends Fragment {

    private List<PackageItem> packages;
    private Long selectedPackageId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or with a NavigationLong holding null, the id stays null and no
            // row is checked.
            selectedPackageId = PackageSelectorArgs.fromBundle(arguments).getSelectedPackageId().getValue();
        }
        // The list stays fixed for the life of this view; getItemCount and onBindViewHolder read
        // it without reloading.
        packages = AppComponents.get().getSnippetPackageDBAdapter().getAllPackageItems();
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new PackagesAdapter());
        return list;
    }

    private void onPackageClick(PackageItem item) {
        PackageSelectScreenViewModel model = PackageSelectScreenViewModel.Companion.getCurrent();
        // With no current model, the tap is ignored.
        if (model != null) {
            model.onPackageSelected(item.getId());
        }
    }

    private final class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PackageItem item = packages.get(position);
            // The cast holds because the root of the single-choice row layout is a
            // CheckedTextView.
            CheckedTextView text = (CheckedTextView) holder.itemView;
            text.setText(item.getLabel());
            text.setChecked(selectedPackageId != null && selectedPackageId == item.getId());
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            text.setOnClickListener(v -> onPackageClick(item));
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }
    }
}
