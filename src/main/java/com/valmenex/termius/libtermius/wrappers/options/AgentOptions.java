package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.SshAgentPromptRequest;
import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.SshClient;

/**
 * Agent forwarding for a shell: whether it is on and which key storage answers the server. A
 * subclass loads the keys (onComplete) and answers sign requests and prompts.
 */
public abstract class AgentOptions implements SshClient.IAgentOptions {
    private final boolean enabled;
    private final SshAgentStorage storage;

    public AgentOptions(boolean enabled, SshAgentStorage storage) {
        this.enabled = enabled;
        this.storage = storage;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public SshAgentStorage getStorage() {
        return storage;
    }

    @Override
    public abstract void onComplete(boolean success);

    @Override
    public abstract void onSignRequest(SignRequest request);

    @Override
    public abstract void onPrompt(SshAgentPromptRequest request);
}
