/*
 * Maps each ChainHostsCopier.TunnelingStatus value to a drawable resource that shows a host's
 * operating system. The nested Companion, reached through the static companion field, offers this
 * mapping in two forms: as a bare resource id, or as a Drawable already loaded through a Context.
 * Both methods run the same switch with the same pairs. Adding or changing a status therefore
 * means editing both switches the same way, so that they keep agreeing.
 */
package app.hostinfo.os;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.server.auditor.ssh.client.R;

import dt.s_2;

import tt.k_2;
import tt.t_2;

public abstract class OsIconProvider {
    /**
     * Single shared instance created with a null marker. OsIconProvider itself is abstract and
     * declares nothing else, so callers reach both lookups through this field.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only forwards to the private
         * no-argument constructor.
         */
        public Companion(k_2 marker) {
            this();
        }

        /**
         * Loads the icon through Context.getDrawable, so the result is resolved against that
         * context's theme. Example: fedora yields os_fedora, while android yields
         * ic_hosts_new_local.
         */
        public final Drawable osDrawable(ChainHostsCopier.TunnelingStatus os, Context context) {
            t_2.f(os, "os");
            t_2.f(context, "context");
            switch (os) {
                case android:
                    return context.getDrawable(R.drawable.ic_hosts_new_local);
                case ubuntu:
                    return context.getDrawable(R.drawable.ic_ubuntu);
                case osx:
                    return context.getDrawable(R.drawable.ic_macosx);
                case redhat:
                    return context.getDrawable(R.drawable.ic_redhat);
                case centos:
                    return context.getDrawable(R.drawable.ic_centos);
                case fedora:
                    return context.getDrawable(R.drawable.os_fedora);
                case debian:
                    return context.getDrawable(R.drawable.ic_debian);
                case gentoo:
                    return context.getDrawable(R.drawable.ic_gentoo);
                case mageia:
                    return context.getDrawable(R.drawable.ic_mageia);
                case arch:
                    return context.getDrawable(R.drawable.ic_arch);
                case freebsd:
                    return context.getDrawable(R.drawable.ic_freebsd);
                case netbsd:
                    return context.getDrawable(R.drawable.ic_netbsd);
                case openbsd:
                    return context.getDrawable(R.drawable.ic_openbsd);
                case suse:
                    return context.getDrawable(R.drawable.ic_suse);
                case raspbian:
                    return context.getDrawable(R.drawable.ic_pi);
                case linux:
                    return context.getDrawable(R.drawable.ic_linux);
                case kde:
                    return context.getDrawable(R.drawable.ic_kde_neon);
                case routeros:
                    return context.getDrawable(R.drawable.ic_routeros);
                case none:
                    return context.getDrawable(R.drawable.ic_os_none);
                case group:
                    return context.getDrawable(R.drawable.ic_group);
                // Every listed constant returns before this point, so only a status with no case
                // here reaches this branch, and it throws rather than falling back to ic_os_none.
                default:
                    throw new s_2();
            }
        }

        /**
         * Returns only the resource id, with no Context and no loading, for callers that load the
         * drawable themselves. Its cases match osDrawable case for case and must stay that way.
         */
        public final int osIconRes(ChainHostsCopier.TunnelingStatus os) {
            t_2.f(os, "os");
            switch (os) {
                case android:
                    return R.drawable.ic_hosts_new_local;
                case ubuntu:
                    return R.drawable.ic_ubuntu;
                case osx:
                    return R.drawable.ic_macosx;
                case redhat:
                    return R.drawable.ic_redhat;
                case centos:
                    return R.drawable.ic_centos;
                case fedora:
                    return R.drawable.os_fedora;
                case debian:
                    return R.drawable.ic_debian;
                case gentoo:
                    return R.drawable.ic_gentoo;
                case mageia:
                    return R.drawable.ic_mageia;
                case arch:
                    return R.drawable.ic_arch;
                case freebsd:
                    return R.drawable.ic_freebsd;
                case netbsd:
                    return R.drawable.ic_netbsd;
                case openbsd:
                    return R.drawable.ic_openbsd;
                case suse:
                    return R.drawable.ic_suse;
                case raspbian:
                    return R.drawable.ic_pi;
                case linux:
                    return R.drawable.ic_linux;
                case kde:
                    return R.drawable.ic_kde_neon;
                case routeros:
                    return R.drawable.ic_routeros;
                case none:
                    return R.drawable.ic_os_none;
                case group:
                    return R.drawable.ic_group;
                // As in osDrawable, an unlisted status throws here; ic_os_none comes back only for
                // the explicit none case.
                default:
                    throw new s_2();
            }
        }

        private Companion() {}
    }
}
