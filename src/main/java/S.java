import javax.microedition.lcdui.Image;

/** String helpers and the screen-image region copy. */
public class S {
	public static int gc(String s, int i){return s.charAt(i);}
	// Fields are read while the user types, so an empty or partial number counts as 0.
	public static int parseInt(String s){try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }}
	public static Image ii(int x, int y, int w, int h){return Image.createImage(M.I, x, y, w, h, 0);}
}
