package app.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The base of the app's small bottom-sheet menus (the key actions and key options sheets). */
public abstract class BaseFragment extends BottomSheetDialogFragment {
}
