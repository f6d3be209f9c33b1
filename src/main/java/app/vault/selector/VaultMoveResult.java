package app.vault.selector;

import com.server.auditor.ssh.client.models.TypedEntityIdentifier;

import java.util.List;

/**
 * What a vault move did: the entities moved and the vault they went to (null: personal).
 */
public final class VaultMoveResult {

    private final List<TypedEntityIdentifier> moved;
    private final Long targetEncryptedWith;

    public VaultMoveResult(List<TypedEntityIdentifier> moved, Long targetEncryptedWith) {
        this.moved = moved;
        this.targetEncryptedWith = targetEncryptedWith;
    }

    public List<TypedEntityIdentifier> getMoved() {
        return moved;
    }

    public Long getTargetEncryptedWith() {
        return targetEncryptedWith;
    }
}
