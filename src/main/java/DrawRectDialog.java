/*
 * Frame that reads a position, width and height and adds a black unfilled Rectangle built from
 * them to the workspace. Its own actionPerformed only shows the frame. The inner OK listener
 * parses the four fields and, only when all four give a value, adds the rectangle, selects it and
 * repaints the canvas. The frame is hidden afterwards either way, and since it is reused, its
 * fields keep their previous text.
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

public class DrawRectDialog extends JFrame
        implements ActionListener {
    private WorkSpace workSpace; // workspace which to add rectangle

    DrawingCanvas canvas; // canvas to repaint when shape is drawn

    JTextField xTextField = new JTextField(2);
    JTextField yTextField = new JTextField(2);
    JTextField widthTextField = new JTextField(2);
    JTextField heightTextField = new JTextField(2);
    JButton okButton = new JButton("OK");

    final int X_LOCATION = 50; // location of dialog in window

    final int Y_LOCATION = 75; // where to show the frame

    public DrawRectDialog(WorkSpace workSpace, DrawingCanvas canvas) {
        this.workSpace = workSpace;
        this.canvas = canvas;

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
        hbox.add(new JLabel("width:"));
        hbox.add(widthTextField);
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("height:"));
        hbox.add(heightTextField);
        vbox.add(hbox);

        vbox.add(okButton);

        setTitle("Draw Rectangle");
        setLocation(X_LOCATION, Y_LOCATION);
        add(vbox);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        setVisible(true);
    }

    public class OKButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Integer x, y, width, height;

            x = NumericInputParser.parse(xTextField.getText());
            y = NumericInputParser.parse(yTextField.getText());
            width = NumericInputParser.parse(widthTextField.getText());
            height = NumericInputParser.parse(heightTextField.getText());

            Shape shape;

            // A missing or unparsable value in any of the four fields drops the whole shape
            // without a message.
            if (x != null && y != null && width != null && height != null) {
                // The Rectangle constructor takes width and height before the position, the
                // reverse of the order of the fields on screen.
                workSpace.add(shape = new Rectangle(width.intValue(),
                        height.intValue(), new Point(x.intValue(),
                                                    y.intValue()), Color.BLACK,
                        false));
                // The new rectangle becomes the selection, so the area dialog reports on it next.
                workSpace.setSelection(shape);
                canvas.repaint();
            }
            setVisible(false);
        }
    }

    void p(String s) { System.out.println(s); } // useful for debugging
}
