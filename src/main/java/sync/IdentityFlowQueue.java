/*
 * Gathers an IdentityFlowApiClient, a SyncStateSource and an ErrorLogger into one object. All
 * three are final and set only in the constructor, and null arguments are stored as given.
 */
package sync;

import data.IdentityFlowApiClient;
import logging.ErrorLogger;

/**
 * Constructed by ServiceModule; holds what it is given.
 */
public final class IdentityFlowQueue {

    private final IdentityFlowApiClient apiClient;
    private final SyncStateSource syncStateSource;
    private final ErrorLogger errorLogger;

    public IdentityFlowQueue(IdentityFlowApiClient apiClient, SyncStateSource syncStateSource, ErrorLogger errorLogger) {
        this.apiClient = apiClient;
        this.syncStateSource = syncStateSource;
        this.errorLogger = errorLogger;
    }
}
