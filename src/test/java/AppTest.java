/*
 * Walks the main menu and the file picker in one emulator run, with a picture and an empty folder
 * under pics, then leaves through Keluar. The tests run in name order, so the exit in b comes last
 * and each earlier test ends back on the main menu.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, the main menu, the file picker's rules, and Keluar. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		Phone.write(Phone.picture(8, 6), "png", "pics/a.png");
		Phone.file("pics/deep").mkdirs();
	}

	@Test
	public void a_pickerGoesUpAFolderAndPastTheDriveAndHandsTheFileOn() throws Exception {
		assertEquals("UCHLIM-X: Mengedit gambar Membuat GIF animasi Uraikan GIF animasi Ubah Format gambar Mengubah Ukuran", Phone.text(Phone.shown()));
		Phone.job("Ubah Format gambar", "root1/", "pics/");
		assertEquals("Pilih gambar: .. deep/ a.png", Phone.text(Phone.shown()));
		// ".." in a folder lists its parent, and in a folder at the top of the drive goes back to
		// the drive list.
		Phone.choose("..", "OK");
		assertEquals("Pilih gambar: .. pics/", Phone.text(Phone.shown()));
		Phone.choose("..", "OK");
		assertEquals("Pilih drive: root1/", Phone.text(Phone.shown()));
		Phone.choose("root1/", "OK");
		Phone.choose("pics/", "OK");
		Phone.choose("deep/", "OK");
		// An empty folder still lists "..", so the user can climb out.
		assertEquals("Pilih gambar: ..", Phone.text(Phone.shown()));
		Phone.choose("..", "OK");
		Phone.choose("a.png", "OK");
		Phone.form("Convert Gambar: /root1/pics/a.png");
		Phone.press("Kembali");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void ab_aFolderOfMoreThan201EntriesIsListedWhole() throws Exception {
		Phone.write(Phone.picture(8, 6), "png", "many/z.png");
		for (int i = 0; i < 205; i++) Phone.file("many/f" + i + ".txt").createNewFile();
		Phone.job("Ubah Format gambar", "root1/", "many/");
		// 205 text files, z.png and ".." make 207 lines, so no entry is cut.
		assertEquals(207, Phone.list("z.png").size());
		Phone.pick("z.png");
		Phone.form("Convert Gambar: /root1/many/z.png");
		Phone.press("Kembali");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void ac_aFileThatIsNoPictureShowsAnErrorAndTheMenuComesBack() throws Exception {
		java.nio.file.Files.write(Phone.file("pics/notes.txt").toPath(), "no picture".getBytes());
		Phone.job("Mengedit gambar", "root1/", "pics/", "notes.txt");
		// A file that cannot be decoded ends in an Alert titled Error!; the next job shows that
		// the menu still answers.
		Phone.until("the error alert", () -> Phone.shown() instanceof javax.microedition.lcdui.Alert && "Error!".equals(Phone.shown().getTitle()) ? "" : null);
		Phone.job("Ubah Format gambar", "root1/", "pics/", "a.png");
		Phone.press("Kembali");
		Phone.list("Mengedit gambar");
	}

	@Test
	public void b_keluarEndsTheProgram() throws Exception {
		Phone.press("Keluar");
		Phone.until("the program's end", () -> org.microemu.MIDletBridge.getCurrentMIDlet() instanceof FW ? null : "");
	}
}
