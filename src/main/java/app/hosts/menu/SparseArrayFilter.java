/*
 * Collects the values of a LongSparseArray that satisfy a predicate into a new list, walking
 * indices in order and dropping keys; an empty array gives an empty list.
 */
package app.hosts.menu;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import st.l_2;

public abstract class SparseArrayFilter {
    public static final List filter(LongSparseArray array, l_2 predicate) {
        return collectMatching(array, predicate);
    }

    private static final List collectMatching(LongSparseArray array, l_2 predicate) {
        ArrayList matches = new ArrayList();
        int size = array.size();
        for (int i = 0; i < size; i++) {
            array.keyAt(i);
            Object value = array.valueAt(i);
            // The predicate's result is cast to Boolean and unboxed to decide inclusion.
            if (((Boolean) predicate.invoke(value)).booleanValue()) {
                matches.add(value);
            }
        }
        return matches;
    }
}
