/*
 * Singleton route value whose serializer is built on first request and then reused. Equality, hash
 * and text form are fixed, so every reference to this route compares and prints the same.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import dt.LazyKt;
import kotlin.LazyThreadSafetyMode;

import qu.c_2;
import qu.p_2;

import uu.v1_2;

@p_2
public final class HelpAndFeedbackStartRoute {
   public static final HelpAndFeedbackStartRoute INSTANCE = new HelpAndFeedbackStartRoute();
   /**
    * With PUBLICATION mode, concurrent first calls may each run createSerializer, but only one
    * result is kept for all later calls.
    */
   private static final Lazy serializerLazy$delegate = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
   public static final int $stable;

   static {
      $stable = 8;
   }

   private HelpAndFeedbackStartRoute() {
   }

   private static final c_2 createSerializer() {
      // The serial name is written out as fixed text rather than taken from the class, so moving
      // or renaming this class leaves it unchanged.
      return new v1_2("com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackNavGraph.HelpAndFeedbackStartRoute", INSTANCE, new Annotation[0]);
   }

   private final c_2 getLazySerializer() {
      return (c_2)serializerLazy$delegate.getValue();
   }

   public final kotlinx.serialization.KSerializer serializer() {
      return this.getLazySerializer();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Any object of this type counts as equal, which is consistent with the constant hashCode
      // below.
      if (!(other instanceof HelpAndFeedbackStartRoute)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return -296904337;
   }

   @Override
   public String toString() {
      return "HelpAndFeedbackStartRoute";
   }
}
