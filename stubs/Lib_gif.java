// Replacement for the outside library Lib_gif, which can't be had: the members the program calls; the GIF is
// encoded by the JDK's javax.imageio.
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.lcdui.Image;

public class Lib_gif {
	static Vector fr = new Vector(), de = new Vector();static int mask = 0xFF, delay;
	/** Starts a new GIF: quality 100 keeps every colour level, 75, 50 and 25 keep one bit fewer each. */
	public static void init(int quality){fr.removeAllElements();de.removeAllElements();mask = 0xFF << (100 - quality) / 25 & 0xFF;delay = 0;}
	/** The delay, in milliseconds, of the frames added from now on. */
	public static void set_delay(int ms){delay = ms;}
	public static int add_frame(Image img){BufferedImage b = Lib_imloadjsr75.awt(img, BufferedImage.TYPE_INT_RGB);int m = mask << 16 | mask << 8 | mask;
		for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) b.setRGB(x, y, b.getRGB(x, y) & m);
		fr.addElement(b);de.addElement(new Integer(delay));return fr.size();}
	/** Writes every frame added since init, with its delay, as one GIF at path ("root1/dir/a.gif", no first '/'). */
	public static int close(String path) throws IOException {ImageWriter w = ImageIO.getImageWritersByFormatName("gif").next();
		ByteArrayOutputStream o = new ByteArrayOutputStream();ImageOutputStream s = ImageIO.createImageOutputStream(o);w.setOutput(s);w.prepareWriteSequence(null);
		for (int i = 0; i < fr.size(); i++) {BufferedImage b = (BufferedImage) fr.elementAt(i);IIOMetadata m = w.getDefaultImageMetadata(new ImageTypeSpecifier(b), null);
			IIOMetadataNode t = new IIOMetadataNode("javax_imageio_gif_image_1.0"), g = new IIOMetadataNode("GraphicControlExtension");t.appendChild(g);
			g.setAttribute("disposalMethod", "none");g.setAttribute("userInputFlag", "FALSE");g.setAttribute("transparentColorFlag", "FALSE");g.setAttribute("transparentColorIndex", "0");
			g.setAttribute("delayTime", String.valueOf(((Integer) de.elementAt(i)).intValue() / 10));m.mergeTree("javax_imageio_gif_image_1.0", t);
			w.writeToSequence(new IIOImage(b, null, m), null);}
		w.endWriteSequence();s.close();w.dispose();Lib_jsr75i.write("file:///" + path, o.toByteArray());return 1;}
}
