package items;

/** The header row over a section of suggestions; title is shown instead of the section's string when given. */
public class SectionHeaderItem extends SuggestionItem {

    public SectionHeaderItem(int sectionTitle, CharSequence title) {
        super(null, title, null, null, sectionTitle, null, false, true);
    }
}
