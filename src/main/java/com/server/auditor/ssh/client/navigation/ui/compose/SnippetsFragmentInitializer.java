/*
 * Provides a shared Function1 whose initFragment body is empty, so invoke casts its argument to
 * Fragment and returns Unit.a without changing it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SnippetsFragmentInitializer extends Lambda implements Function1 {
   public static final SnippetsFragmentInitializer instance = new SnippetsFragmentInitializer();

   public final void initFragment(Fragment fragment) {
   }

   public SnippetsFragmentInitializer() {
      // super(1) gives the Lambda base an arity of one, matching Function1.
      super(1);
   }

   @Override
   public Object invoke(Object fragment) {
      this.initFragment((Fragment)fragment);
      return Unit.a;
   }
}
