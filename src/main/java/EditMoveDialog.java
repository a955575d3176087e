/*
 * Provides a small window for moving the selected shape to typed coordinates. The menu action
 * captures the workspace's current selection and shows the window, or shows an error when nothing
 * is selected. The OK listener parses both fields, moves the captured shape and repaints, then
 * hides the window.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class EditMoveDialog extends JFrame implements ActionListener {
	private WorkSpace workSpace;
	DrawingCanvas canvas;
	JTextField xTextField = new JTextField(2);
	JTextField yTextField = new JTextField(2);
	JButton   okButton = new JButton("OK");
	final int X_LOCATION = 50;
	final int Y_LOCATION = 75;
	/**
	 * Captured when the window opens, so OK moves this shape even if the workspace selection
	 * changes in the meantime.
	 */
	Shape selection;

	public EditMoveDialog(WorkSpace workSpace, DrawingCanvas canvas) {
		this.workSpace = workSpace;
		this.canvas = canvas;
		okButton.addActionListener(new OKButtonListener());
		Box vbox = Box.createVerticalBox();
		Box hbox = Box.createHorizontalBox();
		hbox.add(new JLabel("x:"));
		hbox.add(xTextField);
		vbox.add(hbox);
		hbox = Box.createHorizontalBox();
		hbox.add(new JLabel("y:"));
		hbox.add(yTextField);
		vbox.add(hbox);
		vbox.add(okButton);
		setTitle("Enter a selection number");
		setLocation(X_LOCATION, Y_LOCATION);
		add(vbox);
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		selection = workSpace.getSelection();
		if (selection != null)
			setVisible(true);
		else {
			JOptionPane.showMessageDialog(null, "No shape selected.", "", JOptionPane.ERROR_MESSAGE);
        }
	}
	public class OKButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The shape moves only when neither parse returns null. The window hides either way,
			// and since the same instance is reused, the typed text stays for the next opening.
			Integer x = NumericInputParser.parse(xTextField.getText());
			Integer y = NumericInputParser.parse(yTextField.getText());
			if (x != null && y != null) {
				selection.move(new Point(x, y));
				canvas.repaint();
			}
			setVisible(false);
		}
	}
	void p(String s) {
		System.out.println(s);
	}
}
