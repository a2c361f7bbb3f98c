/*
 * Runs the main menu in a blocking loop and paints a shared image on a canvas. run calls R, and if
 * R throws it shows the exception text in an error Alert for 3 seconds and then calls R again, so
 * a failing feature drops back to a fresh menu. R resets the shared static state and shows a
 * five-item list. It spins on FW.LC until Ok or exit arrives, then hands an empty Form to the
 * chosen feature, and it repeats until exit.
 */
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class M extends Canvas implements Runnable {
	/**
	 * IC must be allocated before anim is first touched, because anim's static initializer counts
	 * with IC[0]; R assigns it before any feature can run.
	 */
	public static Random RNG;public static Image I;public static M T;public static Graphics G;public static volatile int KC;public static int KP;public static int []IC;public static Command choice, exit,ok;public static int editItem,newGifItem,unpackItem,convertItem,resizeItem,selected;
	public void paint(Graphics graphics){
		graphics.drawImage(I,0,0,Graphics.TOP | Graphics.LEFT); 
	}
	public void run() {
		// An exception out of R is shown for 3 seconds, then the main menu starts again.
		while (true) try { R(); return; } catch (Exception e) { FW.A = new Alert("Error!", String.valueOf(e), null, AlertType.ERROR);Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD = FW.A;try { Thread.sleep(3000); } catch (InterruptedException i) { } }

	}
	/**
	 * KC keeps the last pressed code until something overwrites it. KP is set here and cleared on
	 * release, so a nonzero KP means a key is held.
	 */
	public void keyPressed(int ke) {
        KC = ke;
        KP = ke;
    }

    public void keyReleased(int ke) {
        KP = 0;
    }
public static void R() throws Exception{
	M.RNG = new Random();M.IC = new int[25];M.KC = 0;M.KP = 0;M.editItem = 0;M.newGifItem = 0;M.unpackItem = 0;M.convertItem = 0;M.resizeItem = 0;M.selected = 0;
	M.ok = new Command("Ok", Command.OK, 1);M.exit = new Command("Keluar", Command.EXIT, 1);
	do{FW.L = new List("UCHLIM-X", Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD = FW.L;FW.L.setCommandListener(FW.fw);M.editItem = FW.L.append("Mengedit gambar", null);M.newGifItem = FW.L.append("Membuat GIF animasi", null);M.unpackItem = FW.L.append("Uraikan GIF animasi", null);M.convertItem = FW.L.append("Ubah Format gambar", null);M.resizeItem = FW.L.append("Mengubah Ukuran", null);
	// Only Ok or exit ends the poll. FW.LC is cleared on every pass, so a command that has been
	// read once is not seen again.
	FW.CD.addCommand(M.ok);Lib_ui.list_set_select_command(M.ok);FW.CD.addCommand(M.exit);do { M.choice = FW.LC;FW.LC = null; } while ( ((M.choice == M.ok) | (M.choice == M.exit)) == false );M.selected = FW.L.getSelectedIndex();FW.CD.removeCommand(M.ok);FW.CD.removeCommand(M.exit);FW.F = new Form(new String());FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;
	// selected 0 to 4 follows the append order of the five items above, so reorder both together.
	if(M.choice == M.ok){if(M.selected == 0)edit.open();if(M.selected == 1)anim.new_();if(M.selected == 2)anim.unpack();if(M.selected == 3)convert.convert();if(M.selected == 4)resize.resize();}
	} while (M.choice == M.exit == false);FW.fw.destroyApp(true);
	
}
}
