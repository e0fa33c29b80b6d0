package vrts.ob.ci.dom;

import java.util.Vector;

import vrts.ob.ci.dom.notify.ChangeListener;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

/** Stand-in for the object model's container of objects. */
public interface IContainer {
	/** All objects of the type. */
	Vector getObjects(String type) throws XError;

	/** The objects for a Vector of VxObjID. */
	Vector getObjects(Vector ids) throws XError;

	IData getObject(VxObjID id);

	Vector getAllObjects();

	void addChangeListener(ChangeListener listener);

	void removeChangeListener(ChangeListener listener);
}
