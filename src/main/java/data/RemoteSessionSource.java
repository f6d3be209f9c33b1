/*
 * Keeps the app module, JSON codec and error logger supplied at construction in final fields,
 * unchanged for the life of the instance.
 */
package data;

import app.di.AppModule;
import kotlinx.serialization.json.Json;
import logging.ErrorLogger;

/**
 * Constructed by ServiceModule; holds what it is given.
 */
public final class RemoteSessionSource {

    private final AppModule appModule;
    private final Json json;
    private final ErrorLogger errorLogger;

    public RemoteSessionSource(AppModule appModule, Json json, ErrorLogger errorLogger) {
        this.appModule = appModule;
        this.json = json;
        this.errorLogger = errorLogger;
    }
}
