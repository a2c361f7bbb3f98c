import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** Mengedit gambar through the menu: effects stack, Simpan writes <name>_edit.jpg, Reset semua goes back. */
public class EditTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		Phone.write(Phone.picture(16, 12), "png", "pics/a.png");
	}

	/** Presses the key whose game action is FIRE on the picture, and waits for the Editor list. */
	static void fire() throws Exception {
		Canvas c = (Canvas) Phone.until("the picture", () -> Phone.shown() instanceof Canvas ? Phone.shown() : null);
		Phone.da().keyPressed(c.getKeyCode(Canvas.FIRE));
		Phone.da().keyReleased(c.getKeyCode(Canvas.FIRE));
		Phone.list("Simpan");
	}

	/** Whether the bottom bar of M.I, the image the canvas paints, holds the white "5 - Menu" hint. */
	static Object hint() {
		int w = M.I.getWidth(), h = M.G.getFont().getHeight();
		int[] p = new int[w * h];
		M.I.getRGB(p, 0, w, 0, M.I.getHeight() - h, w, h);
		for (int c : p) if ((c & 0xFFFFFF) == 0xFFFFFF) return "";
		return null;
	}

	static void effect(String name) throws Exception {
		fire();
		Phone.choose("Effects", "Ok");
		Phone.choose(name, "Ok");
	}

	/** Simpan, then the top left pixel of the saved file. */
	static int save() throws Exception {
		fire();
		Phone.choose("Simpan", "Ok");
		Phone.form("/root1/pics/a_edit.jpg");
		BufferedImage b = Phone.read("pics/a_edit.jpg");
		assertEquals(16, b.getWidth());
		Phone.press("Ok");
		return b.getRGB(1, 1) & 0xFFFFFF;
	}

	/** Each channel of the JPEG's pixel within 8 of the expected one. */
	static void assertNear(int expected, int p) {
		for (int shift = 0; shift < 24; shift += 8) assertEquals(Integer.toHexString(p), expected >> shift & 255, p >> shift & 255, 8);
	}

	static void close() throws Exception {
		fire();
		Phone.choose("Tutup", "Ok");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void effectsStackAndSimpanWritesTheEditedPicture() throws Exception {
		Phone.job("Mengedit gambar", "root1/", "pics/", "a.png");
		Phone.until("the hint on the bottom bar", EditTest::hint);
		effect("Negatif");
		effect("Penggelapan");
		assertNear(0x00BFBF, save());
		close();
	}

	@Test
	public void resetSemuaGoesBackToTheLoadedPicture() throws Exception {
		Phone.job("Mengedit gambar", "root1/", "pics/", "a.png");
		effect("Negatif");
		effect("Hitam-putih");
		effect("Reset semua");
		assertNear(0xFF0000, save());
		close();
	}
}
