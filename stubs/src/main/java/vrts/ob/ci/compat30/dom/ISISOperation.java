package vrts.ob.ci.compat30.dom;

import java.util.HashMap;
import java.util.Map;

import vrts.ob.ci.dom.IOperation;

/** Stand-in for the object model's operation: major and minor codes and named values. */
public class ISISOperation implements IOperation {
	private final int majorCode;
	private final int minorCode;
	private final Map values = new HashMap();

	public ISISOperation(int majorCode, int minorCode) {
		this.majorCode = majorCode;
		this.minorCode = minorCode;
	}

	public int getMajorCode() {
		return majorCode;
	}

	public int getMinorCode() {
		return minorCode;
	}

	public void setOperationValue(String key, Object value) {
		values.put(key, value);
	}

	public Object getOperationValue(String key) {
		return values.get(key);
	}
}
