/*
 * Shows three key options and forwards clicks to an optional Listener. The "enabled" argument
 * decides the generate-key option: false wires it to the listener, and true hides it with no click
 * handler. The other two buttons are always wired. firstAction reports onFirstAction and
 * secondAction reports onThirdAction, while generateKeyAction reports onSecondAction.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.KeyOptionsBinding;
import app.fragments.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyOptionsFragment extends BaseFragment {
    public static final Companion companion = new Companion(null);
    public static final int STABLE = 8;
    private KeyOptionsBinding binding;
    private Listener listener;

    public KeyOptionsFragment() {
        // Goes through the mask constructor with bit 1 set, which turns the flag into false, so
        // this fragment shows the generate-key option.
        this(false, 1, null);
    }

    private final KeyOptionsBinding getBinding() {
        KeyOptionsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // Thrown if the view is read outside the span from onCreateView to onDestroyView.
        throw new IllegalStateException();
    }

    private static final void onFirstClick(KeyOptionsFragment keyOptionsFragment, View view) {
        Listener listener = keyOptionsFragment.listener;
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    private static final void onSecondClick(KeyOptionsFragment keyOptionsFragment, View view) {
        Listener listener = keyOptionsFragment.listener;
        if (listener != null) {
            listener.onThirdAction();
        }
    }

    private static final void onThirdClick(KeyOptionsFragment keyOptionsFragment, View view) {
        Listener listener = keyOptionsFragment.listener;
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }

    public KeyOptionsFragment(boolean enabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask replaces the given flag with false, while a mask of 0 keeps it; so
        // (true, 0) hides the option and (true, 1) shows it.
        this((mask & 1) != 0 ? false : enabled);
    }

    @Override // BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = KeyOptionsBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().firstAction.setOnClickListener(clickedView -> onFirstClick(this, clickedView));
        getBinding().secondAction.setOnClickListener(clickedView -> onSecondClick(this, clickedView));
        // Every constructor stores the argument, so requireArguments finds it; a missing key would
        // read as false.
        if (!requireArguments().getBoolean("enabled")) {
            getBinding().generateKeyAction.setOnClickListener(clickedView -> onThirdClick(this, clickedView));
            return;
        }
        View generateKeyAction = getBinding().generateKeyAction;
        // 8 is View.GONE, so the option takes no space and, with no click handler, can't be used.
        generateKeyAction.setVisibility(8);
    }

    // When true, the generate key action is hidden. Kept in the arguments, so a fragment the
    // system recreates through the no-arg constructor keeps it.
    public KeyOptionsFragment(boolean enabled) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("enabled", enabled);
        setArguments(arguments);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
