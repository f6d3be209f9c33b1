/*
 * Builds a tags adapter over two tags and a minimal view that redraws the adapter on onTagEdited,
 * selects the second tag through the view's onTagSelected, and checks the tag's flag and the ids
 * the listener reports.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.contracts.TagsManagerView;
import com.server.auditor.ssh.client.database.models.TagDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.TagListener;

/** Job 6: a tap on a tag (allowed by the presenter) flips its selection, and the list reports the picked ids. */
@RunWith(RobolectricTestRunner.class)
public class TagsAdapterTest {

    @Test
    public void aSelectedTagIsReportedAfterTheListIsRedrawn() {
        TagDBModel web = new TagDBModel("web");
        // Ids 3 and 5 differ from the list positions 0 and 1, so the test can tell an id from an
        // index.
        web.setIdInDatabase(3L);
        TagDBModel db = new TagDBModel("db");
        db.setIdInDatabase(5L);
        List<Long> reported = new ArrayList<>();
        TagsAdapter adapter = new TagsAdapter(new ArrayList<>(Arrays.asList(web, db)), new TagListener() {
            @Override public void onTagCreated(TagDBModel tag) { }
            @Override public void onTagUpdated(TagDBModel tag) { }
            @Override public void onSelectionChanged(List<TagDBModel> list) {
                // Cleared on every call, so reported holds only the selection from the latest list
                // the adapter passes.
                reported.clear();
                list.stream().filter(TagDBModel::isSelected).forEach(tag -> reported.add(tag.getIdInDatabase()));
            }
        });
        // The fragment answers onTagEdited by redrawing its list.
        TagsManagerView view = new FragmentLikeView(adapter);

        // The tag with id 5 is db, second in the list, so its index is 1.
        assertEquals(1, adapter.indexOfTagId(5L));
        // onTagSelected has no override in FragmentLikeView, so the interface's own method handles
        // the tap.
        view.onTagSelected(adapter.getItemAt(1), 1);

        assertTrue(db.isSelected());
        assertEquals(Arrays.asList(5L), reported);
    }

    /**
     * Of its overrides, only onTagEdited has a body; the rest are empty.
     */
    private static final class FragmentLikeView implements TagsManagerView {
        private final TagsAdapter adapter;

        FragmentLikeView(TagsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override public void onTagEdited(TagDBModel editedTag) { adapter.notifyDataSetChanged(); }
        @Override public void onTagListLoaded(List<TagDBModel> tagList, List<Long> initialSelectedItems) { }
        @Override public void onTagsLoaded(List<? extends TagDBModel> tags) { }
        @Override public void onTagEditRequested(TagDBModel tagDBModel) { }
        @Override public void onTagRemoved(TagDBModel tagDBModel, int position) { }
        @Override public void onCreateTagRequested() { }
        @Override public void onTagDialogDismissed() { }
        @Override public void onNotEnoughPermissions() { }
    }
}
