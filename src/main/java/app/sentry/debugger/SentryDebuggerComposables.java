/*
 * Holds fourteen static wrapped composable bodies, each built once at class initialization by
 * d_2.b from a content singleton, with false as the second argument. Each one uses the same
 * integer key that its content class reports in its traced call. The instance singleton carries no
 * state of its own, and its methods only read these static fields. Each field is returned by
 * exactly two methods: a getX form and an alias, for example getBreadcrumbsNote and
 * addBreadcrumbDescription. The field type follows the body's arity: p_2 takes composer and
 * changed, q_2 adds a scope, and r_2 adds a scope and an index.
 */
package app.sentry.debugger;

import d1.d_2;
import st.p_2;
import st.q_2;
import st.r_2;

// Cached composable lambdas used by the Sentry debugger screen.
public final class SentryDebuggerComposables {
    public static final SentryDebuggerComposables instance = new SentryDebuggerComposables();

    /**
     * Key -2045389070 must equal the one that DebuggerItemContent traces; changing only one of the
     * two puts them out of step.
     */
    private static q_2 debuggerItem = d_2.b(-2045389070, false, DebuggerItemContent.instance);
    private static r_2 breadcrumbsHeader = d_2.b(622305022, false, BreadcrumbsHeaderContent.instance);
    private static p_2 addBreadcrumbButton = d_2.b(16568583, false, AddBreadcrumbButtonContent.instance);
    private static p_2 breadcrumbsNote = d_2.b(-330554742, false, BreadcrumbsNoteContent.instance);
    private static p_2 clearBreadcrumbsButton = d_2.b(-2048511480, false, ClearBreadcrumbsButtonContent.instance);
    private static p_2 clearBreadcrumbsNote = d_2.b(1899332491, false, ClearBreadcrumbsNoteContent.instance);
    /**
     * Typed r_2 like breadcrumbsHeader, because the d method of TagsHeaderContent takes scope,
     * index, composer and changed.
     */
    private static r_2 tagsHeader = d_2.b(608517685, false, TagsHeaderContent.instance);
    private static p_2 addTagButton = d_2.b(181375753, false, AddTagButtonContent.instance);
    /**
     * Wraps TagsNoteContent, the tags counterpart of breadcrumbsNote; the alias addTagDescription
     * also returns it.
     */
    private static p_2 tagsNote = d_2.b(-165747572, false, TagsNoteContent.instance);
    private static p_2 removeTagButton = d_2.b(-1883704310, false, RemoveTagButtonContent.instance);
    private static p_2 removeTagNote = d_2.b(2064139661, false, RemoveTagNoteContent.instance);
    private static p_2 clearTagsButton = d_2.b(346182923, false, ClearTagsButtonContent.instance);
    private static p_2 clearTagsNote = d_2.b(-940402, false, ClearTagsNoteContent.instance);
    /**
     * Also q_2, like debuggerItem, though ConfigureButtonContent casts its scope to i0_2 while
     * DebuggerItemContent casts to c_2.
     */
    private static q_2 configureButton = d_2.b(-1254074985, false, ConfigureButtonContent.instance);

    public final q_2 getConfigureButton() {
        return configureButton;
    }

    public final p_2 getTagsNote() {
        return tagsNote;
    }

    public final p_2 getRemoveTagButton() {
        return removeTagButton;
    }

    public final q_2 getDebuggerItem() {
        return debuggerItem;
    }

    public final p_2 getClearBreadcrumbsButton() {
        return clearBreadcrumbsButton;
    }

    public final p_2 getBreadcrumbsNote() {
        return breadcrumbsNote;
    }

    public final p_2 getClearTagsNote() {
        return clearTagsNote;
    }

    public final p_2 getAddBreadcrumbButton() {
        return addBreadcrumbButton;
    }

    public final p_2 getAddTagButton() {
        return addTagButton;
    }

    public final p_2 getClearBreadcrumbsNote() {
        return clearBreadcrumbsNote;
    }

    public final p_2 getRemoveTagNote() {
        return removeTagNote;
    }

    public final p_2 getClearTagsButton() {
        return clearTagsButton;
    }

    public final r_2 getTagsHeader() {
        return tagsHeader;
    }

    public final r_2 getBreadcrumbsHeader() {
        return breadcrumbsHeader;
    }

    // The names the debugger screen's list items call these parts by (title and description of
    // each item, the headers, and the send-test-event button).
    public final q_2 headerItem() {
        // Alias for debuggerItem. The same two-name pattern repeats for every field, so renaming a
        // field means updating both of the methods that return it.
        return debuggerItem;
    }

    public final r_2 breadcrumbsHeader() {
        return breadcrumbsHeader;
    }

    public final r_2 tagsHeader() {
        return tagsHeader;
    }

    public final p_2 addBreadcrumbTitle() {
        return addBreadcrumbButton;
    }

    public final p_2 addBreadcrumbDescription() {
        // Returns breadcrumbsNote, not clearBreadcrumbsNote; the clear pair is returned by
        // clearBreadcrumbsTitle and clearBreadcrumbsDescription.
        return breadcrumbsNote;
    }

    public final p_2 clearBreadcrumbsTitle() {
        return clearBreadcrumbsButton;
    }

    public final p_2 clearBreadcrumbsDescription() {
        return clearBreadcrumbsNote;
    }

    public final p_2 addTagTitle() {
        return addTagButton;
    }

    public final p_2 addTagDescription() {
        return tagsNote;
    }

    public final p_2 removeTagTitle() {
        return removeTagButton;
    }

    public final p_2 removeTagDescription() {
        return removeTagNote;
    }

    public final p_2 clearTagsTitle() {
        return clearTagsButton;
    }

    public final p_2 clearTagsDescription() {
        return clearTagsNote;
    }

    public final q_2 sendTestEventButtonContent() {
        return configureButton;
    }
}
