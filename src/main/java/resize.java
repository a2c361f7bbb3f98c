/*
 * Picks an image and shows a form with a relation choice (width, height or proportional) and
 * numeric width and height fields. Each loop pass works out nw and nh from the chosen relation and
 * shows "WxH" for two seconds, until OK or back arrives. On OK the image is resized with
 * Lib_canvas.resize_image and drawn to M.G. The result is then taken as im from S.ii over the same
 * nw by nh area. im is saved in the format that matches the source extension, with a "_resized"
 * suffix, and an alert is shown for three seconds.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class resize {
	public static void resize() throws Exception {
		// relation, byWidth, byHeight and proportional hold the values returned by FS.Lj and FS.I.
		// Each pass compares FS.L(relation) against them to choose how to compute the size.
		int i; Command x; int relation, proportional = 0, byWidth = 0, byHeight = 0;
		int nw = 0, nh = 0, widthField = 0, heightField = 0;
		String ext = new String(), size;
		int ratio, inverseRatio;
	    String foto;
	    Image i_toobig = Image.createImage(1, 1), i_done = Image.createImage(1, 1), ip, im;
	    
		Command cmd_ok = new Command("Ok", Command.OK, 1);
		Command cmd_exit = new Command("Kembali", Command.EXIT, 1);
		
		foto = filesystem.foldselect();
		
		Display.getDisplay(FW.fw).setCurrent(FW.F);
	    FW.CD = FW.F;
		
		ip = Lib_imloadjsr75.loadimage(foto);
		
		// Both ratios come from the original dimensions, so the derived side follows the source
		// aspect and never the other field's typed value.
		ratio = F.D(F.fI(ip.getWidth()), F.fI(ip.getHeight()));
		inverseRatio = F.D(F.fI(ip.getHeight()), F.fI(ip.getWidth()));
	
		FW.F.append("Ubah Ukuran Gambar:" + foto);
		
		relation = FS.Lj("Hubungan", Choice.EXCLUSIVE);
	 	byWidth = FS.I(relation, "Berhubungan dengan lebar");
	 	byHeight = FS.I(relation, "Berkaitan dengan ketinggian");
	 	proportional = FS.I(relation, "Proporsional");
	 	
	 	widthField = FS.Lj("Lebar", String.valueOf(ip.getWidth()), 4, TextField.NUMERIC);
	 	heightField = FS.Lj("Tinggi", String.valueOf(ip.getHeight()), 4, TextField.NUMERIC);
	 	
	 	FW.CD.addCommand(cmd_ok);
	 	FW.CD.addCommand(cmd_exit);
	 	
	 	Lib_ui.list_set_select_command(cmd_ok);
	 	do {
	    	 i = FS.L(relation);
	 		
	 		// Height follows the typed width through ratio. The next line does the same for width
	 		// through inverseRatio.
	 		if (i == byWidth) { nw = S.parseInt(FS.ja(widthField)); nh = F.tI(F.D(F.fI(S.parseInt(FS.ja(widthField))), ratio)); }
	 		if (i == byHeight) { nh = S.parseInt(FS.ja(heightField)); nw = F.tI(F.D(F.fI(S.parseInt(FS.ja(heightField))), inverseRatio)); }
	 		// Proportional takes both fields exactly as typed, with no link between them.
	 		if (i == proportional) { nw = S.parseInt(FS.ja(widthField)); nh = S.parseInt(FS.ja(heightField)); }
	 		// For example, nw 320 and nh 240 give the text "320x240".
	 		size = new String(""+nw)+String.valueOf('x');
	 		size += new String(""+nh);
	 		
	 		// show the resulting size for a moment
	 		i = FW.F.append(size);
	 		// The sleep also paces the loop. FW.LC is checked only once per pass, so OK or back
	 		// takes effect after the current size has been shown, and every pass recomputes from
	 		// the fields.
	 		Thread.currentThread().sleep(2000);
	    	FW.F.delete(i);
	    	
	    	x = FW.LC;
 	        FW.LC = null;
 		} while (!((x == cmd_ok) | (x == cmd_exit)));
	    FW.CD.removeCommand(cmd_ok);
	    FW.CD.removeCommand(cmd_exit);
	 	
	 	// Back skips everything below, and the method returns without writing a file.
	 	if (x == cmd_ok) {
	    	FW.F = new Form(new String());
	    	FW.F.setCommandListener(FW.fw);
	    	
	    	Display.getDisplay(FW.fw).setCurrent(FW.F);
	    	FW.CD = FW.F;
	    	
	    	FW.F.append("Mengubah Ukuran gambar");
	    	// Extensions are matched by exact lower-case text. Any other ending leaves ext empty,
	    	// and nothing is written.
	    	if (foto.substring(foto.length()-4, foto.length()).compareTo(".bmp") == 0) { ext = new String("bmp"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".gif") == 0) { ext = new String("gif"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".jpg") == 0) { ext = new String("jpg"); }
			// ".jpeg" is compared over five characters, and .jpg and .jpeg both map to jpg. Only
			// the jpg output cuts at the last '.', so "a.jpeg" becomes "a_resized.jpg"; the other
			// formats cut four characters.
			if (foto.substring(foto.length()-5, foto.length()).compareTo(".jpeg") == 0) { ext = new String("jpg"); }
			if (foto.substring(foto.length()-4, foto.length()).compareTo(".png") == 0) { ext = new String("png"); }
			if (ext.compareTo("jpg") == 0) { FW.F.append("Mengubah Ukuran gambar"); }
			
			// The resized image is drawn at the origin, and S.ii is given the same origin and the
			// size nw by nh.
			M.G.drawImage(Lib_canvas.resize_image(ip, nw, nh), 0, 0, Graphics.TOP | Graphics.LEFT);
	    	im = S.ii(0, 0, nw, nh);
	    	
	    	if (ext.compareTo("bmp") == 0) { 
	    		Lib_bmp.savebmp(im, foto.substring(0, foto.length()-4) + "_resized.bmp"); 
	    		FW.F = new Form(new String());
	    		FW.F.setCommandListener(FW.fw);
	    		
	    		Display.getDisplay(FW.fw).setCurrent(FW.F);
	    		FW.CD = FW.F;
	    		
	    		FW.A = new Alert("Selesai!", "Gambar tersebut!", i_done, AlertType.INFO);
	    		Display.getDisplay(FW.fw).setCurrent(FW.A);
	    		FW.CD = FW.A;
	    		FW.A.setCommandListener(FW.fw);
	    		
	    		// The sleep keeps the done alert on screen before the method returns.
	    		Thread.currentThread().sleep(3000); 
	    	}
	    	
			if (ext.compareTo("gif") == 0) { 
				// Lib_gif is opened with init(100), given im as its only frame, and written when
				// close is called.
				Lib_gif.init(100);
				Lib_gif.add_frame(im);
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
			
			if (ext.compareTo("jpg") == 0) { 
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
			
			if (ext.compareTo("png") == 0) { 
				// save_png returning 1 leads to the done alert. Any other value shows an error
				// alert that blames the image size.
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
