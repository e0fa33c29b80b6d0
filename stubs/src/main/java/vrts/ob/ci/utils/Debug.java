package vrts.ob.ci.utils;

/** Stand-in for the object model's trace switch: set the system property {@code debug} to trace. */
public class Debug {
	public static boolean debug = Boolean.getBoolean("debug");

	public static void write(Object source, String text) {
		System.err.println(source.getClass().getName() + ": " + text);
	}
}
