/*
 * Wraps a LannoVioDialog as the callable used for proxy errors. invoke casts both ids to Long, so
 * nulls pass through, and forwards them to LannoVioDialog.resolveProxyCommand, which detaches ssh
 * configs before deleting the proxy.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.proxyCommandResolver.
final class ProxyCommandResolver extends q_2 implements p_2 {
   ProxyCommandResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "proxyCommandResolver", "proxyCommandResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveProxyCommand((LannoVioDialog)this.b, localId, remoteId);
   }
}
