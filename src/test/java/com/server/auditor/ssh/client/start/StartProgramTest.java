package com.server.auditor.ssh.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import terminal.settings.SettingsFragment;

/** README's start (the start test) and what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartProgramTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /** The start: launches the launcher activity and prints the first screen. */
    @Test
    public void start() throws Exception {
        StartProgram.start();
        System.out.println(UiTree.dump());
    }

    @Test
    public void theStartShowsTheVaultsHomeWithOneRowPerSectionAndItsCount() throws Exception {
        new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.5"));

        assertEquals("com.server.auditor.ssh.client.navigation.MainActivity",
                StartProgram.start().getClass().getName());
        app.keychain.KeychainSteps.waitFor(() -> UiTree.dump().contains("text \"1\"")); // the counts load off the main thread

        List<String> lines = Arrays.asList(UiTree.dump().split("\n"));
        assertEquals("1", countOf(lines, "Hosts"));
        for (String section : new String[] {"Snippets", "Port forwarding", "Keychain", "Known hosts", "Logs"}) {
            assertEquals(section, "0", countOf(lines, section));
        }
        assertTrue(lines.contains("  text \"All vaults\""));
        assertTrue(lines.contains("  text \"Recent connections\""));
    }

    /** The bottom bar's Settings tab shows the profile screen's settings list. */
    @Test
    public void theSettingsTabShowsTheSettingsList() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();

        UiTree.click("Settings");
        StartProgram.settle();

        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof SettingsFragment));
    }

    /** System Back in a section opened from the Vaults home (Hosts) goes back to the Vaults home. */
    @Test
    public void systemBackLeavesTheHostsSection() throws Exception {
        android.app.Activity activity = StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();
        assertTrue(UiTree.dump(), UiTree.find("Sort") != null);

        activity.onBackPressed();
        StartProgram.settle();

        assertTrue(UiTree.dump(), UiTree.find("Sort") == null && UiTree.find("Snippets") != null);
        assertTrue(!activity.isFinishing());
    }

    /** The Hosts section's sort menu names each order in words, the current one ticked. */
    @Test
    public void theHostsSortMenuNamesTheOrders() throws Exception {
        StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        UiTree.click("Sort");
        StartProgram.settle();

        assertTrue(UiTree.dump(), UiTree.find("Name (A to Z) \u2713") != null && UiTree.find("Name (Z to A)") != null);
    }

    /** Job 1: a wide window puts the items in a rail before the Vaults home, which stays beside the section it opens. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void aWideWindowKeepsTheVaultsHomeBesideTheSectionItOpens() throws Exception {
        StartProgram.start();
        String home = UiTree.dump();
        assertTrue(home, home.indexOf("\"Settings\"") < home.indexOf("\"Keychain\""));

        UiTree.click("Hosts");
        StartProgram.settle();
        String opened = UiTree.dump();
        assertTrue(opened, opened.contains("HostsRecyclerFragment") && opened.contains("\"Keychain\""));
    }

    /** The count shown on the line after a section's title. */
    private static String countOf(List<String> lines, String section) {
        for (int i = 0; i < lines.size() - 1; i++) {
            if (lines.get(i).trim().equals("text \"" + section + "\"")) {
                return lines.get(i + 1).trim().replaceAll("^text \"(.*)\"$", "$1");
            }
        }
        throw new AssertionError(section + " not shown in:\n" + String.join("\n", lines));
    }
}
