package vrts.ob.ci.dom;

/** Stand-in for the object model's operation sent to a provider. */
public interface IOperation {
	int getMajorCode();

	int getMinorCode();

	Object getOperationValue(String key);
}
