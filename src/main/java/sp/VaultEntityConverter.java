package sp;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Picks, from the entities chosen for a vault move or copy, those that are not in the target vault
 * already.
 */
public final class VaultEntityConverter {

    public static final VaultEntityConverter INSTANCE = new VaultEntityConverter();

    private VaultEntityConverter() {
    }

    public List<SyncableModel> convertForTarget(List<? extends SyncableModel> entities, Long targetEncryptedWith) {
        List<SyncableModel> result = new ArrayList<>();
        for (SyncableModel entity : entities) {
            if (!Objects.equals(entity.getEncryptedWith(), targetEncryptedWith)) {
                result.add(entity);
            }
        }
        return result;
    }
}
