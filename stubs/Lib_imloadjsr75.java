// Replacement for the outside library Lib_imloadjsr75, which can't be had: loadimage, decoded by the JDK's
// javax.imageio, and the conversions to and from its images that the other replacements share.
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_imloadjsr75 {
	/** The picture in the png, jpg, gif or bmp file at path ("/root1/dir/a.png"). */
	public static Image loadimage(String path) throws IOException {return me(ImageIO.read(new ByteArrayInputStream(Lib_jsr75i.read("file://" + path))));}
	static Image me(BufferedImage b){int w = b.getWidth(), h = b.getHeight();return Image.createRGBImage(b.getRGB(0, 0, w, h, null, 0, w), w, h, true);}
	static BufferedImage awt(Image img, int type){int w = img.getWidth(), h = img.getHeight();BufferedImage b = new BufferedImage(w, h, type);b.setRGB(0, 0, w, h, Lib_canvas.px(img), 0, w);return b;}
}
