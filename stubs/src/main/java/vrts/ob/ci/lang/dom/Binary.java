package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's byte string value. */
public class Binary {
	private final byte[] bytes;

	public Binary(byte[] bytes) {
		this.bytes = bytes;
	}

	public String toString() {
		return bytes.length + " bytes";
	}
}
