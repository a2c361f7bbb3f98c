/*
 * Resizes three 8x6 pictures, one each in png, jpeg and gif, one relation per test. Each waits for
 * the form to show the computed size before pressing Ok, then checks the written copy.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Mengubah Ukuran through the menu: each relation gives the size shown, and the copy is written at it. */
public class ResizeTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		Phone.write(Phone.picture(8, 6), "png", "pics/a.png");
		Phone.write(Phone.picture(8, 6), "jpg", "pics/b.jpeg");
		Phone.write(Phone.picture(8, 6), "gif", "pics/c.gif");
	}

	/** Picks file, chooses the relation, types width and height, waits for the size shown, and presses Ok. */
	static void resize(String file, int relation, String w, String h, String shown) throws Exception {
		Phone.job("Mengubah Ukuran", "root1/", "pics/", file);
		// Item 1 holds the relation (0 width-linked, 1 height-linked, 2 both typed); items 2 and 3
		// hold the typed width and height.
		Form f = Phone.form("Lebar");
		((ChoiceGroup) f.get(1)).setSelectedIndex(relation, true);
		((TextField) f.get(2)).setString(w);
		((TextField) f.get(3)).setString(h);
		Phone.form(shown);
		Phone.press("Ok");
		Phone.alert("Gambar tersebut!");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void heightLinkedKeepsTheRatioFromTheTypedHeight() throws Exception {
		// Height 3 of 6 is half, so the width becomes 8 * 3 / 6 = 4 and the typed 8 is ignored.
		resize("a.png", 1, "8", "3", "4x3");
		java.awt.image.BufferedImage b = Phone.read("pics/a_resized.png");
		// Pixels (0,0) and (3,2) fall in the red and yellow blocks, so the blocks keep their
		// places.
		assertEquals("4x3 ff0000 ffff00", b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getRGB(0, 0) & 0xFFFFFF) + " " + Integer.toHexString(b.getRGB(3, 2) & 0xFFFFFF));
	}

	@Test
	public void widthLinkedKeepsTheRatioFromTheTypedWidthInTheJpegsFormat() throws Exception {
		// Width 4 of 8 gives height 6 * 4 / 8 = 3; the .jpeg source is written with a .jpg
		// extension.
		resize("b.jpeg", 0, "4", "6", "4x3");
		assertEquals(4, Phone.read("pics/b_resized.jpg").getWidth());
		assertEquals(3, Phone.read("pics/b_resized.jpg").getHeight());
	}

	@Test
	public void proportionalTakesBothTypedSizes() throws Exception {
		resize("c.gif", 2, "5", "2", "5x2");
		assertEquals("gif", javax.imageio.ImageIO.getImageReaders(javax.imageio.ImageIO.createImageInputStream(Phone.file("pics/c_resized.gif"))).next().getFormatName());
		assertEquals(5, Phone.read("pics/c_resized.gif").getWidth());
		assertEquals(2, Phone.read("pics/c_resized.gif").getHeight());
	}
}
