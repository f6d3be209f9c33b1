/*
 * Reads and writes VaultDbModel rows for coroutine callers: every method except observeAll takes a
 * Continuation last and is resumed with its result, as Kotlin suspend functions appear from Java.
 */
package app.database;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface VaultDao {
  Object insert(VaultDbModel vaultDbModel, Continuation continuation);

  /**
   * Returns at once; the vault list arrives only when the Flow is collected.
   */
  Flow<List<VaultDbModel>> observeAll();

  Object getVaultById(Long id, Continuation<? super VaultDbModel> continuation);

  Object getPersonalVault(Continuation<? super VaultDbModel> continuation);

  Object deleteVaultById(long id, Continuation continuation);

  Object update(VaultDbModel vaultDbModel, Continuation continuation);

  Object clearVaults(Continuation continuation);

  Object insertVaults(List vaults, Continuation continuation);

  Object getVaultIds(Continuation<? super List<Long>> continuation);

  Object getAllVaults(Continuation<? super List<VaultDbModel>> continuation);

  Object upsert(VaultDbModel vaultDbModel, Continuation continuation);

  Object findVaultById(long vaultId, Continuation<? super VaultDbModel> continuation);
}
