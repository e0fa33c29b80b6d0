package vrts.util.resource;

import java.util.Locale;
import java.util.ResourceBundle;

/** Stand-in for the console's localized resource: a bundle read through a class loader. */
public class VLocalizedResource {
	private final ResourceBundle bundle;

	public VLocalizedResource(Locale locale, String name, ClassLoader loader) {
		bundle = ResourceBundle.getBundle(name, locale != null ? locale : Locale.getDefault(), loader);
	}

	/** The text with the mnemonic marker '&' removed. */
	public String getString(String key) {
		return bundle.getString(key).replaceFirst("&(.)", "$1");
	}

	public String getText(String key) {
		return getString(key);
	}

	/** The character after '&' in the text, else its first character. */
	public char getMnemonic(String key) {
		String s = bundle.getString(key);
		int i = s.indexOf('&');
		return i >= 0 && i + 1 < s.length() ? s.charAt(i + 1) : s.length() > 0 ? s.charAt(0) : 0;
	}

	/** The text of a user message; every message kind shows alike. */
	public String getUMIMessage(String key, int kind) {
		return getText(key);
	}
}
