package vrts.util.exceptions;

/** Stand-in for the client library's error for an object of the wrong type. */
public class InvalidTypeException extends Exception {
	public InvalidTypeException() {
	}

	public InvalidTypeException(String message) {
		super(message);
	}
}
