/*
 * Drives the animated-GIF jobs through the menu in one emulator run: it writes three 8x6 pictures
 * into two folders, builds two GIFs through the picker and delay form, reads their frames back
 * with javax.imageio, and unpacks the first. Name order matters, since c unpacks the GIF that a
 * writes and b checks a second GIF of the same run.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Membuat GIF animasi and Uraikan GIF animasi through the menu, in one run of the program. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnimTest {
	static final int[] COLOURS = {0xFF0000, 0x00FF00, 0x0000FF};

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		for (int i = 0; i < 3; i++) {
			BufferedImage b = Phone.picture(8, 6);
			// Only the top left pixel differs between frames, red, green and blue, so frames()
			// tells them apart by it.
			b.setRGB(0, 0, COLOURS[i]);
			Phone.write(b, "png", "a/f" + i + ".png");
			Phone.write(b, "png", "b/f" + i + ".png");
		}
	}

	/** Makes a GIF of the files in folder, typing each delay, or the first with "Untuk semua". */
	static void make(String folder, String[] files, String[] delays, String delayCommand) throws Exception {
		Phone.choose("Membuat GIF animasi", "Ok");
		// Quality 100 keeps every colour level, so the top left pixels read back exactly.
		Phone.choose("100", "Ok");
		for (int i = 0; i < files.length; i++) {
			Phone.pick("root1/", folder + "/", files[i]);
			// Only the first delays.length frames get a delay typed; b types one delay with Untuk
			// semua and expects it on every frame.
			if (i < delays.length) {
				((TextField) Phone.form("Berhenti sebentar").get(0)).setString(delays[i]);
				Phone.press(delayCommand);
			}
			Phone.choose(i == files.length - 1 ? "Selesai animasi" : "Tambah Gambar lagi", "Ok");
		}
		Phone.form("/root1/" + folder + "/anim.gif");
		Phone.press("Ok");
		Phone.list("Mengedit gambar");
	}

	/** Each frame of the GIF at path as "delay:top left pixel". */
	static String frames(String path) throws Exception {
		ImageReader r = ImageIO.getImageReadersByFormatName("gif").next();
		r.setInput(ImageIO.createImageInputStream(Phone.file(path)));
		String s = "";
		for (int i = 0; i < r.getNumImages(true); i++) {
			IIOMetadataNode g = (IIOMetadataNode) ((IIOMetadataNode) r.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
			s += " " + g.getAttribute("delayTime") + ":" + Integer.toHexString(r.read(i).getRGB(0, 0) & 0xFFFFFF);
		}
		return s;
	}

	@Test
	public void a_makesEveryFrameWithItsDelay() throws Exception {
		make("a", new String[] {"f0.png", "f1.png", "f2.png"}, new String[] {"100", "200", "300"}, "Ok");
		// Delays of 100, 200 and 300 ms are stored in hundredths as 10, 20 and 30; hex drops
		// leading zeros, so green prints as ff00 and blue as ff.
		assertEquals(" 10:ff0000 20:ff00 30:ff", frames("a/anim.gif"));
	}

	@Test
	public void b_untukSemuaGivesTheFirstDelayToAllInASecondGifOfTheRun() throws Exception {
		make("b", new String[] {"f2.png", "f0.png"}, new String[] {"50"}, "Untuk semua");
		assertEquals(" 5:ff 5:ff0000", frames("b/anim.gif"));
	}

	@Test
	public void c_unpackWritesEachFrameBesideTheGif() throws Exception {
		Phone.job("Uraikan GIF animasi", "root1/", "a/", "anim.gif");
		Phone.form("Membongkar animasi!");
		Phone.press("Ok");
		Phone.list("Mengedit gambar");
		// Unpacked frames are numbered from 1, so f0 matches 1.gif, and a 4.gif would mean an
		// extra frame.
		for (int i = 0; i < 3; i++) Phone.assertSamePixels(Phone.read("a/f" + i + ".png"), Phone.read("a/" + (i + 1) + ".gif"));
		assertFalse(Phone.file("a/4.gif").exists());
	}
}
