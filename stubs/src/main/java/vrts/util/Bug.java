package vrts.util;

/** Stand-in for the console's bug log: writes what it is given to standard error. */
public class Bug {
	public static void log(Object what) {
		if (what instanceof Throwable) {
			((Throwable) what).printStackTrace();
		} else {
			System.err.println(what);
		}
	}
}
