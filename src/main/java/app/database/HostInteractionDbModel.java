/*
 * Immutable value pairing a remote host's numeric id with a last-interaction string, with
 * equality, hashing and text form built from both fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class HostInteractionDbModel {
  private final long remoteHostId;
  private final String lastInteractedAt;

  public HostInteractionDbModel(long remoteHostId, String lastInteractedAt) {
    // A null lastInteractedAt throws here, which is what lets hashCode call
    // lastInteractedAt.hashCode() without its own null check.
    Intrinsics.checkNotNullParameter(lastInteractedAt, "lastInteractedAt");
    this.remoteHostId = remoteHostId;
    this.lastInteractedAt = lastInteractedAt;
  }

  public final String getLastInteractedAt() {
    return lastInteractedAt;
  }

  public final long getRemoteHostId() {
    return remoteHostId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HostInteractionDbModel)) {
      return false;
    }
    HostInteractionDbModel other = (HostInteractionDbModel) o;
    if (remoteHostId != other.remoteHostId) {
      return false;
    }
    if (!Intrinsics.areEqual(lastInteractedAt, other.lastInteractedAt)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the id hash into the string hash, so two models with the same host id but different
    // timestamps usually hash apart.
    return Long.hashCode(remoteHostId) * 31 + lastInteractedAt.hashCode();
  }

  @Override
  public String toString() {
    return "HostInteractionDbModel(remoteHostId=" + remoteHostId + ", lastInteractedAt=" + lastInteractedAt + ")";
  }
}
