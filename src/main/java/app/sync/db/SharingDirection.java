/*
 * Labels a move between personal and shared storage from two nullable ids. resolve returns one of
 * four fixed strings depending on which ids are null.
 */
package app.sync.db;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharingDirection {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

                /**
                 * Cases are checked in order. Both null gives Unknown, only l null gives
                 * FromPersonalToShared, only l2 null gives FromSharedToPersonal, and both set
                 * gives FromSharedToShared. For example, resolve(null, 5L) returns
                 * FromPersonalToShared.
                 */
                public final String resolve(Long l, Long l2) {
            Pair pair = new Pair(l, l2);
            if (Intrinsics.areEqual(pair, new Pair(null, null))) {
                return "Unknown";
            }
            if (Intrinsics.areEqual(pair, new Pair(null, l2))) {
                return "FromPersonalToShared";
            }
            return Intrinsics.areEqual(pair, new Pair(l, null)) ? "FromSharedToPersonal" : "FromSharedToShared";
        }

                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
