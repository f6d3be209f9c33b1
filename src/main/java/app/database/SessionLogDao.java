/*
 * Asynchronous lookup and deletion of session log records by id, each method taking a coroutine
 * Continuation and returning Object.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SessionLogDao {
	Object getById(long id, Continuation continuation);
	Object deleteById(long id, Continuation continuation);
	Object deleteByIds(List ids, Continuation continuation);
	Object getAll(Continuation continuation);
}
