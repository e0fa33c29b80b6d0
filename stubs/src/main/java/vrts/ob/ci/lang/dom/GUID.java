package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's interface id: a braced GUID text, kept in upper case. */
public class GUID {
	private final String text;

	public GUID(String text) {
		String t = text.trim().toUpperCase();
		if (!t.matches("\\{[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}\\}")) {
			throw new IllegalArgumentException("not a GUID: " + text);
		}
		this.text = t;
	}

	public boolean equals(Object o) {
		return o instanceof GUID && o.toString().equals(text);
	}

	public int hashCode() {
		return text.hashCode();
	}

	public String toString() {
		return text;
	}
}
