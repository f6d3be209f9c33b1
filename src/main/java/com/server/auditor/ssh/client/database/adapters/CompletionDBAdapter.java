package com.server.auditor.ssh.client.database.adapters;

/**
 * Handle on the store of typed commands that the terminal offers as completions; the store
 * itself (data.CompletionDbStore) holds the entries.
 */
public class CompletionDBAdapter {
}
