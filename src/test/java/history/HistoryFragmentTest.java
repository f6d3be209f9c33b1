/*
 * Checks the history screen with three recorded connections: two from three days ago, one minute
 * apart, and one from now. They are listed newest first under date headers, and deleting the two
 * checked older rows removes them from both the list and the repository. The Compose history
 * screen is set as the activity's content, and the fragment it hosts is taken from the fragment
 * manager. idle repeatedly drains the main looper and lays the list out at a fixed size until the
 * adapter and the visible children both reach an expected count, and rows reduces each child to a
 * header marker or its alias.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.recyclerview.widget.RecyclerView;

import app.database.ConnectionEntity;
import app.lorrerex.LastConnectionRepository;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.logs.ComposeHistoryScreenImplKt;

import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 31: past connections are listed under their dates, and selected ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void listsConnectionsByDateAndDeletesSelected() throws Exception {
        LastConnectionRepository repository = LastConnectionRepository.Companion.getInstance();
        long now = System.currentTimeMillis();
        record(repository, "web", now - 3 * DAY);
        // db is one minute after web, so in the newest-first list it sits above web.
        record(repository, "db", now - 3 * DAY + 60_000);
        record(repository, "cache", now);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ComposeHistoryScreenImplKt.ComposeHistoryScreenImpl(androidx.compose.foundation.layout.PaddingKt.PaddingValues(0f), composer, 0);
            return Unit.INSTANCE;
        });
        // The screen adds the history fragment itself, and it is the first fragment the activity's
        // manager holds.
        HistoryFragment logs = (HistoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = logs.requireView().findViewById(R.id.recycler_view);
        // Five rows: two date headers and three connections.
        idle(list, 5);
        // Newest first: today's header and row, then the older day's header and its two rows.
        assertEquals(List.of("*", "cache", "*", "db", "web"), rows(list));

        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        // Positions 3 and 4 are the db and web rows under the older header.
        adapter.setItemChecked(3, true);
        adapter.setItemChecked(4, true);
        logs.deleteSelected();
        // Two rows remain: today's header and cache. The older header goes away along with its
        // last rows.
        idle(list, 2);

        assertEquals(List.of("*", "cache"), rows(list));
        // The deletion reaches storage as well, not just the adapter.
        assertEquals(List.of("cache"), repository.getRecentConnectionsBlocking().stream()
                .map(ConnectionEntity::getAlias).collect(Collectors.toList()));
    }

    private static void record(LastConnectionRepository repository, String alias, long time) throws Exception {
        // Id 0 is passed for the new row. The alias fills the key, alias, host and URI fields, and
        // the same time is given both as an ISO-8601 instant string and as two epoch-millisecond
        // values.
        ConnectionEntity entity = new ConnectionEntity(0, "key:" + alias, null, alias, alias + ".example.com",
                "ssh://" + alias + ".example.com:22", "ssh", "linux", Instant.ofEpochMilli(time).toString(),
                null, 1, time, time);
        // insertConnection is a suspend function, so it runs inside runBlocking and finishes
        // before the next record or before the screen starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertConnection(entity, c));
    }

    /** Each row as the list shows it: "*" for a date header, the host's alias for a connection. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with no text_date view becomes "*". A row that has one is read from its
            // header_text view.
            rows.add(row.findViewById(R.id.text_date) == null ? "*"
                    : ((android.widget.TextView) row.findViewById(R.id.header_text)).getText().toString());
        }
        return rows;
    }

    /** Runs the main thread until the list's loader has delivered the expected row count. */
    private static void idle(RecyclerView list, int rows) throws InterruptedException {
        // Each pass drains the main looper, then measures and lays the list out at 1000 by 4000
        // pixels so the RecyclerView creates child views for its rows.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            // Returns once both the adapter count and the laid-out child count equal rows. After
            // 60 seconds it returns without failing, and the caller's assertion reports the
            // mismatch.
            if (list.getAdapter().getItemCount() == rows && list.getChildCount() == rows) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
