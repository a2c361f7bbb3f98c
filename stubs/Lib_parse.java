// Replacement for the outside library Lib_parse, which can't be had: only the members the program calls.
import java.util.Vector;

public class Lib_parse {
	static Vector p = new Vector();
	/** Splits t at each sep into the pieces read by get; empty pieces are left out and the old ones dropped. */
	public static void line(String t, String sep){p.removeAllElements();int a = 0, b;while (a < t.length()) {b = t.indexOf(sep, a);if (b < 0) b = t.length();if (b > a) p.addElement(t.substring(a, b));a = b + sep.length();}}
	public static int len(){return p.size();}
	public static String get(int i){return (String) p.elementAt(i);}
	public static void clear(){p.removeAllElements();}
}
