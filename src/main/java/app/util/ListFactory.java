/*
 * Offers one static helper that returns a new, empty raw ArrayList.
 */
package app.util;

import java.util.ArrayList;

public abstract class ListFactory {
    public static ArrayList newArrayList() {
        return new ArrayList();
    }
}
