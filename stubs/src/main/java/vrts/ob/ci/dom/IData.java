package vrts.ob.ci.dom;

import java.util.Vector;

import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

/** Stand-in for the object model's data object. Parents and children are Vectors of VxObjID. */
public interface IData {
	IContainer getParentContainer();

	IContainer getDomainContainer();

	VxObjID getId();

	String getType();

	long getFlags();

	Provider getCreatorProvider();

	PropertySet getProperties();

	Property getProperty(String key);

	OperationResponse callDispatch(IOperation operation) throws XError;

	Vector getParents(String type) throws XError;

	Vector getChildren(String type) throws XError;

	Vector queryInterfaces();

	Provider getProviderForInterface(GUID guid);

	boolean isA(String type);

	Vector getContainedTypes();

	void setProperty(Property property) throws XError;

	void registerInterface(GUID guid, VxObjID id) throws XError;

	void deregisterInterface(GUID guid) throws XError;

	void addChild(VxObjID id) throws XError;

	void removeChild(VxObjID id) throws XError;

	void addParent(VxObjID id) throws XError;

	void removeParent(VxObjID id) throws XError;

	void setProperties(PropertySet properties) throws XError;
}
