/*
 * Draws one entity row of a section as a lazy list item, called with the item's index. It takes
 * the model at that index and wraps a row-content lambda that picks the drawing call by the
 * model's class. It hands that lambda to the screen's selectable section container, together with
 * the row's position, the section's expanded flag, whether the index is picked and a tap callback.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import x.i0_2;

/**
 * The list items of a section in the team vault set-up's sharing step: each entity's row inside the
 * section's container, picked or not; a tap picks it or leaves it out.
 */
final class SetupTeamVaultSectionItems implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    /**
     * Items of the section, indexed the same way as selectedIndexes and as the index the list
     * passes to invoke.
     */
    private final List items;
    private final SetupTeamVaultEntitiesToShareScreen screen;
    private final SetupTeamVaultShareEntitiesSectionType sectionType;
    private final boolean expanded;
    /**
     * Indexes of the picked items; a row counts as picked when its boxed index is in this set.
     */
    private final Set selectedIndexes;
    private final boolean enabled;
    /**
     * Called with the tapped item's index; changing the pick is left to the caller.
     */
    private final Function1 onSelectionChange;

    SetupTeamVaultSectionItems(List items, SetupTeamVaultEntitiesToShareScreen screen, SetupTeamVaultShareEntitiesSectionType sectionType,
            boolean expanded, Set selectedIndexes, boolean enabled, Function1 onSelectionChange) {
        this.items = items;
        this.screen = screen;
        this.sectionType = sectionType;
        this.expanded = expanded;
        this.selectedIndexes = selectedIndexes;
        this.enabled = enabled;
        this.onSelectionChange = onSelectionChange;
    }

    /** The row of one entity, drawn as its kind draws. */
    private static Unit rowContent(SetupTeamVaultEntitiesToShareScreen screen, Object model, i0_2 rowScope, Composer composer) {
        // The class checks run in order, and a model that matches none of the listed classes draws
        // nothing, which leaves the container's row empty.
        if (model instanceof GroupDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessGroupItemContent(screen, rowScope, (GroupDBModel) model, composer, 0);
        } else if (model instanceof HostDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessHostItemContent(screen, rowScope, (HostDBModel) model, composer, 0);
        } else if (model instanceof SnippetDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSnippetItemContent(screen, rowScope, (SnippetDBModel) model, composer, 0);
        } else if (model instanceof SnippetPackageDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSnippetPackageItemContent(screen, rowScope, (SnippetPackageDBModel) model, composer, 0);
        } else if (model instanceof RuleDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessPortForwardingItemContent(screen, rowScope, (RuleDBModel) model, composer, 0);
        } else if (model instanceof IdentityDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessIdentityItemContent(screen, rowScope, (IdentityDBModel) model, composer, 0);
        } else if (model instanceof SshKeyDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSshKeyItemContent(screen, rowScope, (SshKeyDBModel) model, composer, 0);
        } else if (model instanceof KnownHostsDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessKnownHostItemContent(screen, rowScope, (KnownHostsDBModel) model, composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(LazyItemScope itemScope, Integer index, Composer composer, Integer changed) {
        // index must lie within items; an index out of range throws from List.get.
        Object model = items.get(index);
        // The content lambda captures the model fetched above; the container decides when it runs
        // and with which row scope.
        Function3 content = (scope, rowComposer, rowChanged) -> rowContent(screen, model, (i0_2) scope, (Composer) rowComposer);
        // The size and index tell the container where this row sits within the section. The tap
        // callback is bound to this index, so onSelectionChange receives the index of the tapped
        // row.
        SetupTeamVaultEntitiesToShareScreen.accessSelectableSectionContainer(screen, items.size(), index, expanded,
                selectedIndexes.contains(index), enabled, () -> onSelectionChange.invoke(index), content, composer, 0);
        return Unit.INSTANCE;
    }
}
