// Replacement for the outside library Lib_jsr75ex, which can't be had: only the member the program calls.
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class Lib_jsr75ex {
	/** 1 when the file at path ("/root1/dir/a.png") exists, else 0. */
	public static int file_exists(String path) throws IOException {FileConnection fc = (FileConnection) Connector.open("file://" + path, Connector.READ);int r = fc.exists() ? 1 : 0;fc.close();return r;}
}
