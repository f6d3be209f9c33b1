/*
 * Shows a loading overlay while a connection is being opened. It adds itself to the host picker
 * container and removes itself when a terminal session connects. The added flag records whether
 * show has placed the fragment. That flag is saved with instance state, restored in
 * onViewStateRestored and checked in onStart, so a fragment that comes back without it dismisses
 * itself. Arguments give the URI label, whether taps may cancel, and the connection id that
 * file-system disconnect events are matched against before the cancel listener is called. The
 * fragment registers on the app event bus when its view is created and unregisters when the view
 * is destroyed.
 */
package app.sftp.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseFragment;
import app.events.SessionConnectedEvent;
import app.events.SessionDisconnectedEvent;
import app.common.AppEventBus;
import com.valmenex.terminal.sessions.common.SessionType;
import org.greenrobot.eventbus.Subscribe;

import com.server.auditor.ssh.client.R;

public class ConnectionLoadingFragment extends BaseFragment {

    private boolean added;
    private Animation alphaAnimation;
    private long connectionId;
    private OnCancelListener cancelListener;
    private boolean cancelable;

    /**
     * A tap reaches the listener only when the arguments marked the overlay cancelable and a
     * listener has been set.
     */
    private void cancelIfCancelable(View view) {
        if (cancelable && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /** The SFTP pane's name for show. */
    public void showDialog(FragmentManager fm) {
        show(fm);
    }

    public void show(FragmentManager fm) {

        // The local flag stops a second add while a commit is still pending, and isAdded stops a
        // second add once the fragment is attached.
        if (added || this.isAdded()) {
            return;
        }

        try {
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.host_picker_container, this);
            ft.commit();
            added = true;
            // Running the pending commit at once attaches the fragment before show returns. Any
            // exception is only printed, and by then the flag may already be true.
            fm.executePendingTransactions();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // The flag is cleared before the attached check, so show can add the fragment again even
        // when nothing was removed.
        added = false;

        FragmentManager fm = getFragmentManager();

        if (this.isAdded() && fm != null) {
            alphaAnimation.cancel();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.remove(this);
            ft.commit();
            fm.executePendingTransactions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.sftp_loading_layout, null);
        alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);

        String uri = null;
        if (getArguments() != null) {
            cancelable = getArguments().getBoolean("Cancelable");
            uri = getArguments().getString("Uri");
            connectionId = getArguments().getLong("ConnectionId");

            if (cancelable) {
                textViewCancel.setText(getString(R.string.sftp_connect_to_cancelable, uri));
            } else {
                textViewCancel.setText(getString(R.string.sftp_connect_to, uri));
            }
        }

        if (uri != null) {
            textViewCancel.setVisibility(View.VISIBLE);
        } else {
            // With no URI argument, the fade-in starts 500 ms late.
            alphaAnimation.setStartOffset(500);
        }

        view.setAnimation(alphaAnimation);
        view.setOnClickListener(v -> cancelIfCancelable(v));

        AppEventBus.getInstance().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        AppEventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("added", added);
    }

    @Subscribe
    public void onSessionConnected(SessionConnectedEvent event) {
        if (event.type == SessionType.Terminal) {
            dismiss();
        }
    }

    @Subscribe
    public void onSessionDisconnected(SessionDisconnectedEvent event) {
        // Boxing the event id lets equals compare it with the auto-boxed connectionId by value.
        // For example, ids 7 and 7 match, but 7 and 8 do not.
        if (event.type == SessionType.FileSystem && Long.valueOf(event.connectionId).equals(connectionId) && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onStart() {
        // A fragment whose flag is false at start, such as one restored with a saved false,
        // removes itself before starting.
        if (!added) {
            dismiss();
        }

        super.onStart();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            added = savedInstanceState.getBoolean("added");
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
