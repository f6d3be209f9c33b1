/*
 * Keeps the sync helper, key-value repository, gateway API client and error logger passed to its
 * constructor in final fields. The class shown here only stores them.
 */
package gateway;

import app.di.InsensitiveKeyValueRepository;
import data.GatewayApiClient;
import data.SyncServiceHelperWrapper;
import logging.ErrorLogger;

/**
 * Constructed by ServiceModule; holds what it is given.
 */
public final class SyncGateway {

    private final SyncServiceHelperWrapper helper;
    private final InsensitiveKeyValueRepository repository;
    private final GatewayApiClient apiClient;
    private final ErrorLogger errorLogger;

    public SyncGateway(SyncServiceHelperWrapper helper, InsensitiveKeyValueRepository repository, GatewayApiClient apiClient, ErrorLogger errorLogger) {
        this.helper = helper;
        this.repository = repository;
        this.apiClient = apiClient;
        this.errorLogger = errorLogger;
    }
}
