/*
 * Walks device storage to let the user pick a file path. The drive list comes from
 * Lib_jsr75i.get_roots, split on '|' by Lib_parse, and the chosen root is added after "/". After
 * that, each path ending in '/' is listed as directories then files, under a leading ".." entry.
 * The chosen name is added to the path, while ".." cuts it back with pathback. The first path that
 * does not end in '/' is returned as the chosen file. Lib_parse holds the current entries, so each
 * get(i) must follow the line() call that filled the list.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

public class filesystem {
    /**
     * Returns the path up to and including the previous '/'. The scan starts at length-2 to
     * skip the trailing slash. If no '/' is found at index 1 or later, it returns the empty
     * string.
     */
    public static String pathback(String path) throws Exception {
	    int u;
		String pathb = new String();
		
		u = 0;
		// For "/e/pics/" the scan starts at index 6 and finds '/' at 2, giving "/e/". For "/e/" it
		// checks only index 1 and returns "".
		for (u = path.length()-2; 1<=u; u--) {
	 		if (S.gc(path, u) == '/') { pathb = new String(path.substring(0, (u+1))); break; }
		}
		
	    return pathb;
	}
    
    public static String foldselect() throws Exception {
	    int i;
	    String foldstr, path, separator, dirs, files;
	    int[] items = new int[200+1];
	    int selback;
	    Command x;
	    
	    foldstr = new String();
	    path = new String();
	    selback = 0;
	    
	    i = 0;
	    
	    Command cmd_ok = new Command("OK", Command.OK, 1);;
	    
	    path = new String(String.valueOf('/'));
	    
	    separator = new String(String.valueOf('|'));
	    foldstr = new String(Lib_jsr75i.get_roots());
	    Lib_parse.clear();
	    Lib_parse.line(foldstr, separator);
	    
	    FW.L = new List("Pilih drive", Choice.IMPLICIT);
	    Display.getDisplay(FW.fw).setCurrent(FW.L);
	    FW.CD = FW.L;
	    
	    FW.L.setCommandListener(FW.fw);
	    
	    for (i = 0; i <= (Lib_parse.len()-1); i++) {
	        items[i-0] = FW.L.append(Lib_parse.get(i), null);
	    }
	    
	    FW.CD.addCommand(cmd_ok);
	    
	    Lib_ui.list_set_select_command(cmd_ok);
	    do {
			x = FW.LC;
			FW.LC = null;
		} while (!(x == cmd_ok));
	    FW.CD.removeCommand(cmd_ok);
	    
	    i = FW.L.getSelectedIndex();
	    
	    do {
		    // selback is the index of "..", and i was shifted down by one, so choosing ".." gives
		    // -1, which equals selback-1 when ".." is entry 0. On the first pass selback is 0 and
		    // i is a root index of 0 or more, so the root is always added.
		    if (i != selback - 1) { path = new String(path + Lib_parse.get(i)); }
		    if (i == selback - 1) { path = new String(pathback(path)); }
		
			// Going up from a drive root empties the path, so drive selection restarts through a
			// recursive call. Its result is then checked below like any other path.
			if (path.compareTo("") == 0) { path = new String(foldselect()); }
			
			if (path.substring(path.length() - 1, path.length()).compareTo(String.valueOf('/')) == 0) {
			    dirs = new String(Lib_jsr75i.get_dirs(path));
			    files = new String(Lib_jsr75i.get_files(path));
			    separator = new String(String.valueOf('|'));
			    
			    // When there are no directories, this avoids an empty first entry that a leading
			    // separator would produce.
			    if (dirs.compareTo("") == 0) { foldstr = new String(files); }
			    if (dirs.compareTo("") != 0) { foldstr = new String(dirs + separator + files); }
			    
			    Lib_parse.clear();
			    Lib_parse.line(foldstr, separator);
			    
			    FW.L = new List("Pilih gambar", Choice.IMPLICIT);
			    Display.getDisplay(FW.fw).setCurrent(FW.L);
			    FW.CD = FW.L;
			    
			    FW.L.setCommandListener(FW.fw);
			    
			    selback = FW.L.append("..", null);
			    
			    items = new int[Lib_parse.len()];
				for (i = 0; i <= (Lib_parse.len()-1); i++) {
			        items[i-0] = FW.L.append(Lib_parse.get(i), null);
			    }
			    
			    FW.CD.addCommand(cmd_ok);
		    
			    Lib_ui.list_set_select_command(cmd_ok);
			    do {
					x = FW.LC;
					FW.LC = null;
				} while (!(x == cmd_ok));
			    FW.CD.removeCommand(cmd_ok);
			    
			    // index -1 is the ".." entry
			    i = (FW.L.getSelectedIndex()) - 1;
			} else {
			    return path;
			}
			
		} while (true);
	}
}
