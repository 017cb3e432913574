/*
 * Shows an undecorated splash window, centered on the screen, with an image above a status label.
 * The constructor builds the window and makes it visible at once, and setProgress later replaces
 * the status text.
 */
package zaltetia.utils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class LoadingFrame extends JFrame
{
	private final JLabel back = new JLabel();
	private final ImageIcon picture;
	private final JLabel text;
	
	public LoadingFrame()
	{

		  super("Zaltetia");
		  Container c = getContentPane();
		text = new JLabel();
				  c.setLayout(new BorderLayout());
		   // The image path is relative, so it is resolved against the working directory.
		   picture = new ImageIcon("eye.jpg");
		   back.setIcon(picture);
		   c.add(back, BorderLayout.CENTER);
		 
		   c.add(text, BorderLayout.SOUTH);
		   text.setHorizontalAlignment(JLabel.CENTER);
		   text.setText("zaltetia.splash.loading");
		   
		   // Must come before pack, which makes the frame displayable, after which Swing rejects
		   // this call.
		   this.setUndecorated(true);
		   
		   Toolkit tool = Toolkit.getDefaultToolkit();  
		   
		   this.pack();
		   
		   this.setResizable(false);
		   
		   
		   // Center the splash window on the screen
		   Dimension screenDim = tool.getScreenSize();
		   // pack has already run, so this is the real size; for example, a 1920-pixel-wide screen
		   // and a 400-pixel frame give x = 960 - 200 = 760.
		   Dimension frameDim = this.getSize();
		    int x = (int)((screenDim.getWidth()/2)-(frameDim.getWidth()/2)),
		    y = (int)((screenDim.getHeight()/2)-(frameDim.getHeight()/2));
			this.setLocation(x,y);
			
		       this.setVisible(true);

		}
	
	public void setProgress(String loading)
	{
		text.setText(loading);
	}
	

	
	
}
