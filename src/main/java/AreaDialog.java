/*
 * Action listener that shows the area of the workspace's current selection in a message dialog, or
 * an error dialog when nothing is selected.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Show area of a shape */
public class AreaDialog extends JOptionPane implements ActionListener {
	WorkSpace workSpace;
	
	String prefix = "Area of selected shape = ";
	
	public AreaDialog(WorkSpace w) { workSpace = w; }
	public void actionPerformed(ActionEvent e) { 
		Shape s = workSpace.getSelection();
		// The selection is read on each click, and a null selection gets the error dialog instead
		// of a call to getArea.
		if (s != null) 
			JOptionPane.showMessageDialog(null, prefix + s.getArea());
		else
			JOptionPane.showMessageDialog(null, "No shape selected.", "", JOptionPane.ERROR_MESSAGE);
    }
}
