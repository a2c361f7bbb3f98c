import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the emulator starts and the CommandListener of every screen. LC holds the command
 * last fired; the program's thread spins on it and clears it.
 */
public class FW extends MIDlet implements CommandListener {
	public static FW fw;public static List L;public static Form F;public static Alert A;public static Displayable CD;public static volatile Command LC;
	public FW(){fw = this;}
	// M.I is the canvas-sized image that M.paint copies; the program runs on its own thread.
	public void startApp(){if(M.T != null)return;M.T = new M();M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());M.G = M.I.getGraphics();new Thread(M.T).start();}
	public void pauseApp(){}
	public void destroyApp(boolean u){notifyDestroyed();}
	// The program takes LC and clears it in two steps, so a command set between them is lost. It is set
	// again until taken: P, which no wait takes, is cleared within 50 ms only while a wait still spins on d.
	static final Command P = new Command("", Command.SCREEN, 1);
	public void commandAction(final Command c, final Displayable d){new Thread(){public void run(){try{
		do { LC = c;while (LC == c) Thread.sleep(1);LC = P;Thread.sleep(50); } while (LC != P && d == CD);
	}catch (InterruptedException e){}}}.start();}
}
