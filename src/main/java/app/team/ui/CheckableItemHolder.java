/*
 * Shared base for rows that show either an icon or a checker mark and flip between them. The
 * constructor finds the header, footer, icon, checker and progress views by id and, only when a
 * checkLayoutFlipAnimation view exists, sends taps and long presses to a ContainerClickListener
 * with the current binding adapter position. Each of those calls hands the listener an
 * ItemCheckListener from createAnimationCallback; when the listener calls it back, animateFlip
 * runs a FlipAnimation between icon and checker and records the checked state. bind sets
 * visibility directly with no animation, after the subclass fills content in bindContent.
 */
package app.team.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import app.hosts.menu.ContainerClickListener;
import app.hosts.menu.ItemCheckListener;

import animation.FlipAnimation;

public abstract class CheckableItemHolder extends BaseViewHolder {
    private boolean checked;
    private View checkerView;
    private TextView footerText;
    private TextView headerText;
    private ImageView iconImage;
    private View progressView;
    private FlipAnimation flipAnimation;

    public CheckableItemHolder(View view, final ContainerClickListener interactListener) {
        super(view);
        this.setHeaderText((TextView) view.findViewById(R.id.header_text));
        this.setFooterText((TextView) view.findViewById(R.id.footer_text));
        this.setIconImage((ImageView) view.findViewById(R.id.icon_image));
        this.setCheckerView(view.findViewById(R.id.checkerImage));
        this.progressView = view.findViewById(R.id.gridProgressView);
        // Without this view none of the three listeners is set and the row takes no clicks. When
        // it exists, clickable_layout must exist too, as it is used with no null check.
        if (view.findViewById(R.id.checkLayoutFlipAnimation) != null) {
            // A tap on the checker area goes to onContainerLongClick, the same call a long press
            // makes, not to onContainerClick.
            view.findViewById(R.id.checkLayoutFlipAnimation).setOnClickListener((v) -> {
                this.onCheckerClick(interactListener, v);
            });
            View clickableLayout = view.findViewById(R.id.clickable_layout);
            clickableLayout.setOnClickListener((v) -> {
                this.onItemClick(interactListener, v);
            });
            clickableLayout.setOnLongClickListener((v) -> {
                return this.onItemLongClick(interactListener, v);
            });
        }
    }

    /**
     * from is the view now showing, and its parent must be a ViewGroup, since the animation runs
     * on that parent. setChecked runs after the new animation is stored, so an uncheck resets that
     * new animation before it starts.
     */
    private void animateFlip(View from, View to, boolean checked, long duration) {
        this.flipAnimation = new FlipAnimation(from, to);
        this.flipAnimation.setDuration(duration);
        this.setChecked(checked);
        ((ViewGroup) from.getParent()).startAnimation(this.flipAnimation);
    }

    private void onCheckerClick(ContainerClickListener interactListener, View v) {
        int position = this.getBindingAdapterPosition();
        // -1 means the holder has no binding adapter position, so the tap is ignored, as it is
        // with a null listener.
        if (interactListener != null && position != -1) {
            interactListener.onContainerLongClick(position, this.createAnimationCallback(this.getIconImage(), this.getCheckerView()));
        }
    }

    private void onItemClick(ContainerClickListener interactListener, View v) {
        int position = this.getBindingAdapterPosition();
        if (interactListener != null && position >= 0) {
            interactListener.onContainerClick(this.getBindingAdapterPosition(), this.createAnimationCallback(this.getIconImage(), this.getCheckerView()));
        }
    }

    private boolean onItemLongClick(ContainerClickListener interactListener, View v) {
        int position = this.getBindingAdapterPosition();
        // Returns false, leaving the long press unconsumed, when there is no listener or no
        // position; otherwise the listener's own result decides.
        boolean result = interactListener != null && position != -1;

        if (result) {
            result = interactListener.onContainerLongClick(position,
                    this.createAnimationCallback(this.getIconImage(), this.getCheckerView()));
        }

        return result;
    }

    @Override
    public final void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindContent(item, checked);
        this.setChecked(checked);
        if (checked) {
            this.getIconImage().setVisibility(View.GONE);
            this.getCheckerView().setVisibility(View.VISIBLE);
        } else {
            this.getIconImage().setVisibility(View.VISIBLE);
            this.getCheckerView().setVisibility(View.GONE);
        }

    }

    ItemCheckListener createAnimationCallback(final View from, final View to) {
        // Example: built with (icon, checker) and called back with isChecked true and duration
        // 300, this runs animateFlip(icon, checker, true, 300); with false the views swap and the
        // checker flips back to the icon.
        return (isChecked, duration) -> {
            this.animateFlip(isChecked ? from : to, isChecked ? to : from, isChecked, duration);
        };
    }

    public View getCheckerView() {
        return this.checkerView;
    }

    public TextView getFooterText() {
        return this.footerText;
    }

    public TextView getHeaderText() {
        return this.headerText;
    }

    public ImageView getIconImage() {
        return this.iconImage;
    }

    public View getProgressView() {
        return this.progressView;
    }

    public void setChecked(boolean checked) {
        // Unchecking resets the stored flip animation if one was made; checking leaves it as it
        // is.
        if (!checked && this.flipAnimation != null) {
            this.flipAnimation.reset();
        }

        this.checked = checked;
    }

    public void setCheckerView(View view) {
        this.checkerView = view;
    }

    public void setFooterText(TextView textView) {
        this.footerText = textView;
    }

    public void setHeaderText(TextView textView) {
        this.headerText = textView;
    }

    public void setIconImage(ImageView imageView) {
        this.iconImage = imageView;
    }

    /**
     * Called first by bind with the same item and checked flag; the subclass fills the row for
     * item there.
     */
    protected abstract void bindContent(Object item, boolean checked);
}
