package vrts.ob.gui.utils;

/** Stand-in for the console's debug log: writes the exception to standard error. */
public class Debug {
	public static void write(Throwable e) {
		e.printStackTrace();
	}
}
