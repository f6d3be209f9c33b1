/*
 * Value holding a local id, a connection uuid string and a size, with equality, hashing and text
 * form covering all three fields. The extra constructor lets Kotlin-style default-argument callers
 * omit localId.
 */
package app.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogAnalyticsDbModel {
  /**
   * localId is the one field not declared final, while the other two are fixed at construction.
   */
  private long localId;
  private final String connectionUuid;
  private final long size;

  public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size) {
    Intrinsics.checkNotNullParameter(connectionUuid, "connectionUuid");
    this.localId = localId;
    this.connectionUuid = connectionUuid;
    this.size = size;
  }

  // Bit 0 of the mask selects the default localId of 0.
  public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size, int mask, DefaultConstructorMarker marker) {
    // With mask 3, bit 0 is set, so localId becomes 0 whatever was passed; with mask 2 the passed
    // localId is kept.
    this((mask & 1) != 0 ? 0L : localId, connectionUuid, size);
  }

  public final String getConnectionUuid() {
    return connectionUuid;
  }

  public final long getLocalId() {
    return localId;
  }

  public final long getSize() {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SessionLogAnalyticsDbModel)) {
      return false;
    }
    SessionLogAnalyticsDbModel other = (SessionLogAnalyticsDbModel) o;
    // localId takes part in equality, so two records with the same uuid and size but different
    // local ids are unequal.
    if (localId != other.localId) {
      return false;
    }
    if (!Intrinsics.areEqual(connectionUuid, other.connectionUuid)) {
      return false;
    }
    return size == other.size;
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes with 31 as multiplier; with localId 0 and size 0 the result is
    // 31 times the uuid's hash.
    return (Long.hashCode(localId) * 31 + connectionUuid.hashCode()) * 31 + Long.hashCode(size);
  }

  @Override
  public String toString() {
    return "SessionLogAnalyticsDbModel(localId=" + localId + ", connectionUuid=" + connectionUuid + ", size=" + size + ")";
  }
}
