package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's view customizer base class; it adds nothing of its own. */
public class MultiSelectCustomizerAdapter implements ICustomize {
	public void update(IData data, Object otherInfo) {
	}
}
