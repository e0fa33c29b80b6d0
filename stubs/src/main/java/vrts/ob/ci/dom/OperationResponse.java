package vrts.ob.ci.dom;

/** Stand-in for the object model's answer to an operation: its result properties. */
public class OperationResponse {
	private final PropertySet propertySet;

	public OperationResponse(PropertySet propertySet) {
		this.propertySet = propertySet;
	}

	public PropertySet getPropertySet() {
		return propertySet;
	}
}
