/*
 * Shows two action buttons and forwards each click to an optional Listener: the first button to
 * onFirstAction and the second to onSecondAction. The view binding exists only from onCreateView
 * until onDestroyView. Click listeners are wired in onViewCreated, once the binding is set.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.KeyActionsBinding;
import app.fragments.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyActionsFragment extends BaseFragment {
    public static final Companion companion = new Companion(null);
    public static final int STABLE = 8;
    private KeyActionsBinding binding;
    /**
     * Not kept in arguments or saved state, so it must be set again after the fragment is
     * recreated; until then clicks do nothing.
     */
    private Listener listener;

    public interface Listener {
        void onFirstAction();

        void onSecondAction();
    }

    private final KeyActionsBinding getBinding() {
        KeyActionsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // Thrown when the view is read before onCreateView or after onDestroyView.
        throw new IllegalStateException();
    }

    private static final void onFirstButtonClick(KeyActionsFragment keyActionsFragment, View view) {
        Listener listener = keyActionsFragment.listener;
        // A click while no listener is set is ignored.
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    private static final void onSecondButtonClick(KeyActionsFragment keyActionsFragment, View view) {
        Listener listener = keyActionsFragment.listener;
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override // BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = KeyActionsBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().firstAction.setOnClickListener(clickedView -> onFirstButtonClick(this, clickedView));
        getBinding().secondAction.setOnClickListener(clickedView -> onSecondButtonClick(this, clickedView));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which can outlive its view, no longer holds the old views.
        this.binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
