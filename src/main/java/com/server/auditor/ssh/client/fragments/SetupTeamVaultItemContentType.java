package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of a section's item in the team vault set-up's sharing step: none (all rows are alike). */
final class SetupTeamVaultItemContentType implements Function1<Integer, Object> {
    private final List items;

    SetupTeamVaultItemContentType(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Integer index) {
        return null;
    }
}
