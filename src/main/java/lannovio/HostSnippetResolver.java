/*
 * Wraps a LannoVioDialog as the callable stored for host-snippet link errors. invoke casts both
 * ids to Long, so nulls pass through, and forwards them to LannoVioDialog.resolveHostSnippet. It
 * returns m0_2.a afterwards.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.hostSnippetResolver.
final class HostSnippetResolver extends q_2 implements p_2 {
   HostSnippetResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "hostSnippetResolver", "hostSnippetResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveHostSnippet((LannoVioDialog)this.b, localId, remoteId);
   }
}
