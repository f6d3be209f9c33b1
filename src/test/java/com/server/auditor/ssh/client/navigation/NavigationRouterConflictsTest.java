/*
 * Tests NavigationRouterActivity's conflicts screens. open runs ConflictsChecker.findConflicts on
 * the moved items and target vault, maps conflicts and items to argument data with
 * VaultArgsMapper, and starts the activity with the action and those extras. Each test stores
 * items through AppComponents' adapters, opens a screen, clicks an option found by text, then
 * checks result code 1001 and the stored encryptedWith values.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.AppComponents;
import app.history.ConflictsChecker;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rp.VaultArgsMapper;

/**
 * Job 36: the conflicts screens that the lists open (as KeychainFragment's intent) show each conflict and
 * resolve it: "Keep both" moves a host beside a same-named one, "Move with hosts" takes a rule's host along.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationRouterConflictsTest {

    /**
     * A null target is sent as -1L in "targetEncryptedWith"; the conflicts come from the same
     * items passed as "sourceData".
     */
    private static NavigationRouterActivity open(String action, List<? extends SyncableModel> moved, Long target) {
        ConflictsArgData[] conflicts = VaultArgsMapper.Companion.toConflictsArgs(new ConflictsChecker().findConflicts(moved, target));
        // The "Move" credentials mode and the action choose which screen and handling apply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationRouterActivity.class)
                .setAction(action)
                .putExtra("sourceData", VaultArgsMapper.Companion.toSourceArgs((List<SyncableModel>) moved))
                .putExtra("conflictsData", conflicts)
                .putExtra("targetEncryptedWith", target == null ? -1L : target)
                .putExtra("credentialsMode", "Move");
        return Robolectric.buildActivity(NavigationRouterActivity.class, intent).setup().get();
    }

    /**
     * Same depth-first text search as elsewhere: the view is checked before its children, the
     * first exact match is returned, or null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void keepBothMovesTheHostBesideTheSameNamedOne() {
        HostDBModel personal = new HostDBModel("db-main", "10.1.0.1");
        // The personal copy has no encryptedWith value.
        AppComponents.get().getHostDBAdapter().postItem(personal);
        HostDBModel team = new HostDBModel("db-main", "10.1.0.2");
        // A same-named copy in vault 7, so moving it to the personal vault conflicts.
        team.setEncryptedWith(7L);
        long teamId = AppComponents.get().getHostDBAdapter().postItem(team);
        // Re-read so the model passed on holds the stored state and id.
        team = AppComponents.get().getHostDBAdapter().getItemByLocalId(teamId);

        // A null target stands for the personal vault, where the other db-main already is.
        NavigationRouterActivity activity = open("showOrdinaryConflictsScreen", List.of(team), null);
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "An item with this name is in the target vault"));
        find(root, "Keep both").performClick();

        // 1001 is the result code the screen sets after resolving.
        assertEquals(1001, shadowOf(activity).getResultCode());
        // The moved host now has no encryptedWith, and the count of 2 shows neither copy was
        // dropped.
        assertNull(AppComponents.get().getHostDBAdapter().getItemByLocalId(teamId).getEncryptedWith());
        assertEquals(2, AppComponents.get().getHostDBAdapter().getItemsCountWhichNotDeleted());
    }

    @Test
    public void aRuleMovesWithItsHost() {
        long hostId = AppComponents.get().getHostDBAdapter().postItem(new HostDBModel("bastion", "10.2.0.1"));
        // The rule refers to hostId, so moving it to another vault conflicts with its host staying
        // behind.
        long ruleId = AppComponents.get().getTalraTraDBAdapter().postItem(
                new RuleDBModel(hostId, "L", "127.0.0.1", 8080, "intranet", 80, "intranet web"));
        RuleDBModel rule = AppComponents.get().getTalraTraDBAdapter().getItemByLocalId(ruleId);

        // Target vault 9.
        NavigationRouterActivity activity = open("showPFConflictsScreen", List.of(rule), 9L);
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "The rule's host bastion stays in its vault"));
        find(root, "Move with hosts").performClick();

        // Both the rule and its host end up in vault 9.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(Long.valueOf(9L), AppComponents.get().getTalraTraDBAdapter().getItemByLocalId(ruleId).getEncryptedWith());
        assertEquals(Long.valueOf(9L), AppComponents.get().getHostDBAdapter().getItemByLocalId(hostId).getEncryptedWith());
    }
}
