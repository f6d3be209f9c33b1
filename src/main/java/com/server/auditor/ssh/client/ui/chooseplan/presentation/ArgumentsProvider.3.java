package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import st.a_2;

/**
 * Supplies the fragment's argument bundle for reading the nav args.
 */
public final class ArgumentsProvider implements a_2 {

   final Fragment fragment;

   @Override
   public final Bundle a() {
      Bundle arguments = this.fragment.getArguments();
      // A fragment created without arguments fails here, naming the fragment in the message.
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
         return arguments;
      }
   }

   public ArgumentsProvider(Fragment $receiver) {
      this.fragment = $receiver;
   }

}
