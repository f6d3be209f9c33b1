package base;

import androidx.fragment.app.Fragment;

/** The base of the app's full-screen fragments (the connection loading screen, the framed content screens). */
public abstract class BaseFragment extends Fragment {
}
