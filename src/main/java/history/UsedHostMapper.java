/*
 * Turns a list of connection entities into UsedHost objects through a static Companion object.
 * Each entity becomes exactly one UsedHost, in input order; an empty input gives an empty list.
 */
package history;

import com.server.auditor.ssh.client.models.UsedHost;

import app.database.ConnectionEntity;

import et.v_2;

import tt.k_2;
import tt.t_2;

import java.util.ArrayList;
import java.util.List;

public abstract class UsedHostMapper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final List<UsedHost> toUsedHosts(List<ConnectionEntity> lorreRex) {
            t_2.f(lorreRex, "lorreRex");
            List<UsedHost> list = new ArrayList<>(
                    v_2.w(lorreRex, 10));
            for (ConnectionEntity connectionEntity : lorreRex) {
                // Each element is wrapped by UsedHost's entity constructor; nothing is filtered or
                // merged.
                list.add(new UsedHost(connectionEntity));
            }
            return list;
        }

        public Companion(k_2 marker) {
            this();
        }
    }
}
