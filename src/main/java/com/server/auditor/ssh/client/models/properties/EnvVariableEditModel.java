package com.server.auditor.ssh.client.models.properties;

/**
 * An environment variable being added or edited in the host editor: its name, its value and its
 * place in the host's list (-1 for a new one).
 */
public class EnvVariableEditModel {

    private final String name;
    private final String value;
    private final int index;

    public EnvVariableEditModel(String name, String value, int index) {
        this.name = name;
        this.value = value;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
