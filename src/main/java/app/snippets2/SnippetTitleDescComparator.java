/*
 * Orders SnippetItems by title from Z to A, ignoring case, by comparing the second title to the
 * first.
 */
package app.snippets2;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.Comparator;

public class SnippetTitleDescComparator implements Comparator<SnippetItem> {

  public int compare(SnippetItem o1, SnippetItem o2) {
    String str1 = o1.getTitle();
    String str2 = o2.getTitle();
    return str2.compareToIgnoreCase(str1);
  }
}
