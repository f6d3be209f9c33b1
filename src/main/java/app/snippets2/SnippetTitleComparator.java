/*
 * Orders SnippetItems by title, ignoring case, in the direction set at construction.
 */
package app.snippets2;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.Comparator;

public class SnippetTitleComparator implements Comparator<SnippetItem> {

  private final boolean ascending;

  public SnippetTitleComparator(boolean ascending) {
    this.ascending = ascending;
  }

  public int compare(SnippetItem o1, SnippetItem o2) {
    String str1 = o1.getTitle();
    String str2 = o2.getTitle();
    // Ascending puts "apple" before "Banana" because case is ignored. Descending swaps the
    // operands.
    if (ascending) {
      return str1.compareToIgnoreCase(str2);
    } else {
      return str2.compareToIgnoreCase(str1);
    }
  }
}
