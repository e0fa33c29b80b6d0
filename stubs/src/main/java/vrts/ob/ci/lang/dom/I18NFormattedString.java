package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's localizable message with arguments (none are used here). */
public class I18NFormattedString extends I18N {
	public I18NFormattedString(GUID catalog, Uint32 messageId, SimpleString text) {
		super(catalog, messageId, text);
	}
}
