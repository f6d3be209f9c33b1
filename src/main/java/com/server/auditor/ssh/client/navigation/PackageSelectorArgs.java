/*
 * Reads and writes the picker's two arguments under the keys "isFromPicker" and
 * "selectedPackageId", so passing the output of toBundle back to fromBundle restores the same
 * values. The Builder only collects both values for the private constructor.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.NavigationLong;

/**
 * Package picker arguments: whether it was opened from a picker, and the package selected so far
 * (a NavigationLong holding null when none).
 */
public class PackageSelectorArgs implements NavArgs {
    private final boolean isFromPicker;
    @NonNull
    private final NavigationLong selectedPackageId;

    private PackageSelectorArgs(boolean isFromPicker, @NonNull NavigationLong selectedPackageId) {
        this.isFromPicker = isFromPicker;
        this.selectedPackageId = selectedPackageId;
    }

    public static PackageSelectorArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading, so that the bundle can rebuild the
        // NavigationLong parcelable.
        bundle.setClassLoader(PackageSelectorArgs.class.getClassLoader());
        NavigationLong selected = bundle.getParcelable("selectedPackageId");
        // A missing flag reads as false, and a missing id becomes a NavigationLong holding null,
        // so getSelectedPackageId never returns null.
        return new PackageSelectorArgs(bundle.getBoolean("isFromPicker"),
                selected != null ? selected : new NavigationLong(null));
    }

    public boolean isFromPicker() {
        return isFromPicker;
    }

    @NonNull
    public NavigationLong getSelectedPackageId() {
        return selectedPackageId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPicker", isFromPicker);
        bundle.putParcelable("selectedPackageId", selectedPackageId);
        return bundle;
    }

    public static final class Builder {
        private final boolean isFromPicker;
        private final NavigationLong selectedPackageId;

        public Builder(boolean isFromPicker, @NonNull NavigationLong selectedPackageId) {
            this.isFromPicker = isFromPicker;
            this.selectedPackageId = selectedPackageId;
        }

        @NonNull
        public PackageSelectorArgs build() {
            return new PackageSelectorArgs(isFromPicker, selectedPackageId);
        }
    }
}
