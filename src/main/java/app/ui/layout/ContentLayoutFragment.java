/*
 * Wraps a fragment's content view in an inflated frame. The frame is then either stretched to full
 * width, or given the tablet layout and a fade-in animation.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.R;

import base.BaseFragment;

public abstract class ContentLayoutFragment extends BaseFragment {
    protected View wrapInContentFrame(View contentView, int layoutId, int verticalOffset) {
        View wrapperView = View.inflate(getActivity(), layoutId, null);
        ViewGroup frameLayout = wrapperView.findViewById(R.id.content_frame);
        frameLayout.addView(contentView);

        // The without_bg argument skips the tablet sizing, the padding and the fade-in, and just
        // fills the width. Missing arguments take the tablet path.
        if (getArguments() != null && getArguments().getBoolean("without_bg")) {
            ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.setLayoutParams(params);

            return wrapperView;
        }

        LayoutUtils.applyTabletLayout(wrapperView, frameLayout, verticalOffset);
        LayoutUtils.playFadeInAnimation(wrapperView);
        return wrapperView;
    }
}
