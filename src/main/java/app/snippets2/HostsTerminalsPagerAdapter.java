/*
 * Serves a fixed list of fragments to a pager through the k0_2 base. c returns the count, q
 * returns the fragment at a position, and e returns the tab title.
 */
package app.snippets2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class HostsTerminalsPagerAdapter extends k0_2 {

    private final List<Fragment> fragments = new ArrayList<>(2);

    HostsTerminalsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment q(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence e(int position) {
        // Position 0 is titled Hosts, and every other position falls through to Terminals.
        switch (position) {
            case 0:
                return "Hosts";
            default:
                return "Terminals";
        }
    }

    void setFragments(Collection<Fragment> newFragments) {
        fragments.clear();
        fragments.addAll(newFragments);
    }
}
