/*
 * Binds a header row's title and drives the team-online indicator inside it. The drag listener is
 * attached to the whole row once, in the constructor. The click listener is stored and is attached
 * to the indicator only while updateOnlineState shows it.
 */
package app.team.ui;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import bindings.TeamMemberItemBinding;

import app.hosts.menu.HeaderListItem;

public final class TeamOnlineViewHolder extends BaseViewHolder {
    private final TeamMemberItemBinding binding;
    private final View.OnClickListener clickListener;

    // Default-argument constructor: bits 2 and 4 of the mask replace the listeners with null.
    public TeamOnlineViewHolder(TeamMemberItemBinding teamMemberItemBinding, View.OnDragListener onDragListener, View.OnClickListener onClickListener, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 6 sets both bits, so the row gets no drag handling and the
        // indicator never becomes clickable.
        this(teamMemberItemBinding, (defaultsMask & 2) != 0 ? null : onDragListener, (defaultsMask & 4) != 0 ? null : onClickListener);
    }

    @Override
    public void bind(Object item, boolean selectionMode, boolean selected) {
        // The item must be a HeaderListItem or the cast throws, and the selection flags do not
        // affect the row.
        this.binding.title.setText(((HeaderListItem) item).getTitle());
    }

    public final void updateOnlineState(boolean showOnline, List teamOnlineList) {
        this.binding.teamOnlineView.setVisibility(showOnline ? 0 : 4);
        // The list is passed even when the indicator is hidden, so it is current when the
        // indicator is shown again.
        this.binding.teamOnlineView.setTeamOnlineList(teamOnlineList);
        if (showOnline) {
            this.binding.teamOnlineView.setOnClickListener(this.clickListener);
        } else {
            // Removing the listener stops taps from reaching the hidden indicator.
            this.binding.teamOnlineView.setOnClickListener(null);
        }
    }

    public TeamOnlineViewHolder(TeamMemberItemBinding teamMemberItemBinding, View.OnDragListener onDragListener, View.OnClickListener onClickListener) {
        super(teamMemberItemBinding.getRoot());
        this.binding = teamMemberItemBinding;
        this.clickListener = onClickListener;
        this.itemView.setOnDragListener(onDragListener);
    }
}
