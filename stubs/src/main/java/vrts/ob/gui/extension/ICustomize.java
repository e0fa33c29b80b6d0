package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's view customizer: updated with the object and the view's customizer. */
public interface ICustomize {
	void update(IData data, Object otherInfo);
}
