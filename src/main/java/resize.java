import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Writes a resized copy of a picked image next to it, with "_resized" added to the name.
 */
public class resize {
	public static void resize() throws Exception {
		int i; Command x; int format, us = 0, at = 0, mt = 0;
		int nw = 0, nh = 0, sw = 0, sh = 0;
		String bf = new String(), ns;
		int pw, ph;
	    String foto;
	    Image i_toobig = Image.createImage(1, 1), i_done = Image.createImage(1, 1), ip, im;
	    
		Command cmd_ok = new Command("Ok", Command.OK, 1);
		Command cmd_exit = new Command("Kembali", Command.EXIT, 1);
		
		foto = filesystem.foldselect();
		
		Display.getDisplay(FW.fw).setCurrent(FW.F);
	    FW.CD = FW.F;
		
		ip = Lib_imloadjsr75.loadimage(foto);
		
		// Ratios in both directions, so either typed size can derive the other.
		pw = F.D(F.fI(ip.getWidth()), F.fI(ip.getHeight()));
		ph = F.D(F.fI(ip.getHeight()), F.fI(ip.getWidth()));
	
		FW.F.append("Ubah Ukuran Gambar:" + foto);
		
		format = FS.Lj("Hubungan", Choice.EXCLUSIVE);
	 	at = FS.I(format, "Berhubungan dengan lebar");
	 	mt = FS.I(format, "Berkaitan dengan ketinggian");
	 	us = FS.I(format, "Proporsional");
	 	
	 	sw = FS.Lj("Lebar", String.valueOf(ip.getWidth()), 4, TextField.NUMERIC);
	 	sh = FS.Lj("Tinggi", String.valueOf(ip.getHeight()), 4, TextField.NUMERIC);
	 	
	 	FW.CD.addCommand(cmd_ok);
	 	FW.CD.addCommand(cmd_exit);
	 	
	 	Lib_ui.list_set_select_command(cmd_ok);
	 	// Each pass re-reads the fields and shows the computed size for 2 seconds. Ok or Kembali
	 	// are noticed only after that pause.
	 	do {
	    	 i = FS.L(format);
	 		
	 		// Height follows the typed width through pw. Line 320 does the same for width through
	 		// ph.
	 		if (i == at) { nw = S.parseInt(FS.ja(sw)); nh = F.tI(F.D(F.fI(S.parseInt(FS.ja(sw))), pw)); }
	 		if (i == mt) { nh = S.parseInt(FS.ja(sh)); nw = F.tI(F.D(F.fI(S.parseInt(FS.ja(sh))), ph)); }
	 		// "Proporsional" takes both typed values as they are.
	 		if (i == us) { nw = S.parseInt(FS.ja(sw)); nh = S.parseInt(FS.ja(sh)); }
	 		ns = new String(""+nw)+String.valueOf('x');
	 		ns += new String(""+nh);
	 		
	 		// show the resulting size for a moment
	 		i = FW.F.append(ns);
	 		Thread.currentThread().sleep(2000);
	    	FW.F.delete(i);
	    	
	    	x = FW.LC;
 	        FW.LC = null;
 		} while (!((x == cmd_ok) | (x == cmd_exit)));
	    FW.CD.removeCommand(cmd_ok);
	    FW.CD.removeCommand(cmd_exit);
	 	
	 	if (x == cmd_ok) {
	    	FW.F = new Form(new String());
	    	FW.F.setCommandListener(FW.fw);
	    	
	    	Display.getDisplay(FW.fw).setCurrent(FW.F);
	    	FW.CD = FW.F;
	    	
	    	FW.F.append("Mengubah Ukuran gambar");
	    	// Extensions are matched by exact lower-case text. Any other ending leaves bf empty,
	    	// and nothing is written.
	    	if (foto.substring(foto.length()-4, foto.length()).compareTo(".bmp") == 0) { bf = new String("bmp"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".gif") == 0) { bf = new String("gif"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".jpg") == 0) { bf = new String("jpg"); }
			if (foto.substring(foto.length()-5, foto.length()).compareTo(".jpeg") == 0) { bf = new String("jpg"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".png") == 0) { bf = new String("png"); }
			if (bf.compareTo("jpg") == 0) { FW.F.append("Mengubah Ukuran gambar"); }
			
			// Drawn at the origin at the new size. im is built from the same 0,0,nw,nh box.
			M.G.drawImage(Lib_canvas.resize_image(ip, nw, nh), 0, 0, Graphics.TOP | Graphics.LEFT);
	    	im = S.ii(0, 0, nw, nh);
	    	
	    	if (bf.compareTo("bmp") == 0) { 
	    		Lib_bmp.savebmp(im, foto.substring(0, foto.length()-4) + "_resized.bmp"); 
	    		FW.F = new Form(new String());
	    		FW.F.setCommandListener(FW.fw);
	    		
	    		Display.getDisplay(FW.fw).setCurrent(FW.F);
	    		FW.CD = FW.F;
	    		
	    		// The alert stays for the 3-second sleep before the method returns.
	    		FW.A = new Alert("Selesai!", "Gambar tersebut!", i_done, AlertType.INFO);
	    		Display.getDisplay(FW.fw).setCurrent(FW.A);
	    		FW.CD = FW.A;
	    		FW.A.setCommandListener(FW.fw);
	    		
	    		Thread.currentThread().sleep(3000); 
	    	}
	    	
			if (bf.compareTo("gif") == 0) { 
				// Written as a GIF with a single frame.
				Lib_gif.init(100);
				Lib_gif.add_frame(im);
				// Unlike the other formats, this name drops the first character of the path.
				Lib_gif.close(foto.substring(1, foto.length()-4) + "_resized.gif"); 
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				
				FW.A = new Alert("Selesai!", "Gambar tersebut!", i_done, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);
				
				Thread.currentThread().sleep(3000); 
			}
			
			if (bf.compareTo("jpg") == 0) { 
				Lib_jpeg.saveimage(im, 100, foto.substring(0, foto.lastIndexOf('.')) + "_resized.jpg"); 
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				
				FW.A = new Alert("Selesai!", "Gambar tersebut!", i_done, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);
				
				Thread.currentThread().sleep(3000); 
			}
			
			if (bf.compareTo("png") == 0) { 
				// save_png returns 1 on success. Any other value shows the size error alert.
				i = Lib_png.save_png(im, foto.substring(0, foto.length()-4) + "_resized.png");
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				
				if (i == 1) {
					FW.A = new Alert("Selesai!", "Gambar tersebut!", i_done, AlertType.INFO);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);
				} else {
					FW.A = new Alert("Error!", "Tidak dapat menyimpan gambar! Mungkin ukuran gambar terlalu besar.", i_toobig, AlertType.ERROR);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);
				}
				
				Thread.currentThread().sleep(3000); 
			}
	    	
	    }
	}
}
