// Stand-in: alias of androidx.fragment.app.FragmentStatePagerAdapter under the shortened name and short member
// names (c = getCount, q = getItem, e = getPageTitle) that the app's compiled Java overrides.
package androidx.fragment.app;

public abstract class k0_2 extends FragmentStatePagerAdapter {
    public k0_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** getCount */
    public abstract int c();

    /** getItem */
    public abstract Fragment q(int position);

    /** getPageTitle */
    public CharSequence e(int position) {
        return null;
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return q(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return e(position);
    }
}
