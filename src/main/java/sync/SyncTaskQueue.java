package sync;

import java.util.ArrayDeque;
import java.util.Deque;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Constructed by ServiceModule through the compiled form of a constructor whose first two
 * arguments take their defaults (mask 3); holds the sync state and trigger it is given and the
 * sync tasks still waiting to run, which clear drops.
 */
public final class SyncTaskQueue {

    private final SyncStateSource syncStateSource;
    private final SyncTrigger trigger;
    private final Deque<Runnable> pending = new ArrayDeque<>();

    public SyncTaskQueue(Object arg0, Object arg1, SyncStateSource syncStateSource, SyncTrigger trigger,
                         int mask, DefaultConstructorMarker marker) {
        this.syncStateSource = syncStateSource;
        this.trigger = trigger;
    }

    public synchronized void clear() {
        pending.clear();
    }
}
