/*
 * Holds a section header row from HeaderTextBinding, whose root is a LinearLayout. Binding takes
 * the header text from the HostBucketContainer's bucket and shows it in headerText. Taps on
 * clickable_layout go to the ContainerClickListener as onContainerClick with the adapter position
 * and the no-op ignoreToggle callback.
 */
package app.team.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import com.server.auditor.ssh.client.R;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.HostBucketContainer;

import databinding.HeaderTextBinding;

import tt.t_2;

public final class HeaderTextHolder extends BaseViewHolder {
    private final HeaderTextBinding binding;

    public HeaderTextHolder(final HeaderTextBinding binding, final ContainerClickListener interactListener) {
        super((LinearLayout) binding.getRoot());
        t_2.f(binding, "binding");
        t_2.f(interactListener, "interactListener");
        this.binding = binding;
        // Found by id under the root; if the layout has no clickable_layout view, findViewById
        // returns null and construction throws NullPointerException.
        this.binding.getRoot().findViewById(R.id.clickable_layout).setOnClickListener((view) -> {
            dispatchItemClick(this, interactListener, view);
        });
    }

    private static final void dispatchItemClick(HeaderTextHolder holder, ContainerClickListener interactListener, View view) {
        // Taps while the position is -1, meaning no adapter position, are not reported.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            interactListener.onContainerClick(position, HeaderTextHolder::ignoreToggle);
        }
    }

    // This item has no checked state, so the check callback does nothing.
    public static void ignoreToggle(boolean enabled, long position) {
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindHeader((HostBucketContainer) item, checked, shouldAnimateTransition);
    }

    public void bindHeader(HostBucketContainer item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
        // The text is wrapped in a SpannableStringBuilder before setText, so the view receives a
        // spannable copy of the bucket's header text.
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getBucket().getHeaderText());
        this.binding.headerText.setText(builder);
    }
}
