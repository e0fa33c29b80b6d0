package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's text value. */
public class UnicodeString {
	private final String text;

	public UnicodeString(String text) {
		this.text = text;
	}

	public boolean equals(Object o) {
		return o instanceof UnicodeString && o.toString().equals(text);
	}

	public int hashCode() {
		return text.hashCode();
	}

	public String toString() {
		return text;
	}
}
