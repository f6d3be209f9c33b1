/*
 * Finds stored SSH key items encrypted with a given identity id. It loads the full list from
 * SshKeyDBAdapter and filters it in memory.
 */
package app.keyselector2;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.keys.SshKeyItem;

public final class SshKeyFinder {
    private final SshKeyDBAdapter sshKeyDbAdapter;

            public SshKeyFinder(SshKeyDBAdapter sshKeyDbAdapter) {
        Intrinsics.checkNotNullParameter(sshKeyDbAdapter, "sshKeyDbAdapter");
        this.sshKeyDbAdapter = sshKeyDbAdapter;
    }

            /**
             * Compares getEncryptedWith() to l with null-safe equality, so a null l returns the
             * keys whose encryptedWith is null. Results keep the adapter's order, and an empty
             * list comes back when nothing matches.
             */
            public final List findByIdentityId(Long l) {
        Iterable storageKeysItemListView = this.sshKeyDbAdapter.getStorageKeysItemListView();
        Intrinsics.checkNotNullExpressionValue(storageKeysItemListView, "getStorageKeysItemListView(...)");
        ArrayList arrayList = new ArrayList();
        for (Object next : storageKeysItemListView) {
            if (Intrinsics.areEqual(((SshKeyItem) next).getEncryptedWith(), l)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
