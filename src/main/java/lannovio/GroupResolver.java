/*
 * Wraps a LannoVioDialog as the two-argument callable that applyResolution invokes. invoke casts
 * both ids to Long, so null ids pass through, and forwards them to LannoVioDialog.resolveGroup
 * before returning m0_2.a.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.groupResolver.
final class GroupResolver extends q_2 implements p_2 {
   GroupResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "groupResolver", "groupResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveGroup((LannoVioDialog)this.b, localId, remoteId);
   }
}
