/*
 * A ConstraintLayout row that inflates its own layout through a view binding and fills a header, a
 * footer and an optional icon from a ConflictsArgData. The four-argument constructor, which the
 * other constructors reach, does the inflation, so setParameters can be called right after
 * construction.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;

import databinding.ConflictInfoItemViewBinding;

public final class ConflictInfoItemView extends ConstraintLayout {
    private ConflictInfoItemViewBinding binding;

    public ConflictInfoItemView(Context context) {
        this(context, null, 0, 0);
    }

    public ConflictInfoItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public ConflictInfoItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    /**
     * Returns the binding set by the constructor and throws IllegalStateException if it is null.
     */
    private ConflictInfoItemViewBinding getBinding() {
        ConflictInfoItemViewBinding conflictInfoItemViewBinding = this.binding;
        if (conflictInfoItemViewBinding != null) {
            return conflictInfoItemViewBinding;
        }
        throw new IllegalStateException();
    }

    public final void setParameters(ConflictsArgData conflictData) {
        getBinding().header.setText(conflictData.getHeader());
        getBinding().footer.setText(conflictData.getFooter());
        Number iconResId = conflictData.getIconResId();
        // With a null icon id the icon view is left as it was, so a reused view keeps its previous
        // image.
        if (iconResId != null) {
            getBinding().icon.setImageResource(iconResId.intValue());
        }
    }

    public ConflictInfoItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans its parent
        // and is as tall as its content.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        this.binding = ConflictInfoItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
