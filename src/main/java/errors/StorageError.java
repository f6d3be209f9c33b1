/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package errors;

public final class StorageError extends RuntimeException {
}
