package app.keychain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.start.StartProgram;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Test support for the keychain jobs: the program's start, the keychain's list and its screens' fragments. */
public final class KeychainSteps {

    private KeychainSteps() {
    }

    /** Starts the program and opens the Vaults home's Keychain section; returns its list fragment once shown. */
    public static KeychainFragment openKeychain(FragmentActivity activity) throws Exception {
        UiTree.click("Keychain");
        StartProgram.settle();
        waitFor(() -> find(activity, KeychainFragment.class) != null);
        return find(activity, KeychainFragment.class);
    }

    /** The labels of the keys the list shows, in order. */
    public static List<String> keysShown(KeychainFragment keychain) {
        return keychain.getViewModel().getFilteredContainers().stream()
                .filter(item -> item.keyItem != null).map(item -> item.keyItem.getLabel()).collect(Collectors.toList());
    }

    /** The list row of the key or identity shown as label. */
    public static int rowOf(KeychainFragment keychain, String label) {
        List<KeyListAdapter.ListItem> items = keychain.getViewModel().getFilteredContainers();
        for (int row = 0; row < items.size(); row++) {
            KeyListAdapter.ListItem item = items.get(row);
            if ((item.keyItem != null && label.equals(item.keyItem.getLabel()))
                    || (item.identity != null && label.equals(item.identity.getTitle()))) {
                return row;
            }
        }
        throw new AssertionError(label + " is not in the list");
    }

    /** The first fragment of the type anywhere in the activity (fragments hosted by screens included). */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Clicks the button drawn with the icon (one without a text or description). */
    public static void clickIcon(String icon) {
        UiTree.recompose();
        for (UiNode node : UiTree.nodes()) {
            if (node.flags.contains("icon=" + icon)) {
                UiNode p = node;
                while (p != null && p.onClick == null) {
                    p = p.parent;
                }
                if (p != null) {
                    p.onClick.invoke();
                    UiTree.recompose();
                    return;
                }
            }
        }
        throw new AssertionError("No button with icon " + icon + " in:\n" + UiTree.dump());
    }

    /** Runs the main looper until the condition holds (a minute at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            UiTree.recompose();
            Thread.sleep(20);
        }
    }
}
