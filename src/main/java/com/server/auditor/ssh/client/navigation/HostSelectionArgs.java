/*
 * Holds the two required navigation arguments of a host-selection screen in one private
 * string-keyed map: an array of host ids under "filtered_hosts_id" and a NavigationLong under
 * "filterEncryptedWith". Instances come either from fromBundle, which reads and validates a
 * Bundle, or from HostSelectionArgsBuilder, which validates its constructor parameters and hands
 * its map to build. toBundle writes the map back out under the same keys, so values built on one
 * side can travel as a Bundle and be read back with fromBundle. equals and hashCode compare the
 * host ids by array content rather than by array identity.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.NavigationLong;

import java.io.Serializable;
import java.util.HashMap;

public class HostSelectionArgs implements NavArgs {
    /**
     * Raw map from argument key to value; every getter, fromBundle, toBundle and equals reach it
     * through the same string literals, so a key renamed in one place must be renamed in all.
     */
    private final HashMap arguments = new HashMap();
    private HostSelectionArgs() {
    }

    @SuppressWarnings("unchecked")
    private HostSelectionArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so later puts on the
        // builder's map don't show here; the long[] array object itself is shared, not copied.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static HostSelectionArgs fromBundle(Bundle bundle) {
        HostSelectionArgs __result = new HostSelectionArgs();
        // Set before any read so the Bundle can unmarshal the app's own classes when
        // filterEncryptedWith is fetched below.
        bundle.setClassLoader(HostSelectionArgs.class.getClassLoader());
        // Both arguments are required: a missing key or a null value makes fromBundle throw
        // IllegalArgumentException, so any instance it returns holds both keys with non-null
        // values.
        if (bundle.containsKey("filtered_hosts_id")) {
            long[] filteredHostsId;
            filteredHostsId = bundle.getLongArray("filtered_hosts_id");
            if (filteredHostsId==null) {
                throw new IllegalArgumentException("Argument \"filtered_hosts_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("filtered_hosts_id", filteredHostsId);
        } else {
            throw new IllegalArgumentException("Required argument \"filtered_hosts_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("filterEncryptedWith")) {
            NavigationLong filterEncryptedWith;
            // Checked at run time against NavigationLong's type; if it is neither Parcelable nor
            // Serializable, the read is refused with UnsupportedOperationException before the
            // value is fetched.
            if (Parcelable.class.isAssignableFrom(NavigationLong.class) ||
                    Serializable.class.isAssignableFrom(NavigationLong.class)) {
                filterEncryptedWith = (NavigationLong) bundle.get("filterEncryptedWith");
            } else {
                throw new UnsupportedOperationException(NavigationLong.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (filterEncryptedWith==null) {
                throw new IllegalArgumentException("Argument \"filterEncryptedWith\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("filterEncryptedWith", filterEncryptedWith);
        } else {
            throw new IllegalArgumentException("Required argument \"filterEncryptedWith\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigationLong getFilterEncryptedWith() {
        // Casts whatever the map holds; instances from fromBundle or the builder always have this
        // key, so the result is non-null for them.
        return (NavigationLong) arguments.get("filterEncryptedWith");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long[] getFilteredHostsId() {
        return (long[]) arguments.get("filtered_hosts_id");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("filtered_hosts_id")) {
            long[] filteredHostsId = (long[]) arguments.get("filtered_hosts_id");
            __result.putLongArray("filtered_hosts_id", filteredHostsId);
        }
        if (arguments.containsKey("filterEncryptedWith")) {
            NavigationLong filterEncryptedWith = (NavigationLong) arguments.get("filterEncryptedWith");
            // Parcelable is tried first, and a null value also takes this branch, so putParcelable
            // receives null instead of reaching the Serializable branch.
            if (Parcelable.class.isAssignableFrom(NavigationLong.class) ||
                    filterEncryptedWith == null) {
                __result.putParcelable("filterEncryptedWith", (Parcelable) Parcelable.class.cast(filterEncryptedWith));
            } else if (Serializable.class.isAssignableFrom(NavigationLong.class)) {
                __result.putSerializable("filterEncryptedWith", (Serializable) Serializable.class.cast(filterEncryptedWith));
            } else {
                throw new UnsupportedOperationException(NavigationLong.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        HostSelectionArgs that = (HostSelectionArgs) object;
        // Key presence is compared before the value, so an instance lacking a key never equals one
        // that has it.
        if (arguments.containsKey("filtered_hosts_id") != that.arguments.containsKey("filtered_hosts_id")) {
            return false;
        }
        // Arrays.equals compares element by element: ids {1, 2} equal another array {1, 2} but not
        // {2, 1}.
        if (!java.util.Arrays.equals(getFilteredHostsId(), that.getFilteredHostsId())) {
            return false;
        }
        if (arguments.containsKey("filterEncryptedWith") != that.arguments.containsKey("filterEncryptedWith")) {
            return false;
        }
        if (getFilterEncryptedWith() != null ? !getFilterEncryptedWith().equals(that.getFilterEncryptedWith()) : that.getFilterEncryptedWith() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Example: an empty ids array has Arrays.hashCode 1, so result becomes 31 * 1 + 1 = 32,
        // and the next line gives 31 * 32 plus the NavigationLong hash.
        result = 31 * result + (java.util.Arrays.hashCode(getFilteredHostsId()));
        result = 31 * result + (getFilterEncryptedWith() != null ? getFilterEncryptedWith().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "HostSelectionArgs{"
                + "filteredHostsId=" + getFilteredHostsId()
                + ", filterEncryptedWith=" + getFilterEncryptedWith()
                + "}";
    }

    /**
     * Builds these arguments in code; both values are required at construction and there are no
     * setters, so build always yields an instance holding both keys.
     */
    public static final class HostSelectionArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null parameters with the same IllegalArgumentException messages that fromBundle
         * uses.
         */
        public HostSelectionArgsBuilder(@NonNull long[] filteredHostsId, @NonNull NavigationLong filterEncryptedWith) {
            if (filteredHostsId == null) {
                throw new IllegalArgumentException("Argument \"filtered_hosts_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filtered_hosts_id", filteredHostsId);
            if (filterEncryptedWith == null) {
                throw new IllegalArgumentException("Argument \"filterEncryptedWith\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filterEncryptedWith", filterEncryptedWith);
        }

        @SuppressWarnings("unchecked")
        public HostSelectionArgs build() {
            HostSelectionArgs result = new HostSelectionArgs(arguments);
            return result;
        }
    }
}
