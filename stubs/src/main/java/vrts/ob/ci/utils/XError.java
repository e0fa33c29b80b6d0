package vrts.ob.ci.utils;

import java.util.Vector;

/**
 * Stand-in for the object model's error. A remote error comes from the provider and carries the
 * operation's response as its first parameter.
 */
public class XError extends Exception {
	private final boolean remote;
	private final Vector parameters = new Vector();

	public XError(String message) {
		super(message);
		remote = false;
	}

	public XError(String message, Object response) {
		super(message);
		remote = true;
		parameters.add(response);
	}

	public boolean isRemote() {
		return remote;
	}

	public Vector getErrorParameters() {
		return parameters;
	}
}
