package vrts.ob.gui.utils;

import java.util.Locale;

import vrts.ob.gui.core.Environment;

/** Stand-in for the console's locale helper: the locale the console was started with. */
public class I18NUtility {
	public static Locale getLoadedLocale() {
		return Environment.getCurrentLocale();
	}
}
