/*
 * Shows a list of FeatureItem values in a RecyclerView with three kinds of rows. getItemViewType
 * asks each item for its view type, and onCreateViewHolder maps that number to a regular, premium
 * or header holder. onBindViewHolder then lets the holder copy the item's fields into its views.
 * setItems swaps the whole list and redraws every row, and item ids are just positions.
 */
package com.server.auditor.ssh.client.navigation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import java.util.List;

public class FeaturesAdapter extends RecyclerView.Adapter {
        /**
         * Stays null until setItems runs, and getItemCount reads its size, so setItems must be
         * called before the RecyclerView queries the adapter.
         */
        private List items;

        public FeaturesAdapter() {
            // Stable ids are turned on, but getItemId returns the position, so an item's id
            // changes whenever its position changes after setItems.
            this.setHasStableIds(true);
        }

        public void bindItem(FeatureViewHolder holder, int position) {
            holder.bindFeature((FeatureItem) this.items.get(position));
        }

        @Override
        public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View headerView = inflater.inflate(R.layout.header_features, parent, false);
            // View type 0 picks the regular holder and 1 the premium one. Any other value, such as
            // -1 for a header item, falls through to the header holder built from the view
            // inflated above.
            if (viewType == 0) {
                View itemView = inflater.inflate(R.layout.regular_feature_item_layout, parent, false);
                return new RegularFeatureViewHolder(itemView);
            }
            if (viewType == 1) {
                View itemView = inflater.inflate(R.layout.premium_feature_item_layout, parent, false);
                return new PremiumFeatureViewHolder(itemView);
            }
            return new HeaderViewHolder(headerView);
        }

        public void setItems(List items) {
            this.items = items;
            // Replaces the whole list, so every visible row is rebound instead of only the rows
            // that changed.
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getItemViewType(int position) {
            return ((FeatureItem) this.items.get(position)).getViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns FeatureViewHolder subclasses.
            this.bindItem((FeatureViewHolder) holder, position);
        }

        /**
         * Row for an item that has both a title and a subtitle, which getViewType reports as 1. It
         * shows both texts and a check state.
         */
        public static class PremiumFeatureViewHolder extends FeatureViewHolder {
            ImageView checkerIcon;
            TextView subtitleView;
            TextView titleView;

            public PremiumFeatureViewHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.title);
                this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
                this.checkerIcon = (ImageView) view.findViewById(R.id.checker_icon);
            }

            @Override
            protected void bindFeature(FeatureItem item) {
                this.titleView.setText(item.getTitle());
                this.subtitleView.setText(item.getSubtitle());
                // A checked item gets the coloured checker icon and an unchecked one gets the gray
                // icon. The icon is set in both branches, so a recycled holder never keeps the
                // previous row's icon.
                if (item.isChecked()) {
                    this.checkerIcon.setImageResource(R.drawable.ic_checker_circle);
                } else {
                    this.checkerIcon.setImageResource(R.drawable.ic_checker_circle_gray);
                }

            }
        }

        /**
         * Row for view type 0. It binds no item data, so its layout is shown exactly as inflated.
         */
        public static class RegularFeatureViewHolder extends FeatureViewHolder {
            public RegularFeatureViewHolder(View view) {
                super(view);
            }

            @Override
            protected void bindFeature(FeatureItem item) {
            }
        }

        public static class HeaderViewHolder extends FeatureViewHolder {
            TextView titleView;

            public HeaderViewHolder(View view) {
                super(view);
                // The header title goes into the standard text1 view inside the header_features
                // layout.
                this.titleView = (TextView) view.findViewById(android.R.id.text1);
            }

            @Override
            protected void bindFeature(FeatureItem item) {
                this.titleView.setText(item.getHeaderTitle());
            }
        }

        public abstract static class FeatureViewHolder extends RecyclerView.ViewHolder {
            FeatureViewHolder(View view) {
                super(view);
            }

            protected abstract void bindFeature(FeatureItem item);
        }

        /**
         * Its fields are set only by the factory methods below, and which fields are non-empty
         * decides the item's view type and therefore its row layout.
         */
        public static final class FeatureItem {
            private String headerTitle;
            private String title;
            private String subtitle;
            private boolean checked;

            private FeatureItem() {
            }

            /**
             * All fields stay null or false, so getViewType returns 0 and the item gets a regular
             * row.
             */
            public static FeatureItem createEmpty() {
                return new FeatureItem();
            }

            /**
             * A non-empty title gives view type -1. An empty or null title makes the item fall
             * back to type 0.
             */
            public static FeatureItem createHeader(String headerTitle) {
                FeatureItem item = new FeatureItem();
                item.headerTitle = headerTitle;
                return item;
            }

            /**
             * Becomes a premium row only if both title and subtitle are non-empty. For example,
             * createItem("A", "", true) gives type 0, so it shows as a regular row and its checked
             * flag is never displayed.
             */
            public static FeatureItem createItem(String title, String subtitle, boolean checked) {
                FeatureItem item = new FeatureItem();
                item.title = title;
                item.subtitle = subtitle;
                item.checked = checked;
                return item;
            }

            public String getSubtitle() {
                return this.subtitle;
            }

            public String getTitle() {
                return this.title;
            }

            public String getHeaderTitle() {
                return this.headerTitle;
            }

            // -1 for a header, 1 for a premium feature with title and subtitle, 0 otherwise.
            public int getViewType() {
                if (!TextUtils.isEmpty(this.headerTitle)) {
                    return -1;
                } else {
                    // The header check comes first, so an item that has a header title is a header
                    // even if its title and subtitle are also set.
                    return !TextUtils.isEmpty(this.subtitle) && !TextUtils.isEmpty(this.title) ? 1 : 0;
                }
            }

            public boolean isChecked() {
                return this.checked;
            }
        }
}
