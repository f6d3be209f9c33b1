/*
 * Feeds a RecyclerView from one ArrayList of team entries: an invite header row, contact rows and
 * member rows. setItems replaces the list and rebinds everything. getItemViewType maps each entry
 * to one of three view type codes, onCreateViewHolder inflates the matching binding and holder for
 * that code, and onBindViewHolder goes through bindItem to the holder's typed bind method. The
 * invite row only forwards clicks to the callback given to the constructor. Member and contact
 * rows fill name, email, avatar or initials and the avatar border, and member rows also show an
 * invitation status.
 */
package app.teams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.team.ui.InvitationStatusViewHolder;

import com.server.auditor.ssh.client.models.InvitationStatus;
import com.server.auditor.ssh.client.models.TeamMemberItem;

import databinding.ContactItemBinding;
import databinding.InviteItemBinding;
import databinding.MemberItemBinding;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.s_2;

import com.facebook.drawee.generic.RoundingParams;

import st.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class TeamMembersAdapter
        extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step, or creating a holder hits the IllegalArgumentException.
     */
    private static final int VIEW_TYPE_INVITE = 0;
    private static final int VIEW_TYPE_CONTACT = 1;
    private static final int VIEW_TYPE_MEMBER = 2;

    /**
     * Backing list read by every position-based method; positions passed in by RecyclerView index
     * into this list.
     */
    private final ArrayList<TeamMemberItem> items;
    private final Function0 onInviteClick;

    public TeamMembersAdapter(Function0 onInviteTeamMemberClicked) {
        super();
        Intrinsics.f(onInviteTeamMemberClicked, "onInviteTeamMemberClicked");
        onInviteClick = onInviteTeamMemberClicked;
        items = new ArrayList<TeamMemberItem>();
        // Stable ids come from getItemId, so RecyclerView can match rows across
        // notifyDataSetChanged by each item's hash code.
        setHasStableIds(true);
    }

    @Override
    public InvitationStatusViewHolder onCreateViewHolder(
            ViewGroup viewGroup, final int viewType) {
        Intrinsics.f(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(
                viewGroup.getContext());

        // Each case inflates without attaching to the parent, because RecyclerView attaches the
        // row itself; only the invite holder receives the click callback.
        switch (viewType) {
            case VIEW_TYPE_INVITE: {
                InviteItemBinding inviteItemBinding = InviteItemBinding.inflate(
                        layoutInflater, viewGroup, false);
                Intrinsics.e(inviteItemBinding, "inflate(...)");
                return new TeamMembersAdapter.InviteViewHolder(
                        inviteItemBinding, onInviteClick);
            }
            case VIEW_TYPE_MEMBER: {
                MemberItemBinding binding =
                        MemberItemBinding.inflate(layoutInflater, viewGroup, false);
                Intrinsics.e(binding, "inflate(...)");
                return new TeamMembersAdapter.MemberViewHolder(binding);
            }
            case VIEW_TYPE_CONTACT: {
                ContactItemBinding contactItemBinding = ContactItemBinding
                        .inflate(layoutInflater, viewGroup, false);
                Intrinsics.e(contactItemBinding, "inflate(...)");
                return new ContactViewHolder(contactItemBinding);
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    public void setItems(List<TeamMemberItem> newItems) {
        Intrinsics.f(newItems, "newItems");
        // Only the element references are copied, so later edits to the caller's list aren't seen
        // until setItems runs again; an empty list clears every row.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hash code widened to long; a position outside the list yields -1,
        // the value RecyclerView uses as NO_ID.
        try {
            return items.get(position).hashCode();
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Contacts and members are matched by subtype, the header only by equality with its
        // singleton INSTANCE; any other item throws NoWhenBranchMatchedException.
        TeamMemberItem item = items.get(position);
        if (item instanceof TeamMemberItem.ContactItem) {
            return VIEW_TYPE_CONTACT;
        } else if (item instanceof TeamMemberItem.MemberItem) {
            return VIEW_TYPE_MEMBER;
        } else if (Intrinsics.b(item,
                TeamMemberItem.SectionHeaderItem.INSTANCE)) {
            return VIEW_TYPE_INVITE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder extends InvitationStatusViewHolder, so the cast
        // holds for holders from this adapter.
        bindItem((InvitationStatusViewHolder)holder, position);
    }

    public void bindItem(InvitationStatusViewHolder holder, int position) {
        Intrinsics.f(holder, "holder");
        TeamMemberItem item = items.get(position);
        // Binds only when the item kind and the holder kind agree; a mismatched pair leaves the
        // holder's views as they were.
        if (item instanceof TeamMemberItem.SectionHeaderItem
                && holder instanceof TeamMembersAdapter.InviteViewHolder) {
            ((InviteViewHolder)holder).bind((TeamMemberItem.SectionHeaderItem)item);
        } else if (item instanceof TeamMemberItem.ContactItem
                && holder instanceof TeamMembersAdapter.ContactViewHolder) {
            ((ContactViewHolder)holder).bind((TeamMemberItem.ContactItem)item);
        } else if (item instanceof TeamMemberItem.MemberItem
                && holder instanceof TeamMembersAdapter.MemberViewHolder) {
            ((MemberViewHolder)holder).bind((TeamMemberItem.MemberItem)item);
        }
    }

    /**
     * Member row: like a contact row, but it also shows an invitation status label, a separator
     * and a status-based title color.
     */
    private static final class MemberViewHolder
            extends InvitationStatusViewHolder {
        private final MemberItemBinding binding;

        public MemberViewHolder(MemberItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.f(binding, "binding");
            ConstraintLayout layout = binding.getRoot();
            Intrinsics.e(layout, "getRoot(...)");
            this.binding = binding;
        }

        public void bind(TeamMemberItem.MemberItem item) {
            Intrinsics.f(item, "item");
            Context context = this.binding.getRoot().getContext();
            String username = item.getName();
            // When s_2.l0 returns true for the name, the name is dropped and the title falls back
            // to the email. Example: with name N and email E, the title is N and the subtitle E is
            // visible; with the name dropped, the title is E and the subtitle is hidden so E
            // appears only once.
            username = s_2.l0(username) ? null : username;
            binding.title.setText(
                    (null != username) ? username : item.getEmail());
            binding.subtitle.setText(item.getEmail());
            View subtitle = binding.subtitle;
            Intrinsics.e(subtitle, "subtitle");
            subtitle.setVisibility(
                    !(
                            (null != username) && !s_2.l0(username)
                    ) ? View.GONE : View.VISIBLE);
            // The initials text is always set, but it shows only when there is no avatar URI. Both
            // branches set visibility because a recycled holder may still carry the previous row's
            // state.
            binding.initials.setText(item.getInitials());
            if (null != item.getAvatarUri()) {
                binding.avatar
                        .setImageURI(item.getAvatarUri(), context);
                binding.initials.setVisibility(View.GONE);
            } else {
                binding.initials.setVisibility(View.VISIBLE);
                binding.avatar
                        .setActualImageResource(item.getAvatarResource());
            }
            // The hierarchy may have no rounding params; in that case the border color is skipped
            // and null is written back.
            RoundingParams roundingParams = binding.avatar
                    .getHierarchy().getRoundingParams();
            if (null != roundingParams) {
                roundingParams.setBorderColor(
                        getPrimaryColorIf(
                                item.isHighlighted()));
            }
            binding.avatar.getHierarchy()
                    .setRoundingParams(roundingParams);
            // A null status hides the status label and the separator. The label text is set only
            // for a non-null status, while the title color is set in both cases from
            // getStatusTextColor.
            final InvitationStatus status = item.getInvitationStatus();
            View imageView = binding.invitationStatus;
            Intrinsics.e(imageView, "invitationStatus");
            imageView.setVisibility(
                    (null != status) ?
                            View.VISIBLE : View.GONE);
            View separator = binding.invitationStatusSeparator;
            Intrinsics.e(separator,
                    "invitationStatusSeparator");
            // The separator is only shown between a visible subtitle and a status.
            separator.setVisibility(
                    (Integer.compare(
                            subtitle.getVisibility(),
                            View.VISIBLE) == 0
                            && (null != status)) ?
                            View.VISIBLE : View.GONE);
            if (null != status) {
                binding.invitationStatus
                        .setText(getInvitationStatusText(status));
            }
            binding.title.setTextColor(getStatusTextColor(status));
        }
    }


    /**
     * Contact row: title, subtitle, avatar or initials, and highlight border, with no invitation
     * status.
     */
    private static final class ContactViewHolder extends InvitationStatusViewHolder {
        private final ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.f(binding, "binding");
            ConstraintLayout layout = binding.getRoot();
            Intrinsics.e(layout, "getRoot(...)");
            this.binding = binding;
        }

        public void bind(final TeamMemberItem.ContactItem item) {
            Intrinsics.f(item, "item");
            Context context = binding.getRoot().getContext();
            String username = item.getName();
            username = s_2.l0(username) ? null : username;
            binding.title.setText(
                    (null != username) ? username : item.getEmail());
            binding.subtitle.setText(item.getEmail());
            View subtitle = binding.subtitle;
            Intrinsics.e(subtitle, "subtitle");
            subtitle.setVisibility(
                    !(
                            (null != username)
                                    && !s_2.l0(username)
                    ) ? View.GONE : View.VISIBLE);
            // Initials are first reset to visible so a recycled row starts from a known state.
            // With an avatar URI they are hidden again and their text is left untouched, since it
            // can't be seen.
            binding.initials.setVisibility(View.VISIBLE);
            if (null != item.getAvatarUri()) {
                binding.avatar.setImageURI(item.getAvatarUri(), context);
                binding.initials.setVisibility(View.GONE);
            } else {
                binding.initials.setText(item.getInitials());
                binding.avatar.setActualImageResource(item.getAvatarResource());
            }
            RoundingParams roundingParams = binding.avatar.getHierarchy()
                    .getRoundingParams();
            if (null != roundingParams) {
                roundingParams.setBorderColor(
                        getPrimaryColorIf(item.isHighlighted()));
            }
            binding.avatar.getHierarchy()
                    .setRoundingParams(roundingParams);
        }
    }


    /**
     * Header row whose root view is clickable; it holds no item data, so bind has nothing to fill.
     */
    public static final class InviteViewHolder
            extends InvitationStatusViewHolder {
        private final Function0 onClick;

        public InviteViewHolder(
                InviteItemBinding binding,
                Function0 onClick) {
            super(binding.getRoot());
            Intrinsics.f(binding, "binding");
            Intrinsics.f(onClick, "onClick");
            ConstraintLayout layout = binding.getRoot();
            Intrinsics.e(layout, "getRoot(...)");
            this.onClick = onClick;
            final InviteViewHolder holder = this;
            // The listener is attached once per holder here rather than in bind, so rebinding
            // never stacks listeners; each click runs the adapter's invite callback.
            binding.getRoot()
                    .setOnClickListener(view -> {
                        onItemClick(holder, view);
                    });
        }

        private static final void onItemClick(
                InviteViewHolder holder, View v) {
            holder.onClick.a();
        }

        public void bind(final TeamMemberItem.SectionHeaderItem item) {
            Intrinsics.f(item, "item");
        }
    }

    /**
     * Companion type with no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker theConstructor) {
            this();
        }
    }

    public static final int ITEM_SPACING;
    public static final TeamMembersAdapter.Companion companion;

    static {
        // ITEM_SPACING and companion are set once, when the class loads.
        ITEM_SPACING = 8;
        companion = new TeamMembersAdapter.Companion((DefaultConstructorMarker)null);
    }
}
