/*
 * Action listener that pops up a message dialog with the workspace's total shape area, read again
 * from the workspace on each click.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Show area of all shapes */
public class AreaAllDialog extends JOptionPane implements ActionListener {
    WorkSpace workSpace;

    String prefix = "Total area of all shapes = ";

    public AreaAllDialog(WorkSpace w) { workSpace = w; }

    public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(null, prefix + workSpace.getAreaOfAllShapes());
    }
}
