/*
 * Lets the user pick a shape by its one-based position in the workspace. The menu action only
 * shows the window. OK parses the typed number against the current shape count, selects the
 * matching zero-based index and repaints so the canvas shows the change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class EditSelectDialog extends JFrame implements ActionListener {
	private WorkSpace workSpace;
	DrawingCanvas canvas;
	JTextField textField = new JTextField(2);
	JButton   okButton = new JButton("OK");
	final int X_LOCATION = 50;
	final int Y_LOCATION = 75;

	public EditSelectDialog(WorkSpace workSpace, DrawingCanvas canvas) {
		this.workSpace = workSpace;
		this.canvas = canvas;
		okButton.addActionListener(new OKButtonListener());
		Box vbox = Box.createVerticalBox();
		Box hbox = Box.createHorizontalBox();
		hbox.add(new JLabel("Selection Number:"));
		hbox.add(textField);
		vbox.add(hbox);
		vbox.add(okButton);
		setTitle("Enter a selection number");
		setLocation(X_LOCATION, Y_LOCATION);
		add(vbox);
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		setVisible(true);
	}
	public class OKButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The upper bound is read when OK is pressed, so it counts shapes added while the
			// window was open. With 5 shapes, typing 3 is accepted and selects index 2.
			Integer i = NumericInputParser.parseInRange(textField.getText(), 1, workSpace.size());
			if (i != null) {
				workSpace.setSelection(i-1);
				canvas.repaint();
			}
			setVisible(false);
		}
	}
}
