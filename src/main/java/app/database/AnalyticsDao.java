package app.database;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AnalyticsDao {
  Object insert(VaultDbModel vaultDbModel, Continuation continuation);

  /**
   * Returns a Flow directly and takes no continuation.
   */
  Flow<List<VaultDbModel>> observeAll();

  /**
   * Takes a boxed Long, unlike the primitive ids elsewhere, so null can be passed.
   */
  Object getSessionById(Long id, Continuation<? super VaultDbModel> continuation);

  Object deleteAllSessions(Continuation<? super VaultDbModel> continuation);

  Object deleteSessionById(long id, Continuation continuation);

  Object update(VaultDbModel vaultDbModel, Continuation continuation);

  Object count(Continuation continuation);

  Object deleteSessionsByIds(List ids, Continuation continuation);

  Object getAllSessions(Continuation<? super List<Long>> continuation);

  Object clearLogs(Continuation<? super List<VaultDbModel>> continuation);

  Object upsert(VaultDbModel vaultDbModel, Continuation continuation);

  Object getLogsByHostId(long hostId, Continuation<? super VaultDbModel> continuation);
}
