// Replacement for the outside library Lib_jpeg, which can't be had: saveimage, encoded by the JDK's javax.imageio.
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.lcdui.Image;

public class Lib_jpeg {
	/** Writes img as a JPEG file at path ("/root1/dir/a.jpg"), quality 1 to 100. */
	public static void saveimage(Image img, int quality, String path) throws IOException {ImageWriter w = ImageIO.getImageWritersByFormatName("jpeg").next();ImageWriteParam p = w.getDefaultWriteParam();
		p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);p.setCompressionQuality(quality / 100f);
		ByteArrayOutputStream o = new ByteArrayOutputStream();ImageOutputStream s = ImageIO.createImageOutputStream(o);w.setOutput(s);
		w.write(null, new IIOImage(Lib_imloadjsr75.awt(img, BufferedImage.TYPE_INT_RGB), null, null), p);s.close();w.dispose();
		Lib_jsr75i.write("file://" + path, o.toByteArray());}
}
