/*
 * Kotlin one-argument function that accepts a Fragment and does nothing, shared through INSTANCE
 * wherever a per-fragment callback has to be supplied.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentNoOpInit extends Lambda implements Function1 {
   public static final FragmentNoOpInit INSTANCE = new FragmentNoOpInit();

   public FragmentNoOpInit() {
      super(1);
   }

   public final void onFragment(Fragment fragment) {
      // The hosted fragment needs no extra setup.
   }

   @Override
   public Object invoke(Object fragment) {
      // A non-null argument that is not a Fragment throws ClassCastException here, before
      // onFragment runs.
      this.onFragment((Fragment)fragment);
      return Unit.INSTANCE;
   }
}
