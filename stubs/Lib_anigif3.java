// Replacement for the outside library Lib_anigif3, which can't be had: the members the program calls; the GIF is
// decoded by the JDK's javax.imageio, each frame drawn at its place over the ones before it.
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.microedition.lcdui.Image;

public class Lib_anigif3 {
	static Vector fr = new Vector();static int next;
	/** Reads every frame of the GIF at url ("file:///root1/dir/a.gif"); the number of frames. */
	public static int load_gif_fs(String url) throws IOException {ImageReader r = ImageIO.getImageReadersByFormatName("gif").next();
		r.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(Lib_jsr75i.read(url))));fr.removeAllElements();next = 0;
		IIOMetadata sm = r.getStreamMetadata();BufferedImage c = new BufferedImage(at(sm, "LogicalScreenDescriptor", "logicalScreenWidth"), at(sm, "LogicalScreenDescriptor", "logicalScreenHeight"), BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < r.getNumImages(true); i++) {IIOMetadata m = r.getImageMetadata(i);
			c.getGraphics().drawImage(r.read(i), at(m, "ImageDescriptor", "imageLeftPosition"), at(m, "ImageDescriptor", "imageTopPosition"), null);fr.addElement(Lib_imloadjsr75.me(c));}
		return fr.size();}
	/** The next frame; after the last, the first again. */
	public static Image get_frame(){Image f = (Image) fr.elementAt(next);next = (next + 1) % fr.size();return f;}
	static int at(IIOMetadata m, String node, String a){return Integer.parseInt(((IIOMetadataNode) ((IIOMetadataNode) m.getAsTree(m.getNativeMetadataFormatName())).getElementsByTagName(node).item(0)).getAttribute(a));}
}
