package vrts.vxvm.ce.gui.util;

import java.math.BigInteger;
import java.util.Comparator;

/** Stand-in for the client library's name comparator that compares the numbers in names as numbers: disk2 before disk10. */
public class VmCompareNumberInString implements Comparator {
	public int compare(Object a, Object b) {
		String s = VmCompareName.nameOf(a), t = VmCompareName.nameOf(b);
		int i = 0, j = 0;
		while (i < s.length() && j < t.length()) {
			int ei = end(s, i), ej = end(t, j);
			String x = s.substring(i, ei), y = t.substring(j, ej);
			int c = Character.isDigit(x.charAt(0)) && Character.isDigit(y.charAt(0))
					? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareToIgnoreCase(y);
			if (c != 0)
				return c;
			i = ei;
			j = ej;
		}
		return (s.length() - i) - (t.length() - j);
	}

	/** The end of the run of digits, or of other characters, that starts at i. */
	private static int end(String s, int i) {
		boolean digit = Character.isDigit(s.charAt(i));
		while (i < s.length() && Character.isDigit(s.charAt(i)) == digit)
			i++;
		return i;
	}
}
