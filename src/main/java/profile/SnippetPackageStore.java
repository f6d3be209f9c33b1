package profile;

import account.SnippetPackageApiClient;

/**
 * Constructed by ServiceModule; holds the API client it is given.
 */
public final class SnippetPackageStore {

    private final SnippetPackageApiClient apiClient;

    public SnippetPackageStore(SnippetPackageApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
