/*
 * Unchecked exception whose message embeds an integer code, e.g. 5 gives "Error code: 5".
 */
package errors;

public final class ErrorCodeException extends RuntimeException {
	public ErrorCodeException(int error) {
		super("Error code: " + error);
	}
}
