/*
 * Converts one picked image into BMP, GIF, JPEG or PNG and saves it beside the source, under the
 * source path with a new extension added. The format index read back through FS.L picks one of
 * four branches. GIF and JPEG first ask for a quality from a list, while BMP and PNG write at
 * once. Each branch shows an Alert with the result and sleeps 3 seconds, and the method ends by
 * showing a new empty Form so the caller's menu can take over. It relies on FW.F already holding a
 * Form when called.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class convert {

	public static void convert() throws Exception {
		Command backCommand, okCommand, choice;
		int format, i, quality, sel, saved;
		format = 0;
		i = 0;
		quality = 0;

		// The 1x1 images serve only as Alert icons.
		Image i_toobig = Image.createImage(1, 1);

		Image i_done = Image.createImage(1, 1);

		String foto =  new String();

	

		okCommand = new Command("Ok", Command.OK, 1);

		// Back is declared with type EXIT. Either Back or Ok ends the wait below, and only Ok
		// leads to a conversion.
		backCommand = new Command("Kembali", Command.EXIT, 1);

           	 foto = new String(filesystem.foldselect());

		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		FW.F.append("Convert Gambar: " + foto);

		// The four FS.I calls fix the order read back at FS.L: 0 is bmp, 1 is gif, 2 is jpg and 3
		// is png. The if-branches below must follow this order.
		format = FS.Lj("Konversi Ke", Choice.EXCLUSIVE);
			FS.I(format, "bmp");
		FS.I(format, "gif");
			FS.I(format, "jpg");
		FS.I(format, "png");

		FW.CD.addCommand(backCommand);

		FW.CD.addCommand(okCommand);

		Lib_ui.list_set_select_command(okCommand);

		do {
			choice = FW.LC;
			FW.LC = null;
		} while (((choice == okCommand) | (choice == backCommand)) == false);

		FW.CD.removeCommand(okCommand);

		FW.CD.removeCommand(backCommand);

		if (choice == okCommand) {

			i = FS.L(format);

			FW.F = new Form(new String());
			FW.F.setCommandListener(FW.fw);
			Display.getDisplay(FW.fw).setCurrent(FW.F);
			FW.CD = FW.F;

			// The image is loaded once here and reused by whichever branch runs; an index outside
			// 0 to 3 writes nothing.
			Image ip = Lib_imloadjsr75.loadimage(foto);

			// bmp, jpg and png append to the full path foto, gif to foto without its first character.
			// For foto = "/x/p.png" that gives "/x/p.png.bmp" but "x/p.png.gif".
			if (i == 0) {

				FW.F.append("Konversi Gambar ...");

				Lib_bmp.savebmp(ip, foto + "." + "" + "bmp" + "");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("Done!", "Gambar Dikonversi!", i_done, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				// The sleep holds this thread while the Alert is on screen. Without it, the Form
				// set at the end would replace the Alert at once.
				Thread.sleep(3000);

			}

			if (i == 1) {

				FW.L = new List("Pilih Kualitas", Choice.IMPLICIT);
				Display.getDisplay(FW.fw).setCurrent(FW.L);
				FW.CD = FW.L;
				FW.L.setCommandListener(FW.fw);
				FW.L.append("100", null);
				FW.L.append("75", null);
				FW.L.append("50", null);
				FW.L.append("25", null);
			
				FW.CD.addCommand(okCommand);
				Lib_ui.list_set_select_command(okCommand);
				do {
					choice = FW.LC;
					FW.LC = null;
				} while (choice == okCommand == false);

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				FW.F.append("Konversi gambar ...");

				FW.CD.removeCommand(okCommand);

				// The list can still be read after the Form replaces it on screen; index 0 to 3
				// gives quality 100, 75, 50 or 25.
				sel = FW.L.getSelectedIndex();
				if (sel == 0) 
					quality= 100;
				if (sel == 1) 
					quality=75;
				if (sel == 2) 
					quality=50;
				if (sel == 3) 
					quality=25;


				// A single frame at the chosen quality makes a still GIF.
				Lib_gif.init(quality);

				Lib_gif.add_frame(ip);

				Lib_gif.close(foto.substring(1, foto.length()) + "." + "" + "gif" + "" + "");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("Done!", "Gambar Dikonversi!", i_done, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				Thread.sleep(3000);

			}

			if (i == 2) {

					FW.L = new List("Pilih Kualitas", Choice.IMPLICIT);
				Display.getDisplay(FW.fw).setCurrent(FW.L);
				FW.CD = FW.L;
				FW.L.setCommandListener(FW.fw);
				FW.L.append("100", null);
				FW.L.append("75", null);
				FW.L.append("50", null);
				FW.L.append("25", null);
			
				FW.CD.addCommand(okCommand);
				Lib_ui.list_set_select_command(okCommand);
				do {
					choice = FW.LC;
					FW.LC = null;
				} while (choice == okCommand == false);


				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				FW.F.append("Konversi gambar ...");

				FW.CD.removeCommand(okCommand);

				sel = FW.L.getSelectedIndex();
				if (sel == 0) 
					quality = 100;
				if (sel == 1)
					quality = 75;
				if (sel == 2)
					quality = 50;
				if (sel == 3)
					quality = 25;


				// JPEG gets the same quality list as GIF, and the value goes straight to the
				// encoder.
				Lib_jpeg.saveimage(ip, quality, foto + "." + "" + "jpg" + "");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("Done!", "Gambar Dikonversi!", i_done, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				Thread.sleep(3000);

			}

			if (i == 3) {

				FW.F.append("Konversi Gambar ...");

				saved = Lib_png.save_png(ip, foto + "." + "" + "png" + "");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				// save_png reports success with 1; any other value shows the too-large error
				// instead of Done.
				if (saved == 1) {

					FW.A = new Alert("Done!", "Gambar Dikonversi!", i_done, AlertType.INFO);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);

				} else {

					FW.A = new Alert("Error!", "Tidak dapat menyimpan gambar! Mungkin ukuran gambar terlalu besar.", i_toobig, AlertType.ERROR);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);

				}

				Thread.sleep(3000);

			}

		}

		// Runs after every branch and after Back alike.
		FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
	}
}
