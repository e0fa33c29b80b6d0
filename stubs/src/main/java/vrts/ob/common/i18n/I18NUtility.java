package vrts.ob.common.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import vrts.ob.ci.dom.IData;

/** Stand-in for the object model's message catalogue: message ids are looked up in its bundle. */
public class I18NUtility {
	/** The text of the message id; the id itself when the bundle has no such message. */
	public static String lookup(String messageId, IData object, Locale locale, String skin) {
		try {
			return ResourceBundle.getBundle("vrts.ob.common.i18n.Messages",
					locale != null ? locale : Locale.getDefault()).getString(messageId);
		} catch (MissingResourceException e) {
			return messageId;
		}
	}
}
