package com.valmenex.termius.libtermius.wrappers;

import android.os.Handler;
import android.os.Looper;

import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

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

    /** The requests of the flow, in the order they were put; the first is shown in NewConnectionFlowDialog. */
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

        /** Puts a request to the user; it is shown on the main thread once those before it are answered. */
        public void add(InfoActivityRequest request) {
            requests.add(request);
            if (requests.peek() == request) {
                showCurrent();
            }
        }

        /** Answers the request shown now (null: cancelled) and shows the next one. */
        public void answerCurrent(InfoActivityRequest request, String answer) {
            if (!requests.remove(request)) {
                return;
            }
            request.answer(answer);
            if (!requests.isEmpty()) {
                showCurrent();
            }
        }

        /** Puts a request and waits for its answer (null: cancelled); never call on the main thread. */
        public String ask(String action, com.valmenex.termius.libtermius.wrappers.options.SshOptions options, String message) {
            CompletableFuture<String> answer = new CompletableFuture<>();
            add(new InfoActivityRequest(action, options, message, answer::complete));
            try {
                return answer.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } catch (ExecutionException e) {
                return null;
            }
        }

        private void showCurrent() {
            new Handler(Looper.getMainLooper()).post(() -> {
                InfoActivityRequest current = requests.peek();
                if (current != null && !NewConnectionFlowDialog.show(current)) {
                    // No screen to ask on: the request goes unanswered, as a cancel.
                    answerCurrent(current, null);
                }
            });
        }
    }
}
