/*
 * Shows an HTML file in a resizable, closable internal frame. The editor pane loads the page from
 * the file's URL. If loading throws an IOException, the pane shows a message naming the path
 * instead.
 */
package zaltetia.view;

import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

/**
 * Internal frame showing an HTML help file, read-only.
 */
public class ZaltetiaHelp extends JInternalFrame {

	protected JEditorPane helpPane;

	public ZaltetiaHelp(File helpFile) {
		super("Help: " + helpFile.getName(), 
		      true, //resizable
		      true); //closable
		helpPane = new JEditorPane();
		helpPane.setEditable(false);
		try {
			helpPane.setPage(helpFile.toURI().toURL());
		} catch (IOException e) {
			helpPane.setText("Help file not found: " + helpFile.getPath());
		}
		setContentPane(new JScrollPane(helpPane));
		setBounds(50, 50, 600, 450);
	}
}
