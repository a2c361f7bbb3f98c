// Replacement for the outside library Lib_png, which can't be had: save_png, encoded by the JDK's javax.imageio.
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_png {
	/** Writes img, alpha included, as a PNG file at path ("/root1/dir/a.png"): 1 when written, 0 when not. */
	public static int save_png(Image img, String path){
		try { ByteArrayOutputStream o = new ByteArrayOutputStream();ImageIO.write(Lib_imloadjsr75.awt(img, BufferedImage.TYPE_INT_ARGB), "png", o);Lib_jsr75i.write("file://" + path, o.toByteArray());return 1; } catch (Exception e) { return 0; }}
}
