package app.vault.filter;

import static org.junit.Assert.assertEquals;

import app.database.VaultDbModel;
import app.lorrerex.VaultRepository;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Job 2: the vaults from the server, one picked in the selector, and the lists filtered to it. */
@RunWith(RobolectricTestRunner.class)
public class VaultSelectionFilterTest {

    @Test
    public void pickingATeamVaultHidesTheItemsOfTheOtherVaults() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(Arrays.asList(
                new VaultApiModel(11L, "Ops", 11L, "Editor", false),
                new VaultApiModel(12L, "Dev", 12L, "Member", false)), c));
        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c));
        assertEquals(Arrays.asList("Ops", "Dev"),
                vaults.stream().map(VaultDbModel::getName).collect(Collectors.toList()));

        long ops = vaults.get(0).getLocalId();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.updateSelection(ops, c));
        List<VaultDbModel> hidden = new ArrayList<>(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c)));
        hidden.removeIf(VaultDbModel::isChecked);

        GroupDBModel inOps = group("ops servers", ops);
        GroupDBModel inDev = group("dev servers", vaults.get(1).getLocalId());
        GroupDBModel personal = group("home", null);
        List<GroupDBModel> shown = VaultItemFilter.Companion.getInstance()
                .filterGroups(hidden, Arrays.asList(inOps, inDev, personal));
        assertEquals(Arrays.asList(inOps, personal), shown);
    }

    @Test
    public void pickingAllVaultsKeepsEveryVaultChecked() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(Arrays.asList(
                new VaultApiModel(11L, "Ops", 11L, "Editor", false),
                new VaultApiModel(12L, "Dev", 12L, "Member", false)), c));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.updateSelection(Long.MIN_VALUE, c));

        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c));
        assertEquals(2, vaults.stream().filter(VaultDbModel::isChecked).count());
    }

    private static GroupDBModel group(String title, Long vault) {
        GroupDBModel group = new GroupDBModel(title);
        group.setEncryptedWith(vault);
        return group;
    }
}
