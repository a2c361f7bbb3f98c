/*
 * Runs Ubah Format gambar from the menu on one 10x8 picture, checking the copy written beside it,
 * the error when it can't be written, and that Kembali writes nothing.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Ubah Format gambar through the menu. */
public class ConvertTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		Phone.write(Phone.picture(10, 8), "png", "pics/a.png");
	}

	static void convert(String format) throws Exception {
		Phone.job("Ubah Format gambar", "root1/", "pics/", "a.png");
		// Item 1 of the form is the format choice; the loop selects the entry whose text equals
		// format.
		javax.microedition.lcdui.ChoiceGroup g = (javax.microedition.lcdui.ChoiceGroup) Phone.form("Konversi Ke").get(1);
		for (int i = 0; i < g.size(); i++) if (g.getString(i).equals(format)) g.setSelectedIndex(i, true);
		Phone.press("Ok");
	}

	@Test
	public void gifAfterTheQualityListLandsBesideThePicture() throws Exception {
		convert("gif");
		Phone.choose("100", "Ok");
		Phone.alert("Gambar Dikonversi!");
		Phone.list("Mengedit gambar");
		// The gif copy keeps the whole file name and adds .gif.
		Phone.assertSamePixels(Phone.read("pics/a.png"), Phone.read("pics/a.png.gif"));
	}

	@Test
	public void pngThatCannotBeWrittenShowsTheError() throws Exception {
		// A folder named like the target file makes the png write fail.
		Phone.file("pics/a.png.png").mkdirs();
		convert("png");
		Phone.alert("Tidak dapat menyimpan gambar! Mungkin ukuran gambar terlalu besar.");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void kembaliWritesNothing() throws Exception {
		Phone.job("Ubah Format gambar", "root1/", "pics/", "a.png");
		String[] before = Phone.file("pics").list();
		Phone.press("Kembali");
		Phone.list("Mengedit gambar");
		assertEquals(before.length, Phone.file("pics").list().length);
	}
}
