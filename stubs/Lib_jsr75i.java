// Replacement for the outside library Lib_jsr75i, which can't be had: the members the program calls, on
// JSR-75 FileConnection, and read/write, which the other replacements share. Paths are "/root1/dir/a.png".
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public class Lib_jsr75i {
	public static String get_roots(){return join(FileSystemRegistry.listRoots(), 0);}
	public static String get_dirs(String path) throws IOException {return list(path, 1);}
	public static String get_files(String path) throws IOException {return list(path, 2);}
	public static void delete_file(String path) throws IOException {FileConnection fc = (FileConnection) Connector.open("file://" + path);fc.delete();fc.close();}
	// kind 0 keeps every name, 1 the folders (ending in '/'), 2 the files; joined with '|'
	static String join(Enumeration e, int kind){StringBuffer b = new StringBuffer();while (e.hasMoreElements()) {String n = (String) e.nextElement();if (kind == 0 || n.endsWith("/") == (kind == 1)) b.append(b.length() > 0 ? "|" : "").append(n);}return b.toString();}
	static String list(String path, int kind) throws IOException {FileConnection fc = (FileConnection) Connector.open("file://" + path, Connector.READ);String s = join(fc.list(), kind);fc.close();return s;}
	static byte[] read(String url) throws IOException {FileConnection fc = (FileConnection) Connector.open(url, Connector.READ);byte[] b = new byte[(int) fc.fileSize()];DataInputStream in = fc.openDataInputStream();in.readFully(b);in.close();fc.close();return b;}
	static void write(String url, byte[] b) throws IOException {FileConnection fc = (FileConnection) Connector.open(url);if (fc.exists()) fc.truncate(0); else fc.create();OutputStream o = fc.openOutputStream();o.write(b);o.close();fc.close();}
}
