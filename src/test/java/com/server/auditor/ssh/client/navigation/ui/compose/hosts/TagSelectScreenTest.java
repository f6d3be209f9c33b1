package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.hosts.nsd.TagsManagerFragment;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the hosts detail pane opens the tag picker, which lists the saved tags. */
@RunWith(RobolectricTestRunner.class)
public class TagSelectScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void thePickerListsTheSavedTags() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new TagDBAdapter().postItem(new TagDBModel("production"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProvider models = new ViewModelProvider(activity);
        HostsScreenViewModel hosts = models.get(HostsScreenViewModel.class);
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            HostsScreenKtKt.HostsScreen(false, null, null, () -> Unit.INSTANCE, 1000f, hidden -> Unit.INSTANCE,
                    hosts, models.get(HomeScreenViewModel.class), models.get(DirtyCheckViewModel.class), composer, 0, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        hosts.sendFragmentAction(new HostsFragmentAction.Navigate(new HostsNavGraphRoute.TagSelectRoute(List.of(), null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(UiTree.dump(), UiTree.find("Select tags"));
        // Its "+" says what it makes.
        assertNotNull(UiTree.dump(), UiTree.find("New tag"));
        TagsManagerFragment tags = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TagsManagerFragment) tags = (TagsManagerFragment) fragment;
        }
        RecyclerView list = tags.requireView().findViewById(R.id.recycler_view);
        for (long end = System.currentTimeMillis() + 60_000; (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(list), texts(list).contains("|production|"));
    }

    private static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 20000);
        StringBuilder text = new StringBuilder("|");
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append("|");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
