package com.valmenex.termius.libtermius.wrappers;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Whether a connection flow still waits on the user: the requests it has put to the user, the
 * first being the one shown now. The flow is finished when no request waits.
 */
public final class ConnectionFlowState {

    private final RequestQueue requestQueue = new RequestQueue();

    public boolean isFinished() {
        return requestQueue.requests.isEmpty();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /** The requests of the flow, in the order they were put. */
    public static final class RequestQueue {

        private final ConcurrentLinkedQueue<InfoActivityRequest> requests = new ConcurrentLinkedQueue<>();

        /** The request shown now; IllegalStateException when none waits. */
        public InfoActivityRequest getCurrentRequest() {
            InfoActivityRequest request = requests.peek();
            if (request == null) {
                throw new IllegalStateException("No connection flow request");
            }
            return request;
        }
    }
}
