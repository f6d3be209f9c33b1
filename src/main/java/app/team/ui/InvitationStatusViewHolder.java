/*
 * Base holder for invitation rows that maps an invitation state to its label and text color, and
 * gives an optional highlight color. The three theme colors are read from the item view's context
 * only when first requested, and then each is cached for the life of the holder through Kotlin's
 * Lazy. Subclasses call the public methods while binding a row.
 */
package app.team.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.s3.R;

import kotlin.LazyKt;
import kotlin.Lazy;
import dt.NoWhenBranchException;

import app.common.SharedPreferencesWriter;
import app.common.ThemeColors;

import com.server.auditor.ssh.client.models.InvitationStatus;

public abstract class InvitationStatusViewHolder extends RecyclerView.ViewHolder {
    private final Lazy primaryColor;
    private final Lazy textColor;
    private final Lazy textColorSecondary;

    public InvitationStatusViewHolder(View view) {
        super(view);
        // Each lambda only captures the view, so no theme lookup happens until the matching getter
        // first calls getValue.
        this.primaryColor = LazyKt.lazy(() -> resolvePrimaryColor(view));
        this.textColor = LazyKt.lazy(() -> resolveTextColor(view));
        this.textColorSecondary = LazyKt.lazy(() -> resolveTextColorSecondary(view));
    }

    private static final int resolvePrimaryColor(View view) {
        Context context = view.getContext();
        return SharedPreferencesWriter.getAttrColor(context, R.attr.colorPrimary);
    }

    // 16842806 is android.R.attr.textColor
    private static final int resolveTextColor(View view) {
        Context context = view.getContext();
        return ThemeColors.getColor(context, 16842806);
    }

    // 16842808 is android.R.attr.textColorSecondary
    private static final int resolveTextColorSecondary(View view) {
        Context context = view.getContext();
        return ThemeColors.getColor(context, 16842808);
    }

    private final int getTextColor() {
        // Lazy stores the resolved color as a boxed Integer, so it is cast through Number to unbox
        // it.
        return ((Number) this.textColor.getValue()).intValue();
    }

    private final int getTextColorSecondary() {
        return ((Number) this.textColorSecondary.getValue()).intValue();
    }

    public final String getInvitationStatusText(InvitationStatus invitationStatus) {
        Context context = this.itemView.getContext();
        // A null status throws NullPointerException here, as Java does for a switch on a null
        // enum.
        switch (invitationStatus) {
            case PENDING:
                String string = context.getString(com.server.auditor.ssh.client.R.string.team_member_invitation_stus_pending);
                return string;
            // Only PENDING has a label, and any other constant throws instead of returning empty
            // text.
            default:
                throw new NoWhenBranchException();
        }
    }

    private final int getPrimaryColor() {
        return ((Number) this.primaryColor.getValue()).intValue();
    }

    public final int getPrimaryColorIf(boolean highlighted) {
        if (highlighted) {
            return getPrimaryColor();
        }
        // 0 as an Android color int is fully transparent, so an unhighlighted row gets no tint.
        return 0;
    }

    public final int getStatusTextColor(InvitationStatus invitationStatus) {
        // A missing status gets the normal text color, and any present status, such as PENDING,
        // gets the dimmer secondary color.
        return invitationStatus == null ? getTextColor() : getTextColorSecondary();
    }
}
