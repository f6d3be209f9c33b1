package portforwarding;

import androidx.fragment.app.Fragment;

import dt.m0_2;

import st.l_2;

import tt.u_2;

/**
 * A shared callback that ignores the fragment, for the argument that expects a fragment callback.
 */
public final class NoOpFragmentCallback extends u_2 implements l_2 {
  public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

  public NoOpFragmentCallback() {
    super(1);
  }

  /**
   * The fragment gets its input only from the argument Bundle, so nothing is configured here.
   */
  public final void accept(Fragment fragment) {
  }

  @Override
  public Object invoke(Object obj) {
    accept((Fragment) obj);
    return m0_2.a;
  }
}
