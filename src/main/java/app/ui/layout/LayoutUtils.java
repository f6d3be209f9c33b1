/*
 * Sizes a content frame inside its wrapper view. On phones the frame gets full width. On tablets
 * it gets top padding and a width recomputed as a fraction of the wrapper after each layout
 * change. applyDefaultLayout uses a default top-margin dimension, and playFadeInAnimation sets an
 * alpha animation on the wrapper.
 */
package app.ui.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.server.auditor.ssh.client.R;

public abstract class LayoutUtils {
    public static void applyDefaultLayout(View wrapperView, ViewGroup contentFrameView) {
        applyTabletLayout(wrapperView, contentFrameView, R.dimen.layout_util_default_top_margin);
    }

    public static void applyTabletLayout(final View wrapperView, final ViewGroup contentFrameView, int topPaddingResId) {
        boolean isTablet = wrapperView.getContext().getResources().getBoolean(R.bool.isTablet);
        // The isTablet resource flag picks the path. The phone path adds no padding and no
        // listener.
        if (!isTablet) {
            ViewGroup.LayoutParams params = contentFrameView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentFrameView.setLayoutParams(params);
            return;
        }

        applyTopPadding(contentFrameView, topPaddingResId);
        // The listener stays attached, so the width follows rotations and resizes. The new width
        // is posted instead of being set inside onLayoutChange, so it applies on a later
        // message-loop turn rather than during the current layout pass.
        wrapperView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                wrapperView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = contentFrameView.getLayoutParams();
                        int orientation = wrapperView.getContext().getResources().getConfiguration().orientation;

                        // Tablets keep the content narrower than the wrapper, more so in landscape
                        switch (orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                // For example, a 1000 px wrapper gives 950 px in portrait and 650
                                // px in landscape. Any other orientation value keeps the current
                                // width.
                                params.width = (int) (wrapperView.getWidth() * 0.95);
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                params.width = (int) (wrapperView.getWidth() * 0.65);
                                break;
                        }

                        contentFrameView.setLayoutParams(params);
                    }
                });
            }
        });
    }

    public static void playFadeInAnimation(View wrapperView) {
        Context context = wrapperView.getContext();
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        wrapperView.setAnimation(fadeInAnimation);
    }

    private static void applyTopPadding(ViewGroup contentFrameView, int topPaddingResId) {
        Context context = contentFrameView.getContext();
        // The dimension is read as a pixel offset, so any fraction is truncated. The other three
        // sides are set to zero padding, replacing whatever padding they had.
        contentFrameView.setPadding(0, context.getResources().getDimensionPixelOffset(topPaddingResId), 0, 0);
    }

}
