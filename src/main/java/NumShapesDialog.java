/*
 * Each time its action fires, shows a message dialog with the workspace's current shape count, for
 * example "Number of shapes = 3".
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/*
Displays a dialog box summarizing number of shapes
*/
public class NumShapesDialog extends JOptionPane implements ActionListener
{
	WorkSpace workSpace;
	String prefix = "Number of shapes = ";

  public NumShapesDialog( WorkSpace workSpace)
  {
	  this.workSpace = workSpace;
  }

  public void actionPerformed(ActionEvent e)
  {
    showMessageDialog( null, prefix + workSpace.size()
    );
  }

}
