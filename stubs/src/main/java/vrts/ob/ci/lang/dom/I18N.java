package vrts.ob.ci.lang.dom;

import vrts.ob.common.i18n.I18NUtility;

/** Stand-in for the object model's localizable message: a message id and a default text (its catalogue GUID is not kept). */
public class I18N {
	private final Uint32 messageId;
	private final SimpleString text;

	public I18N(GUID catalog, Uint32 messageId, SimpleString text) {
		this.messageId = messageId;
		this.text = text;
	}

	public Uint32 getMessageId() {
		return messageId;
	}

	/** The message's text from the stand-in's message bundle, else the default text. */
	public String getMessageString() {
		String s = I18NUtility.lookup(messageId.toString(), null, null, null);
		return s.equals(messageId.toString()) && text.toString().length() > 0 ? text.toString() : s;
	}

	public String toString() {
		return getMessageString();
	}
}
