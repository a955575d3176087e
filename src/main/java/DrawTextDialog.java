/*
 * Frame that places a string on the canvas at a typed position as a black unfilled Text shape. The
 * OK listener parses x and y and measures the string with the canvas font and render context to
 * get its box. It then converts the typed y into a top-down screen y before adding, selecting and
 * repainting. The frame hides whether or not the numbers parsed.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DrawTextDialog extends JFrame implements ActionListener {
    private WorkSpace workSpace;

    DrawingCanvas canvas; // canvas to repaint when shape is drawn

    JTextField xTextField = new JTextField(2);
    JTextField yTextField = new JTextField(2);
    JTextField textField = new JTextField(8);
    JButton okButton = new JButton("OK");

    final int X_LOCATION = 50; // location of dialog in window

    final int Y_LOCATION = 75; // where to show the frame

    public DrawTextDialog(WorkSpace workSpace, DrawingCanvas canvas) {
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
        vbox.add(textField);
        vbox.add(okButton);

        setTitle("Draw Text");
        setLocation(X_LOCATION, Y_LOCATION);
        add(vbox);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        setVisible(true);
    }

    public class OKButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Integer x, y;
            String t;

            x = NumericInputParser.parse(xTextField.getText());
            y = NumericInputParser.parse(yTextField.getText());
            // The text itself is not checked, so an empty string still yields a shape once x and y
            // parse.
            t = textField.getText();

            int x_fudge = 1;
            int y_fudge = -4; // there's probably a way to get these
                              // programmatically?. . .

            if (x != null && y != null) {
                // The measured bounds are cast to int, which drops fractions; a width of 42.8
                // becomes 42.
                int width = (int) (canvas.getFont().getStringBounds(t,
                        canvas.getGraphics2D().getFontRenderContext()).getWidth());
                int height = (int) (canvas.getFont().getStringBounds(t,
                        canvas.getGraphics2D().getFontRenderContext()).getHeight());

                Shape shape;
                // The y passed here flips the typed y from bottom-up to top-down and lifts the box
                // by its height. For example, a 400-high canvas with y 50 and height 15 gives 400
                // - 50 - 4 - 15 = 331.
                workSpace.add(shape = new Text(t,
                        width, height, x.intValue() + x_fudge,
                        canvas.getHeight() - y.intValue() + y_fudge - height,
                        Color.BLACK, false)
                );
                workSpace.setSelection(shape);
                canvas.repaint();
            }
            setVisible(false);
        }
    }

    void p(String s) {
        System.out.println(s);
    }
}
