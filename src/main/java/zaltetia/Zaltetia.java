package zaltetia;

import zaltetia.utils.LoadingFrame;
import zaltetia.view.ZaltetiaData;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * Starts the program: a desktop holding the association frame, shown after a splash window.
 */
public class Zaltetia {

	public static void main(String[] args) {
		LoadingFrame splash = new LoadingFrame();
		splash.setProgress("Loading the desktop...");
		JFrame frame = new JFrame("Zaltetia");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JDesktopPane desktop = new JDesktopPane();
		frame.setContentPane(desktop);
		splash.setProgress("Loading the association frame...");
		// The association frame gets the desktop it is placed in.
		desktop.add(new ZaltetiaData(desktop));
		frame.setSize(1000, 700);
		frame.setVisible(true);
		// The splash closes only after the frame is visible, so one window is always on screen.
		splash.dispose();
	}
}
