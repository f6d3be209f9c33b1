/*
 * The menu header for a paid account, built like the free-account header but without badges,
 * upgrade icon or loading indicator. The constructor inflates the binding, and setters update the
 * avatar, initials, email and notification bell. Visibility is passed as 0 (VISIBLE) or 8 (GONE).
 * setAvatar shows the initials text and setAvatarImage hides it, so whichever runs last decides
 * whether initials overlay the avatar.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.PaidAccountMenuHeaderBinding;

public final class PaidAccountMenuHeader extends ConstraintLayout {
    private PaidAccountMenuHeaderBinding binding;

    public PaidAccountMenuHeader(Context context) {
        this(context, null);
    }

    public PaidAccountMenuHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PaidAccountMenuHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = PaidAccountMenuHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Throws IllegalStateException if the binding set in the constructor is null.
     */
    private PaidAccountMenuHeaderBinding getBinding() {
        PaidAccountMenuHeaderBinding paidAccountMenuHeaderBinding = this.binding;
        if (paidAccountMenuHeaderBinding != null) {
            return paidAccountMenuHeaderBinding;
        }
        throw new IllegalStateException();
    }

    /**
     * Shows the initials again after an earlier setAvatarImage had hidden them.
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
     * setBellType makes the bell visible in every case, so calling this after hideNotificationBell
     * shows the bell again.
     */
    public final void setNotificationDot(String dotType) {
        getBinding().notificationBell.setBellType(dotType);
    }

    public final void setOnBellClickListener(View.OnClickListener listener) {
        getBinding().notificationBell.setOnClickListener(listener);
    }

    /**
     * 8 is GONE rather than INVISIBLE, so the bell also gives up its space in the header.
     */
    public final void hideNotificationBell() {
        View view = getBinding().notificationBell;
        view.setVisibility(8);
    }

    public final void showNotificationBell() {
        View view = getBinding().notificationBell;
        view.setVisibility(0);
    }
}
