// Replacement for the SSH library core that the app's wrappers call: the forwarded SSH agent asks, before each
// signature, whether the server may use a key. The agent hands it to IAgentOptions.onPrompt and waits (up to
// a minute, on the agent's channel thread) for accept() or reject().
package com.valmenex.termius.libtermius;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SshAgentPromptRequest {
    private final String publicKey;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile boolean accepted;

    public SshAgentPromptRequest(String publicKey) {
        this.publicKey = publicKey;
    }

    /** The key the server wants a signature from, as an OpenSSH public key line. */
    public String getPublicKey() {
        return publicKey;
    }

    public void accept() {
        accepted = true;
        answered.countDown();
    }

    public void reject() {
        answered.countDown();
    }

    boolean awaitAnswer() throws InterruptedException {
        return answered.await(60, TimeUnit.SECONDS) && accepted;
    }
}
