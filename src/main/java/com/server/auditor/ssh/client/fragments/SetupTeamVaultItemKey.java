package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The list key of a section's item in the team vault set-up's sharing step: the key function of its index and item. */
final class SetupTeamVaultItemKey implements Function1<Integer, Object> {
    private final Function2 key;
    private final List items;

    SetupTeamVaultItemKey(Function2 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Integer index) {
        return key.invoke(index, items.get(index));
    }
}
