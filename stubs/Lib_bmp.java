// Replacement for the outside library Lib_bmp, which can't be had: savebmp, encoded by the JDK's javax.imageio.
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_bmp {
	/** Writes img as a 24-bit BMP file at path ("/root1/dir/a.bmp"). */
	public static void savebmp(Image img, String path) throws IOException {ByteArrayOutputStream o = new ByteArrayOutputStream();ImageIO.write(Lib_imloadjsr75.awt(img, BufferedImage.TYPE_3BYTE_BGR), "bmp", o);Lib_jsr75i.write("file://" + path, o.toByteArray());}
}
