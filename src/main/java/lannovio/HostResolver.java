/*
 * Wraps a LannoVioDialog as the callable used for host errors. invoke casts both ids to Long, so
 * nulls pass through, and forwards them to LannoVioDialog.resolveHost, which deletes the host. It
 * returns m0_2.a.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.hostResolver.
final class HostResolver extends q_2 implements p_2 {
   HostResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "hostResolver", "hostResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveHost((LannoVioDialog)this.b, localId, remoteId);
   }
}
