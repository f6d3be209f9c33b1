package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import st.a_2;

import tt.u_2;

/**
 * Always returns the same fragment, which serves as the view model store owner.
 */
public final class FragmentProvider extends u_2 implements a_2 {

   final Fragment fragment;

   @Override
   public final Fragment a() {
      return this.fragment;
   }

   public FragmentProvider(Fragment $receiver) {
      super(0);
      this.fragment = $receiver;
   }

}
