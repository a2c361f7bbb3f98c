// Replacement for the outside library Lib_canvas, which can't be had: resize_image, and px, which the other
// replacements share.
import javax.microedition.lcdui.Image;

public class Lib_canvas {
	/** A copy of img scaled to w x h, each pixel taken from the nearest one. */
	public static Image resize_image(Image img, int w, int h){int sw = img.getWidth(), sh = img.getHeight();int[] p = px(img), o = new int[w * h];
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) o[y * w + x] = p[y * sh / h * sw + x * sw / w];
		return Image.createRGBImage(o, w, h, true);}
	static int[] px(Image img){int w = img.getWidth(), h = img.getHeight();int[] p = new int[w * h];img.getRGB(p, 0, w, 0, 0, w, h);return p;}
}
