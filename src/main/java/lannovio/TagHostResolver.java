/*
 * Wraps a LannoVioDialog as the callable used for tag-host link errors. invoke casts both ids to
 * Long, so nulls pass through, and calls LannoVioDialog.resolveTagHost. It then returns m0_2.a.
 */
package lannovio;

import dt.m0_2;

import st.p_2;

import tt.q_2;

// Function reference to LannoVioDialog.tagHostResolver.
final class TagHostResolver extends q_2 implements p_2 {
   TagHostResolver(Object receiver) {
      super(2, receiver, LannoVioDialog.class, "tagHostResolver", "tagHostResolver(Ljava/lang/Long;Ljava/lang/Long;)V", 0);
   }

   @Override
   public Object invoke(Object localId, Object remoteId) {
      this.resolve((Long)localId, (Long)remoteId);
      return m0_2.a;
   }

   public final void resolve(Long localId, Long remoteId) {
      LannoVioDialog.resolveTagHost((LannoVioDialog)this.b, localId, remoteId);
   }
}
