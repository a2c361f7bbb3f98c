/*
 * Appends ChoiceGroups and TextFields to the shared form FW.F and returns each one's index in the
 * form, which the other calls take back to add choices or read the selection or text.
 */
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/** Items on FW.F, named by their index in the form. */
public class FS {
	public static int Lj(String label, int type){return FW.F.append(new ChoiceGroup(label, type));}
	public static int Lj(String label, String text, int max, int constraints){return FW.F.append(new TextField(label, text, max, constraints));}
	public static int I(int item, String text){return ((ChoiceGroup) FW.F.get(item)).append(text, null);}
	public static int L(int item){return ((ChoiceGroup) FW.F.get(item)).getSelectedIndex();}
	public static String ja(int item){return ((TextField) FW.F.get(item)).getString();}
}
