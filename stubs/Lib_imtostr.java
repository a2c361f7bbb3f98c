// Replacement for the outside library Lib_imtostr, which can't be had: only the member the program calls.
import javax.microedition.lcdui.Image;

public class Lib_imtostr {
	/** The size and every pixel of img as text: equal pictures give equal strings. */
	public static String imagetostring(Image img){int[] p = Lib_canvas.px(img);StringBuffer b = new StringBuffer(img.getWidth() + "x" + img.getHeight() + ":");
		for (int i = 0; i < p.length; i++) b.append((char) (p[i] >>> 16)).append((char) p[i]);return b.toString();}
}
