/*
 * Plain holder pairing an integer position with a text label; both fields are public and mutable.
 */
package app.shortcuts;

public class IndexedText {
    public int index;
    public String label;

    public IndexedText(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
