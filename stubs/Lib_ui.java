// Replacement for the outside library Lib_ui, which can't be had: only the member the program calls.
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

public class Lib_ui {
	/** Makes c the command that selecting an item of the list on screen fires; other screens keep theirs. */
	public static void list_set_select_command(Command c){if (FW.CD instanceof List) ((List) FW.CD).setSelectCommand(c);}
}
