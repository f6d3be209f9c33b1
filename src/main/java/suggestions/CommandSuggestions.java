/*
 * Holds the suggestion rows for a typed command and rebuilds them on each filter call. There are
 * two sources. baseItems gains or loses the ssh, mosh and telnet templates depending on the first
 * token. allItems is what filterByToken narrows. items is the displayed list, with a section
 * header before each new section. setSources or addItem fills the sources, and the filtering flag
 * decides whether tokens narrow anything at all.
 */
package suggestions;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import items.NsdHostMapper;
import items.SectionHeaderItem;
import items.SuggestionItem;

public class CommandSuggestions {
    /**
     * Shared empty token array used when the constraint is empty.
     */
    private static final String[] EMPTY_TOKENS = new String[0];

    /**
     * Each template is a single static instance, so updateTemplates can test for it and remove it
     * from baseItems the same way every time.
     */
    private static final SuggestionItem SSH_TEMPLATE = NsdHostMapper.createCommand(
            "ssh [user@]host[:port]",
            R.string.suggestions,
            "ssh ");
    private static final SuggestionItem MOSH_TEMPLATE = NsdHostMapper.createCommand(
            "mosh [user@]host[:port]",
            R.string.suggestions,
            "mosh ");
    private static final SuggestionItem TELNET_TEMPLATE = NsdHostMapper.createCommand(
            "telnet [-l user] host [port]",
            R.string.suggestions,
            "telnet ");

    private final List<SuggestionItem> items = new ArrayList<>();
    private final List<SuggestionItem> baseItems = new ArrayList<>();
    private final List<SuggestionItem> allItems = new ArrayList<>();
    private final List<SuggestionItem> filteredItems = new ArrayList<>();
    private String[] tokens = null;
    private boolean filtering;

    void addItem(SuggestionItem item) {
        baseItems.add(item);
        allItems.add(item);
    }

    // A section header is inserted whenever the section changes.
    private void appendItem(SuggestionItem item) {
        // No header is added when the previous row has the same section title or the new item's
        // title is 0. The first row always gets a header, even when its title is 0. Example:
        // titles A, A, B give header A, A, A, header B, B.
        if (items.size() != 0 && (items.get(items.size() - 1).getSectionTitle() == item.getSectionTitle()
                || item.getSectionTitle() == 0)) {
            items.add(item);
        } else {
            items.add(new SectionHeaderItem(item.getSectionTitle(),
                                                     null));
            items.add(item);
        }
    }

    /**
     * With filtering off, each call resets filteredItems to allItems and ignores the token. With
     * filtering on, it keeps only the current entries that match the token, so successive tokens
     * narrow the list step by step. It returns the field itself.
     */
    private Collection<SuggestionItem> filterByToken(String token) {
        if (!isFiltering()) {
            filteredItems.clear();
            filteredItems.addAll(allItems);
        } else {
            List<SuggestionItem> newFilteredItems = new ArrayList<>();
            for (SuggestionItem filteredItem : filteredItems) {
                if (filteredItem.matches(token)) {
                    newFilteredItems.add(filteredItem);
                }
            }
            filteredItems.clear();
            filteredItems.addAll(newFilteredItems);
        }
        return filteredItems;
    }

    /**
     * With no tokens, all three templates are made present, each inserted at index 0, so the front
     * of the list ends up ssh, mosh, telnet. Otherwise a template stays only when its command word
     * contains the first token. Example: "sh" keeps ssh and mosh and removes telnet.
     */
    private void updateTemplates(String[] tokens) {
        if (tokens.length == 0) {
            if (!baseItems.contains(TELNET_TEMPLATE)) {
                baseItems.add(0, TELNET_TEMPLATE);
            }
            if (!baseItems.contains(MOSH_TEMPLATE)) {
                baseItems.add(0, MOSH_TEMPLATE);
            }
            if (!baseItems.contains(SSH_TEMPLATE)) {
                baseItems.add(0, SSH_TEMPLATE);
            }
        } else {
            // The first word of the title, such as "mosh", is the part compared with the token.
            if (MOSH_TEMPLATE.getTitle().toString().split(" ")[0].contains(tokens[0])) {
                if (!baseItems.contains(MOSH_TEMPLATE)) {
                    baseItems.add(0, MOSH_TEMPLATE);
                }
            } else {
                baseItems.remove(MOSH_TEMPLATE);
            }
            if (TELNET_TEMPLATE.getTitle().toString().split(" ")[0].contains(tokens[0])) {
                if (!baseItems.contains(TELNET_TEMPLATE)) {
                    baseItems.add(0, TELNET_TEMPLATE);
                }
            } else {
                baseItems.remove(TELNET_TEMPLATE);
            }
            if (SSH_TEMPLATE.getTitle().toString().split(" ")[0].contains(tokens[0])) {
                if (!baseItems.contains(SSH_TEMPLATE)) {
                    baseItems.add(0, SSH_TEMPLATE);
                }
            } else {
                baseItems.remove(SSH_TEMPLATE);
            }
        }
    }

    private void rebuildItems(Collection<SuggestionItem> all) {
        items.clear();
        for (SuggestionItem filteredItem : all) {
            appendItem(filteredItem);
        }
    }

    /**
     * filteredItems is seeded from baseItems here. With filtering off, filterByToken then replaces
     * it with allItems, so the templates reach the output only when filtering is on.
     */
    private void applyTokens(String[] tokens) {
        updateTemplates(tokens);
        this.tokens = tokens;
        filteredItems.clear();
        filteredItems.addAll(baseItems);
        items.clear();
    }

    /**
     * The constraint is lowercased with the English locale and split on runs of whitespace.
     * Example: "SSH  root" becomes ["ssh", "root"]. Leading whitespace gives an empty first token,
     * which every command word contains, so all three templates stay.
     */
    public final void filter(String constraint) {
        Collection<SuggestionItem> newItems = new ArrayList<>();
        String compare = constraint.toLowerCase(Locale.ENGLISH);
        if (compare.isEmpty()) {
            applyTokens(EMPTY_TOKENS);
            newItems.addAll(filterByToken(""));
        } else {
            String[] newTokens = compare.split("\\s+");
            applyTokens(newTokens);
            // This local list shadows the field. After the loop it refers to the field list
            // returned by the last filterByToken call.
            Collection<SuggestionItem> filteredItems = new ArrayList<>();
            for (String token : newTokens) {
                filteredItems = filterByToken(token);
            }
            // The items are copied into newItems before rebuildItems clears and refills items.
            newItems.addAll(filteredItems);
        }
        rebuildItems(newItems);
    }

    /**
     * Positions count header rows too. An index out of range throws IndexOutOfBoundsException.
     */
    public SuggestionItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the live list, which later filter or setSources calls change.
     */
    public List<SuggestionItem> getItems() {
        return items;
    }

    public String[] getTokens() {
        return tokens;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Replaces both sources with copies of the given lists and shows allItems unfiltered, with
     * headers. tokens and filteredItems are left as they were.
     */
    void setSources(List<SuggestionItem> baseItems, List<SuggestionItem> allItems) {
        this.baseItems.clear();
        this.baseItems.addAll(baseItems);
        this.allItems.clear();
        this.allItems.addAll(allItems);
        this.items.clear();
        for (SuggestionItem item : this.allItems) {
            appendItem(item);
        }
    }

    public boolean isFiltering() {
        return filtering;
    }

    void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }
}
