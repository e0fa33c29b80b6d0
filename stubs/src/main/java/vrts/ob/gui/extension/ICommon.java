package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's common handler: the name and icon of an object. */
public interface ICommon {
	String getName(IData data);

	IIcon getIconHandler(IData data);
}
