/*
 * Lets the user pick an image with filesystem.foldselect, load it, and edit it in a loop until
 * they close it. Each pass draws the image at the top left, scaled to the screen width only when
 * it is wider. It then waits for FIRE and shows an Editor list. Save writes the current image as a
 * JPEG next to the source file. Effects replaces ip with the output of Lib_effects.effect, which
 * builds on earlier effects, or restores the loaded image on reset. Each menu waits by reading and
 * clearing FW.LC until one of its expected commands appears.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class edit {
	public static void open() throws Exception {
		int i;
		
		// resetef is the list index of "Reset semua" and starts at -1, so no real selection
		// matches it at first. nowef becomes -1 once an effect has been applied, and that makes
		// the reset entry appear.
		int tooWide, resetef = -1, nowef = 0, ratio;
		Command x;
		String foto, pstr;
		
		Command cmd_ok = new Command("Ok", Command.OK, 1);
		Command cmd_exit = new Command("Kembali", Command.BACK, 2);
		Image ip, ip2;
		
		foto = filesystem.foldselect();
		ip = Lib_imloadjsr75.loadimage(foto);
		// ip2 keeps the loaded image's reference, so a reset can bring it back after effects have
		// replaced ip.
		ip2 = ip;
		// -1 when the image is wider than the screen and has to be scaled down
		tooWide = ((ip.getWidth() > M.I.getWidth()) ? -1 : 0) ;
		
		// width / height as fixed point
		ratio = F.D(F.fI(ip.getWidth()), F.fI(ip.getHeight()));
		
		do {
			Display.getDisplay(FW.fw).setCurrent(M.T);
			FW.CD = M.T;
			
			if (tooWide == 0) { M.G.drawImage(ip, 0, 0, Graphics.TOP | Graphics.LEFT); }
			// The height passed to resize_image comes from the screen width and ratio, which keeps
			// the aspect. Images no wider than the screen are drawn at their own size.
			if (tooWide == -1) { M.G.drawImage(Lib_canvas.resize_image(ip, M.I.getWidth(), F.tI(F.D(F.fI(M.I.getWidth()), ratio))), 0, 0, Graphics.TOP | Graphics.LEFT); }
			
			M.G.setColor(0, 0, 0);
			// This is a black strip one font line tall across the bottom, behind the centred "5 -
			// Menu" hint.
			M.G.fillRect(0, M.I.getHeight()-M.G.getFont().getHeight(), M.I.getWidth(), M.G.getFont().getHeight());
			M.G.setColor(255, 255, 255);M.G.drawString("5 - Menu", (M.I.getWidth()/2)-(M.G.getFont().stringWidth("5 - Menu")/2), M.I.getHeight()-M.G.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
			
			// serviceRepaints makes the paint happen before the busy key poll starts.
			M.T.repaint();
			M.T.serviceRepaints();
			
			// Polls M.KC until a key whose game action is FIRE arrives, then clears it once (clearing
			// it on every read lost a key set between the read and the clear). A zero code counts
			// as no key and skips getGameAction.
			do {
				i = M.KC;
			} while (!(( (i != 0) ? M.T.getGameAction(i) : 0) == Canvas.FIRE));
			M.KC = 0;
			
			if (tooWide == 0) { M.G.drawImage(ip, 0, 0, Graphics.TOP | Graphics.LEFT); }
			if (tooWide == -1) { M.G.drawImage(Lib_canvas.resize_image(ip, M.I.getWidth(), F.tI(F.D(F.fI(M.I.getWidth()), ratio))), 0, 0, Graphics.TOP | Graphics.LEFT); }
			
			// A new List is built on every pass, so items and commands from the last menu don't
			// carry over.
			FW.L = new List("Editor", Choice.IMPLICIT);
			Display.getDisplay(FW.fw).setCurrent(FW.L);
			FW.CD = FW.L;
			
			FW.L.setCommandListener(FW.fw);
			
			FW.L.append("Simpan", null);
			FW.L.append("Effects", null);
			FW.L.append("Tutup", null);
			
			FW.CD.addCommand(cmd_ok);
			FW.CD.addCommand(cmd_exit);
			
			Lib_ui.list_set_select_command(cmd_ok);
			// Back leaves x as cmd_exit and skips every branch, so the outer loop shows the image
			// again instead of leaving.
			do {
				x = FW.LC;
				FW.LC = null;
			} while (!((x == cmd_ok) | (x == cmd_exit)));
			FW.CD.removeCommand(cmd_ok);
			FW.CD.removeCommand(cmd_exit);
			
			if (x == cmd_ok) { 
				i = FW.L.getSelectedIndex(); 
				
				// The output name drops the last four characters and adds "_edit.jpg", so
				// /e/pic.png becomes /e/pic_edit.jpg. An older file with that name is deleted
				// first. The saved image is the current ip, with any effects applied.
				if (i==0) {
				    // simpan
					if (Lib_jsr75ex.file_exists(foto.substring(0, foto.length()-4) + "_edit.jpg") == 1) { Lib_jsr75i.delete_file(foto.substring(0, foto.length()-4) + "_edit.jpg"); }			
				    Lib_jpeg.saveimage(ip, 100, foto.substring(0, foto.length()-4) + "_edit.jpg");
				    
				    FW.F = new Form(new String());
				    FW.F.setCommandListener(FW.fw);
				    
				    Display.getDisplay(FW.fw).setCurrent(FW.F);
				    FW.CD = FW.F;
				    
				    FW.F.append("Gambar tersimpan");
			        pstr = foto.substring(0, foto.length()-4) + "_edit.jpg";
					FW.F.append(pstr);
					
					FW.CD.addCommand(cmd_ok);
				    Lib_ui.list_set_select_command(cmd_ok);
					do {
						x = FW.LC;
						FW.LC = null;
					} while (!(x == cmd_ok));
					FW.CD.removeCommand(cmd_ok);
					i = 0;
				}
				
				if (i==1) {
				    // effects
				    FW.L = new List("Effects", Choice.IMPLICIT);
					Display.getDisplay(FW.fw).setCurrent(FW.L);
					FW.CD = FW.L;
					
					FW.L.setCommandListener(FW.fw);
					
				    FW.L.append("Perubahan warna", null);
					FW.L.append("Negatif", null);
					FW.L.append("Penggelapan", null);
					FW.L.append("Penerangan", null);
					FW.L.append("Warna coklat tua", null);
					FW.L.append("Smoothing", null);
					FW.L.append("Smoothing", null);
					FW.L.append("Hitam-putih", null);
					
					// The reset entry goes after the eight effect entries, so resetef is 8
					// whenever it is set.
					if (nowef == -1) { resetef = FW.L.append("Reset semua", null); }
					
					FW.CD.addCommand(cmd_ok);
					FW.CD.addCommand(cmd_exit);
					
					Lib_ui.list_set_select_command(cmd_ok);
					do {
						x = FW.LC;
						FW.LC = null;
					} while (!((x == cmd_ok) | (x == cmd_exit)));
					FW.CD.removeCommand(cmd_ok);
					FW.CD.removeCommand(cmd_exit);
					
					if (x == cmd_ok) {
						i = FW.L.getSelectedIndex();
						
						// Any other index is passed straight to Lib_effects.effect. Its result
						// replaces ip, so effects build on one another until a reset.
						if (i != resetef) { ip = Lib_effects.effect(ip, i); nowef = -1; }
						
						// A reset points ip back at ip2 and clears nowef, so the next Effects list
						// has no reset entry.
						if (i == resetef) { ip = ip2; nowef = 0; }
					}
					// Setting i to 0 is needed here: an effect at index 2 would otherwise fall
					// into the close branch below and end the editor.
					i = 0;
				}
				
				// This is the only way out of the outer loop; it returns control to the caller.
				if (i==2) {
				    // tutup
				    return;
				}
			}
		} while (true);
	}
}
