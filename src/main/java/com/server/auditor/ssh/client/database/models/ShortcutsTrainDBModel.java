package com.server.auditor.ssh.client.database.models;

/**
 * One row of extra keys above the keyboard: its id, its keys in order, and its place among the
 * rows.
 */
public class ShortcutsTrainDBModel {

    private final long id;
    private final String[] shortcuts;
    private final double order;

    public ShortcutsTrainDBModel(long id, String[] shortcuts, double order) {
        this.id = id;
        this.shortcuts = shortcuts;
        this.order = order;
    }

    public long getId() {
        return id;
    }

    public String[] getShortcuts() {
        return shortcuts;
    }

    public double getOrder() {
        return order;
    }
}
