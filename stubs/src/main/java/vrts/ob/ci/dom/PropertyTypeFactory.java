package vrts.ob.ci.dom;

import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.lang.dom.VxObjID;

/**
 * Stand-in for the object model's property factory: parses a text into the value of a type code
 * (1 Bool, 2 Int32, 3 Uint32, 5 Uint64, 7 UnicodeString, 9 GUID, 11 VxObjID).
 */
public class PropertyTypeFactory {
	public static Property createProperty(int type, String key, String value) throws Exception {
		return new Property(type, 0, key, createValue(type, value));
	}

	static Object createValue(int type, String value) throws Exception {
		switch (type) {
		case 1:
			return new Bool(Boolean.valueOf(value.trim()).booleanValue());
		case 2:
			return new Int32(value);
		case 3:
			return new Uint32(value);
		case 5:
			return new Uint64(value);
		case 7:
			return new UnicodeString(value);
		case 9:
			return new GUID(value);
		case 11:
			return new VxObjID(value);
		default:
			throw new Exception("unknown property type " + type);
		}
	}
}
