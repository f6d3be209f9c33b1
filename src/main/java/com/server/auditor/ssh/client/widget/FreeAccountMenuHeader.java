/*
 * The menu header for a free account, a ConstraintLayout that inflates its binding once in the
 * constructor and lets callers set the avatar, email, badges, loading indicator and notification
 * bell through small setters. Each setter reaches its child views through getBinding.
 * setVisibility gets 0 (VISIBLE) or 8 (GONE), so hidden children take no space. The two avatar
 * setters work as a pair: setAvatar shows the initials text and setAvatarImage hides it, so the
 * last one called decides whether initials are visible.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FreeAccountMenuHeaderBinding;

public final class FreeAccountMenuHeader extends ConstraintLayout {
    private FreeAccountMenuHeaderBinding binding;

    public FreeAccountMenuHeader(Context context) {
        this(context, null);
    }

    public FreeAccountMenuHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FreeAccountMenuHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = FreeAccountMenuHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Throws IllegalStateException if the binding set in the constructor is null.
     */
    private FreeAccountMenuHeaderBinding getBinding() {
        FreeAccountMenuHeaderBinding freeAccountMenuHeaderBinding = this.binding;
        if (freeAccountMenuHeaderBinding != null) {
            return freeAccountMenuHeaderBinding;
        }
        throw new IllegalStateException();
    }

    /**
     * Sets the avatar from a resource and shows the initials again, in case setAvatarImage hid
     * them earlier.
     */
    public final void setAvatar(int imageResId, String avatarInitials) {
        getBinding().avatar.setActualImageResource(imageResId);
        getBinding().firstLetter.setText(avatarInitials);
        View view = getBinding().firstLetter;
        view.setVisibility(0);
    }

    public final void setAvatarImage(Uri imageUri) {
        getBinding().avatar.setImageURI(imageUri, getContext());
        View view = getBinding().firstLetter;
        view.setVisibility(8);
    }

    public final void setEmail(String email) {
        getBinding().email.setText(email);
    }

    /**
     * true maps to 0 (VISIBLE) and false to 8 (GONE). The badge and visibility setters below
     * follow the same mapping.
     */
    public final void setStarterBadgeVisible(boolean visible) {
        View view = getBinding().starterBadge;
        view.setVisibility(visible ? 0 : 8);
    }

    public final void setTrialBadgeVisible(boolean visible) {
        View view = getBinding().trialBadge;
        view.setVisibility(visible ? 0 : 8);
    }

    public final void setSmallUpgradeIconVisible(boolean visible) {
        View view = getBinding().smallUpgradeIcon;
        view.setVisibility(visible ? 0 : 8);
    }

    public final void setLoadingIndicatorVisible(boolean visible) {
        View view = getBinding().loadingIndicator;
        view.setVisibility(visible ? 0 : 8);
    }

    /**
     * NotificationBellView.setBellType also makes the bell visible, so calling this after
     * hideNotificationBell shows the bell again.
     */
    public final void setNotificationDot(String dotType) {
        getBinding().notificationBell.setBellType(dotType);
    }

    public final void setOnBellClickListener(View.OnClickListener listener) {
        getBinding().notificationBell.setOnClickListener(listener);
    }

    public final void hideNotificationBell() {
        View view = getBinding().notificationBell;
        view.setVisibility(8);
    }

    public final void showNotificationBell() {
        View view = getBinding().notificationBell;
        view.setVisibility(0);
    }
}
