/*
 * Draws one section's header as a lazy list item. It keeps the values captured when the item was
 * built. On each invoke it looks up the section's title string from the section type and asks the
 * screen to turn the section's size and selected count into a tri-state selection. It then passes
 * both, with the enabled flag and the two callbacks, to SetupTeamVaultSectionHeaderRow.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The list item of a section's header in the team vault set-up's sharing step. */
final class SetupTeamVaultSectionHeader implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final SetupTeamVaultShareEntitiesSectionType sectionType;
    private final int sectionIndex;
    private final SetupTeamVaultEntitiesToShareScreen screen;
    /**
     * Number of picked items in this section; the screen compares it with the section's item count
     * to get the header checkbox state.
     */
    private final int selectedCount;
    private final boolean expanded;
    private final boolean enabled;
    /**
     * Run when the title row is tapped; the header only forwards it.
     */
    private final Function0 onExpandCollapse;
    /**
     * Run when the header checkbox is tapped; picking all or none is left to the caller.
     */
    private final Function0 onSelectionChange;

    SetupTeamVaultSectionHeader(SetupTeamVaultShareEntitiesSectionType sectionType, int sectionIndex,
            SetupTeamVaultEntitiesToShareScreen screen, int selectedCount, boolean expanded, boolean enabled,
            Function0 onExpandCollapse, Function0 onSelectionChange) {
        this.sectionType = sectionType;
        this.sectionIndex = sectionIndex;
        this.screen = screen;
        this.selectedCount = selectedCount;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onExpandCollapse = onExpandCollapse;
        this.onSelectionChange = onSelectionChange;
    }

    /**
     * The checks run in order, and the last line catches every type not matched above. So
     * KnownHosts, and any type added later, gets the known hosts title unless it is given its own
     * check before that line.
     */
    private static int titleOf(SetupTeamVaultShareEntitiesSectionType type) {
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) return R.string.expandable_section_groups;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) return R.string.expandable_section_hosts;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) return R.string.expandable_section_snippets;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) return R.string.expandable_section_snippet_packages;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) return R.string.expandable_section_port_forwardings;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) return R.string.expandable_section_identities;
        if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) return R.string.expandable_section_ssh_keys;
        return R.string.expandable_section_known_hosts;
    }

    @Override
    public Unit invoke(LazyItemScope itemScope, Composer composer, Integer changed) {
        // The count comes from the section type's own item list, not from anything this item
        // draws, so the header state covers the whole section.
        SetupTeamVaultSectionHeaderRowKt.SetupTeamVaultSectionHeaderRow(titleOf(sectionType),
                SetupTeamVaultEntitiesToShareScreen.accessComputeSelectionState(screen, sectionType.getItems().size(), selectedCount),
                enabled, onExpandCollapse, onSelectionChange, composer, 0);
        return Unit.INSTANCE;
    }
}
