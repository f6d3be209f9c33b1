/*
 * Holds one optional navigation argument, the id of a snippet package to edit, in a private
 * string-keyed map, with -1 returned whenever no id is present. fromBundle always stores a value,
 * taking -1 when the Bundle lacks the key, while the builder stores one only after
 * setSnippetPackageToEditId. toBundle always writes the key, using -1 when the map has none, so
 * any instance read back from such a Bundle holds the key.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SnippetPackageEditorScreenArgs implements NavArgs {
    private final HashMap arguments = new HashMap();
    private SnippetPackageEditorScreenArgs() {
    }

    @SuppressWarnings("unchecked")
    private SnippetPackageEditorScreenArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later setter calls on the builder
        // don't change instances already built.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SnippetPackageEditorScreenArgs fromBundle(Bundle bundle) {
        SnippetPackageEditorScreenArgs __result = new SnippetPackageEditorScreenArgs();
        bundle.setClassLoader(SnippetPackageEditorScreenArgs.class.getClassLoader());
        if (bundle.containsKey("snippetPackageToEditId")) {
            long snippetPackageToEditId;
            // getLong runs only after containsKey succeeded, so its own default of 0 for a missing
            // key is never used here.
            snippetPackageToEditId = bundle.getLong("snippetPackageToEditId");
            __result.arguments.put("snippetPackageToEditId", snippetPackageToEditId);
        } else {
            __result.arguments.put("snippetPackageToEditId", -1L);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getSnippetPackageToEditId() {
        // fromBundle always stores the key; the builder stores it only after
        // setSnippetPackageToEditId, so a missing key yields the same -1 default.
        if (!arguments.containsKey("snippetPackageToEditId")) {
            return -1L;
        }
        return (long) arguments.get("snippetPackageToEditId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("snippetPackageToEditId")) {
            long snippetPackageToEditId = (long) arguments.get("snippetPackageToEditId");
            __result.putLong("snippetPackageToEditId", snippetPackageToEditId);
        } else {
            __result.putLong("snippetPackageToEditId", -1L);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SnippetPackageEditorScreenArgs that = (SnippetPackageEditorScreenArgs) object;
        // Key presence is compared first, so a builder-made instance never given an id differs
        // from one read from a Bundle that lacks the key, even though both getters return -1.
        if (arguments.containsKey("snippetPackageToEditId") != that.arguments.containsKey("snippetPackageToEditId")) {
            return false;
        }
        if (getSnippetPackageToEditId() != that.getSnippetPackageToEditId()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Folds the long into an int by XOR of its high and low halves: for -1 the XOR leaves the
        // low 32 bits all zero, so the cast gives 0 and result is 31; an id of 5 gives 5 and
        // result 36.
        result = 31 * result + (int)(getSnippetPackageToEditId() ^ (getSnippetPackageToEditId() >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "SnippetPackageEditorScreenArgs{"
                + "snippetPackageToEditId=" + getSnippetPackageToEditId()
                + "}";
    }

    /**
     * Starts with an empty map; skipping setSnippetPackageToEditId before build leaves the key out
     * entirely, which equals compares against.
     */
    public static final class SnippetPackageEditorScreenArgsBuilder {
        private final HashMap arguments = new HashMap();

        public SnippetPackageEditorScreenArgsBuilder() {
        }

        @SuppressWarnings("unchecked")
        public SnippetPackageEditorScreenArgs build() {
            SnippetPackageEditorScreenArgs result = new SnippetPackageEditorScreenArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public SnippetPackageEditorScreenArgsBuilder setSnippetPackageToEditId(long snippetPackageToEditId) {
            // Returns the builder itself so the setter can be chained straight into build.
            this.arguments.put("snippetPackageToEditId", snippetPackageToEditId);
            return this;
        }
    }
}
