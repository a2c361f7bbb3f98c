/*
 * Builds an animated GIF from images the user picks one at a time, and splits an animated GIF into
 * single-frame GIF files. Both paths share the static frame and delay arrays, which are indexed
 * from 0 while the counter i counts frames from 1. new_ collects a quality, per-frame delays and
 * images, then feeds every frame to Lib_gif and writes anim.gif in the folder of the last picked
 * file. unpack reads frames from Lib_anigif3 and writes each one as its own GIF. Each dialog
 * blocks by polling and clearing FW.LC until an awaited command appears.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public class anim {
	public static Image []frame;public static int []delay;public static int add,finish,n,i,i2,m1;public static String foto; public static Command ok;public static String save;
	static{frame = new Image[99];M.IC[0] = 0;do { frame[M.IC[0]] = Image.createImage(1, 1);M.IC[0]++;
			if(M.IC[0] > 98){delay = new int[99];add = 0;n = 0;i = 0;i2 = 0;m1 = 0;finish = 0;foto = new String();save = new String();ok = new Command(new String(), 1, 1);break;}
		} while (M.IC[0] > 98  == false);}
/**
 * The save folder is rebuilt by putting '/' before every piece of foto split on '/', except the
 * last piece. If the pieces are e, pics and a.png, save becomes /e/pics, the file is written to
 * e/pics/anim.gif with the first character dropped, and the form shows /e/pics/anim.gif.
 */
public static void new_() throws Exception{
	int gifdelay, custdelay, quality, sel;Command backCommand, forAllCommand, choice;gifdelay = 0;quality = 0;ok = new Command("Ok", Command.OK, 1);backCommand = new Command("Kembali", Command.BACK, 1);
	FW.L = new List("Pilih Kualitas", Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD = FW.L;FW.L.setCommandListener(FW.fw);m1 = FW.L.append("100", null);FW.L.append("75", null);FW.L.append("50", null);FW.L.append("25", null);FW.CD.addCommand(ok);Lib_ui.list_set_select_command(ok);FW.CD.addCommand(backCommand);do { choice = FW.LC;FW.LC = null; } while ( ((choice == ok) | (choice == backCommand)) == false );
	// List index 0 to 3 maps to quality 100, 75, 50 and 25.
	FW.CD.removeCommand(ok);FW.CD.removeCommand(backCommand);if(choice == ok){sel = FW.L.getSelectedIndex();if(sel == 0)quality = 100;if(sel == 1)quality = 75;if(sel == 2)quality = 50;if(sel == 3)quality = 25;forAllCommand = new Command("Untuk semua", Command.BACK, 1);i = 0;
	do { foto = new String(filesystem.foldselect());
		// gifdelay stays 0 while a delay is asked for each frame, and it becomes -1 after for-all,
		// after which encoding uses delay[0] instead of delay[n - 1]. Choosing for-all on the
		// third frame with 200 sets delay[0] to 200, so every frame, the earlier ones too, gets
		// 200.
		Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;i = i + 1;if(gifdelay == 0){custdelay = FS.Lj("Berhenti sebentar", "100", 5, TextField.NUMERIC);FW.CD.addCommand(ok);FW.CD.addCommand(forAllCommand);Lib_ui.list_set_select_command(ok);do { choice = FW.LC;FW.LC = null; } while ( ((choice == ok) | (choice == forAllCommand)) == false );FW.CD.removeCommand(ok);FW.CD.removeCommand(forAllCommand);delay[i - 1] = S.parseInt(FS.ja(custdelay));
		// "for all": the first delay is used for every frame and no more delays are asked
		if(choice == forAllCommand){gifdelay = -1;delay[1 - 1] = S.parseInt(FS.ja(custdelay));}FW.F = new Form(new String());FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;}frame[i - 1] = Lib_imloadjsr75.loadimage(foto);FW.L = new List("Tambahkan Berikutnya?", Choice.IMPLICIT);Display.getDisplay(FW.fw).setCurrent(FW.L);FW.CD = FW.L;FW.L.setCommandListener(FW.fw);FW.L.append("Tambah Gambar lagi", null);finish = FW.L.append("Selesai animasi", null);FW.CD.addCommand(ok);Lib_ui.list_set_select_command(ok);do { choice = FW.LC;FW.LC = null; } while ( choice == ok  == false );FW.CD.removeCommand(ok);
	} while(FW.L.getSelectedIndex() == finish == false);
	// folder of the last picked file
	Lib_parse.line(foto, String.valueOf('/'));save = new String();i2 = 0;while (Lib_parse.len() - 2 >= i2) { save = new String(save + '/' + Lib_parse.get(i2));i2 = i2 + 1;}Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;m1 = FW.F.append("Membuat berlangsung ...");Lib_gif.init(quality);n = 1;while (i >= n) {if(gifdelay == -1){Lib_gif.set_delay( delay[ 1 - 1]);}if(gifdelay == 0){Lib_gif.set_delay( delay[n - 1]);}add = Lib_gif.add_frame( frame[n - 1]);n = n + 1;
	}finish = Lib_gif.close(save.substring(1, save.length()) + "/anim.gif");FW.F.delete(m1);m1 = FW.F.append("Animasi dibuat!");FW.F.append(save + "/anim.gif");FW.CD.addCommand(ok);Lib_ui.list_set_select_command(ok);
do { choice = FW.LC;FW.LC = null; } while ( choice == ok  == false );} }
/**
 * The scan ends when a frame's string form equals the first frame's, leaving i one past the last
 * distinct frame. If frames come as f1, f2, f3, f1, i ends at 4 and the loop writes 1.gif, 2.gif
 * and 3.gif at quality 100 in the source's folder. A later frame that matches the first also ends
 * the scan.
 */
public static void unpack() throws Exception {
	String first;Command choice;ok = new Command("Ok", Command.OK, 1);i = 1;foto = new String(filesystem.foldselect());FW.F = new Form(new String());FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;finish = FW.F.append("Membongkar berlangsung ...");n = Lib_anigif3.load_gif_fs("file://" + foto);frame[i - 1] = Lib_anigif3.get_frame();first = new String(Lib_imtostr.imagetostring(frame[i - 1]));
	// read frames until the first frame comes round again
	do { i = i + 1;frame[i - 1] = Lib_anigif3.get_frame();
	} while (Lib_imtostr.imagetostring(frame[i - 1]).compareTo(first) != 0);Lib_parse.line(foto, String.valueOf('/'));save = new String();i2 = 0;while (Lib_parse.len() - 2 >= i2) { save = new String(save + '/' + Lib_parse.get(i2));i2 = i2 + 1;}n = 1;while (i - 1 >= n) {Lib_gif.init(100);add = Lib_gif.add_frame(frame[n - 1]);finish = Lib_gif.close(save.substring(1, save.length()) + '/' + n + ".gif");n = n + 1;
}FW.F = new Form(new String());FW.F.setCommandListener(FW.fw);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD = FW.F;finish = FW.F.append("Membongkar animasi!");FW.CD.addCommand(ok);Lib_ui.list_set_select_command(ok);do { choice = FW.LC;FW.LC = null; } while ( choice == ok  == false );FW.CD.removeCommand(ok);
}
}
