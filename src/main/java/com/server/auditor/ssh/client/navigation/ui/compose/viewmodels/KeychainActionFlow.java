package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import java.util.List;

import iu.a0_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The one-shot actions a keychain screen's view model sends to its composable, as the shared flow
 * that the compiled composables collect. Holds up to 64 unsent actions; an action sent while no
 * one collects is dropped.
 */
public final class KeychainActionFlow<T> implements a0_2<T> {
    private final MutableSharedFlow<T> flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    public boolean send(T action) {
        return flow.tryEmit(action);
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
