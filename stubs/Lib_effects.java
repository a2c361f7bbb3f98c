// Replacement for the outside library Lib_effects, which can't be had: only the member the program calls.
import javax.microedition.lcdui.Image;

public class Lib_effects {
	/** A copy of img with effect n: 0 colour change, 1 negative, 2 darken, 3 lighten, 4 sepia, 5 and 6 smoothing (3x3, 5x5), 7 black and white. */
	public static Image effect(Image img, int n){int w = img.getWidth(), h = img.getHeight(), k = n - 4;int[] p = Lib_canvas.px(img), o = new int[p.length];
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {int c = p[y * w + x], r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, v = (r * 30 + g * 59 + b * 11) / 100, t = r;
			if (n == 0) { r = g; g = b; b = t; }
			if (n == 1) { r = 255 - r; g = 255 - g; b = 255 - b; }
			if (n == 2) { r = r * 3 / 4; g = g * 3 / 4; b = b * 3 / 4; }
			if (n == 3) { r += (255 - r) / 4; g += (255 - g) / 4; b += (255 - b) / 4; }
			if (n == 4) { r = Math.min(255, v + 40); g = Math.min(255, v + 20); b = v; }
			if (n == 5 || n == 6) { r = g = b = t = 0;
				for (int j = Math.max(0, y - k); j <= Math.min(h - 1, y + k); j++) for (int i = Math.max(0, x - k); i <= Math.min(w - 1, x + k); i++) { int d = p[j * w + i];r += d >> 16 & 255;g += d >> 8 & 255;b += d & 255;t++; }
				r /= t; g /= t; b /= t; }
			if (n == 7) { r = g = b = v; }
			o[y * w + x] = c & 0xFF000000 | r << 16 | g << 8 | b;}
		return Image.createRGBImage(o, w, h, true);}
}
