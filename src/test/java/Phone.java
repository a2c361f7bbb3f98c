import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** The program in the headless emulator, on a file-system root of its own, and a user's hands on it. */
public class Phone {
	/** The drive root1/: the folder of the URL file:///root1/. */
	static File root;

	interface Probe {
		Object get() throws Exception;
	}

	/** Starts the program as the README does, on a new temporary root1/; waits for the main menu. */
	static void start() throws Exception {
		File home = Files.createTempDirectory("phone").toFile();
		System.setProperty("user.home", home.getPath());
		root = new File(home, ".microemulator/filesystem/root1");
		root.mkdirs();
		Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "FW"});
		list("Mengubah Ukuran");
	}

	static DisplayAccess da() {
		return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable shown() {
		return da() == null ? null : da().getCurrent();
	}

	/** Polls p until it gives something, for 15 seconds at the most. */
	static Object until(String what, Probe p) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		Object o;
		for (; (o = p.get()) == null; Thread.sleep(20))
			if (System.currentTimeMillis() > end) throw new AssertionError("waited for " + what + "; shown: " + text(shown()));
		return o;
	}

	/** The title and every line of a screen. */
	static String text(Displayable d) {
		String s = d == null ? "nothing" : d.getTitle() + ":";
		if (d instanceof List) for (int i = 0; i < ((List) d).size(); i++) s += " " + ((List) d).getString(i);
		if (d instanceof Form) for (int i = 0; i < ((Form) d).size(); i++) s += " " + label(((Form) d).get(i));
		if (d instanceof Alert) s += " " + ((Alert) d).getString();
		return s;
	}

	static String label(Item it) {
		return it instanceof StringItem ? ((StringItem) it).getText() : it.getLabel();
	}

	static Command command(Displayable d, String label) {
		if (d != shown()) return null;
		Vector v = da().getCurrentUI().getCommandsUI();
		for (int i = 0; i < v.size(); i++) {
			Command c = ((CommandUI) v.elementAt(i)).getCommand();
			if (c.getLabel().equals(label)) return c;
		}
		return null;
	}

	/** Fires the command label of the screen on show, as its soft key does, and waits for the next screen. */
	static void press(final String label) throws Exception {
		final Displayable d = shown();
		da().commandAction((Command) until("command " + label, () -> command(d, label)), d);
		until("a screen after " + label, () -> shown() != d ? "" : null);
	}

	/** Waits for a list that holds item. */
	static List list(final String item) throws Exception {
		return (List) until("a list with " + item, () -> {
			Displayable d = shown();
			if (d instanceof List) for (int i = 0; i < ((List) d).size(); i++) if (((List) d).getString(i).equals(item)) return d;
			return null;
		});
	}

	/** Selects item in the list on screen and fires label. */
	static void choose(String item, String label) throws Exception {
		List l = list(item);
		for (int i = 0; i < l.size(); i++) if (l.getString(i).equals(item)) l.setSelectedIndex(i, true);
		press(label);
	}

	/** Waits for a form with a line or label that holds text. */
	static Form form(final String text) throws Exception {
		return (Form) until("a form with " + text, () -> shown() instanceof Form && text(shown()).contains(text) ? shown() : null);
	}

	/** Waits for an alert that says text. */
	static void alert(final String text) throws Exception {
		until("an alert " + text, () -> shown() instanceof Alert && ((Alert) shown()).getString().equals(text) ? "" : null);
	}

	/** Starts the job at item of the main menu and walks its file picker: each name a drive, folder, ".." or the file. */
	static void job(String item, String... names) throws Exception {
		choose(item, "Ok");
		pick(names);
	}

	static void pick(String... names) throws Exception {
		for (String n : names) choose(n, "OK");
	}

	static File file(String path) {
		return new File(root, path);
	}

	static void write(BufferedImage b, String format, String path) throws Exception {
		file(path).getParentFile().mkdirs();
		ImageIO.write(b, format, file(path));
	}

	/** A w x h picture of four colour blocks. */
	static BufferedImage picture(int w, int h) {
		BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setRGB(x, y, x < w / 2 ? (y < h / 2 ? 0xFF0000 : 0x00FF00) : (y < h / 2 ? 0x0000FF : 0xFFFF00));
		return b;
	}

	static BufferedImage read(String path) throws Exception {
		BufferedImage b = ImageIO.read(file(path));
		if (b == null) throw new AssertionError(path + " is no picture");
		return b;
	}

	static void assertSamePixels(BufferedImage a, BufferedImage b) {
		org.junit.Assert.assertEquals(a.getWidth() + "x" + a.getHeight(), b.getWidth() + "x" + b.getHeight());
		for (int y = 0; y < a.getHeight(); y++) for (int x = 0; x < a.getWidth(); x++)
			org.junit.Assert.assertEquals("pixel " + x + "," + y, Integer.toHexString(a.getRGB(x, y) | 0xFF000000), Integer.toHexString(b.getRGB(x, y) | 0xFF000000));
	}
}
