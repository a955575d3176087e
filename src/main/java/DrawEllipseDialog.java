/*
 * Frame that collects a position and major and minor axis lengths, then adds a black unfilled
 * Ellipse to the workspace. Its own actionPerformed only shows the frame. The inner OK listener
 * parses the four fields; when all of them parse, it adds the shape, makes it the selection and
 * repaints the canvas. The frame is hidden but not rebuilt, so the fields keep their last text
 * when it is shown again.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DrawEllipseDialog extends JFrame
        implements ActionListener {
    private WorkSpace workSpace; // workspace to which to add ellipse

    DrawingCanvas canvas; // canvas to repaint when shape is drawn

    JTextField xTextField = new JTextField(2);
    JTextField yTextField = new JTextField(2);
    JTextField majorTextField = new JTextField(2);
    JTextField minorTextField = new JTextField(2);
    JButton okButton = new JButton("OK");

    final int X_LOCATION = 50; // location of dialog in window

    final int Y_LOCATION = 75; // where to show the frame

    public DrawEllipseDialog(WorkSpace workSpace, DrawingCanvas canvas) {
        this.workSpace = workSpace;
        this.canvas = canvas;

        // The OK listener is an inner class so it can read this frame's text fields, workspace and
        // canvas directly.
        okButton.addActionListener(new OKButtonListener());
        Box vbox = Box.createVerticalBox();

        Box hbox = Box.createHorizontalBox();
        hbox.add(new JLabel("x:"));
        hbox.add(xTextField);
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("y:"));
        hbox.add(yTextField);
        vbox.add(hbox);

        hbox = Box.createHorizontalBox();
        hbox.add(new JLabel("major:"));
        hbox.add(majorTextField);
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("minor:"));
        hbox.add(minorTextField);
        vbox.add(hbox);

        vbox.add(okButton);

        setTitle("Draw Ellipse");
        setLocation(X_LOCATION, Y_LOCATION);
        add(vbox);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        setVisible(true);
    }

    public class OKButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Integer x, y, major, minor;

            x = NumericInputParser.parse(xTextField.getText());
            y = NumericInputParser.parse(yTextField.getText());
            major = NumericInputParser.parse(majorTextField.getText());
            minor = NumericInputParser.parse(minorTextField.getText());

            Shape shape;

            // A null from any parse skips the shape entirely, and the frame still hides below, so
            // bad input is dropped without a message.
            if (x != null && y != null && major != null && minor != null) {
                workSpace.add(
                    shape = new Ellipse(major.intValue(), minor.intValue(), new Point(x.intValue(), y.intValue()),
                                        Color.BLACK, false));
                // The new ellipse becomes the workspace selection, so selection-based actions such
                // as the area dialog act on it next.
                workSpace.setSelection(shape);
                canvas.repaint();
            }
            setVisible(false);
        }
    }

    void p(String s) { System.out.println(s); } // useful for debugging
}
