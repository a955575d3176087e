/*
 * Frame that reads two endpoints and adds a black Line between them to the workspace. Its own
 * actionPerformed only shows the frame. The inner OK listener parses x1, y1, x2 and y2, and only
 * when every one parses does it add the line, select it and repaint the canvas. The frame is then
 * hidden, not disposed, so its fields keep their text for the next use.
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

public class DrawLineDialog extends JFrame
        implements ActionListener {
    private WorkSpace workSpace; // workspace to which to add the line

    DrawingCanvas canvas; // canvas to repaint when shape is drawn

    JTextField x1TextField = new JTextField(4);
    JTextField y1TextField = new JTextField(4);
    JTextField x2TextField = new JTextField(4);
    JTextField y2TextField = new JTextField(4);
    JButton okButton = new JButton("OK");

    final int X_LOCATION = 50; // location of dialog in window

    final int Y_LOCATION = 75; // where to show the frame

    public DrawLineDialog(WorkSpace workSpace, DrawingCanvas canvas) {
        this.workSpace = workSpace;
        this.canvas = canvas;

        okButton.addActionListener(new OKButtonListener());
        Box vbox = Box.createVerticalBox();

        Box hbox = Box.createHorizontalBox();
        hbox.add(new JLabel("x1:"));
        hbox.add(x1TextField);
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("y1:"));
        hbox.add(y1TextField);
        vbox.add(hbox);

        hbox = Box.createHorizontalBox();
        hbox.add(new JLabel("x2:"));
        hbox.add(x2TextField);
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("y2:"));
        hbox.add(y2TextField);
        vbox.add(hbox);

        vbox.add(okButton);

        setTitle("Draw Line");
        setLocation(X_LOCATION, Y_LOCATION);
        add(vbox);
        pack();
    }

    /**
     * Only shows the frame; the line itself is made by the OK listener.
     */
    public void actionPerformed(ActionEvent e) {
        setVisible(true);
    }

    public class OKButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Integer x1, y1, x2, y2;

            x1 = NumericInputParser.parse(x1TextField.getText());
            y1 = NumericInputParser.parse(y1TextField.getText());
            x2 = NumericInputParser.parse(x2TextField.getText());
            y2 = NumericInputParser.parse(y2TextField.getText());

            Shape shape;

            // Any coordinate that fails to parse leaves the workspace untouched; the dialog still
            // hides, and no error is shown.
            if (x1 != null && y1 != null && x2 != null && y2 != null) {
                workSpace.add(shape = new Line(new Point(x1.intValue(),
                        y1.intValue()), new Point(x2.intValue(),
                        y2.intValue()), Color.BLACK, false));
                // Selecting the line right away means selection-based actions, like the area
                // dialog, apply to it next.
                workSpace.setSelection(shape);
                canvas.repaint();
            }
            setVisible(false);
        }
    }

    void p(String s) { System.out.println(s); } // useful for debugging
}
