package errors;

/**
 * Checked exception carrying a caller-supplied message, so callers must catch or declare it.
 */
public class MessageException extends Exception {
	public MessageException(String str) {
		super(str);
	}
}
