/*
 * Wraps a LannoVioDialog as the callable used for identity errors. invoke casts both ids to Long,
 * so nulls pass through, and calls LannoVioDialog.resolveIdentity, which clears references to the
 * identity before deleting it.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.identityResolver.
final class IdentityResolver extends q_2 implements p_2 {
   IdentityResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "identityResolver", "identityResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveIdentity((LannoVioDialog)this.b, localId, remoteId);
   }
}
