/*
 * Frame for entering any number of polygon vertices and adding them as a black unfilled
 * ConvexPolygon. Each vertex is a row box inside xyBox, starting with five rows, and the plus and
 * minus buttons append or drop the last row and repack the frame. On OK the listener walks the
 * rows in order and reads each row's two text fields by position. It adds the polygon only when
 * every row parses and at least one row exists, then selects it and repaints.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DrawPolygonDialog extends JFrame implements ActionListener {
    WorkSpace workSpace;

    DrawingCanvas canvas; // canvas to repaint when shape is drawn

    Box xyBox = Box.createVerticalBox();

    JButton okButton = new JButton("OK");

    final int X_LOCATION = 50; // where to show the frame

    final int Y_LOCATION = 75;

    public DrawPolygonDialog(WorkSpace workSpace, DrawingCanvas canvas) {
        this.workSpace = workSpace;
        this.canvas = canvas;

        okButton.addActionListener(new OKButtonListener());

        xyBox.add(createXYBox("1"));
        xyBox.add(createXYBox("2"));
        xyBox.add(createXYBox("3"));
        xyBox.add(createXYBox("4"));
        xyBox.add(createXYBox("5"));

        Box vbox = Box.createVerticalBox();
        vbox.add(xyBox);
        vbox.add(createPlusMinusButtons());
        okButton.setAlignmentX(0.5f);
        vbox.add(okButton);

        setTitle("Draw Polygon");
        setLocation(X_LOCATION, Y_LOCATION);
        add(vbox);
        pack();
    }

    /**
     * The row layout is fixed as label, x field, spacer, label, y field, so the x and y fields sit
     * at child indexes 1 and 4. The OK listener depends on those positions, and reordering the
     * children here breaks its parsing.
     */
    Box createXYBox(String i) {
        Box hbox = Box.createHorizontalBox();
        hbox.add(new JLabel("x" + i + ":"));
        hbox.add(new JTextField(4));
        hbox.add(new JLabel("   "));
        hbox.add(new JLabel("y" + i + ":"));
        hbox.add(new JTextField(4));
        return hbox;
    }

    Box createPlusMinusButtons() {
        Box hbox = Box.createHorizontalBox();
        JButton but;
        hbox.add(but = new JButton("+"));
        but.addActionListener(createPlusButtonListener());
        hbox.add(new JLabel("  "));
        hbox.add(but = new JButton("-"));
        but.addActionListener(createMinusButtonListener());
        return hbox;
    }

    private ActionListener createPlusButtonListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // New rows are numbered from the current row count, so with five rows the next is
                // labelled x6 and y6, which keeps labels consecutive after removals.
                xyBox.add(createXYBox(
                        Integer.toString(xyBox.getComponentCount() + 1)));
                // Repacking resizes the frame to fit the new number of rows; getFrame supplies the
                // outer frame from inside the anonymous class.
                DrawPolygonDialog.this.getFrame().pack();
            }
        };
    }

    private ActionListener createMinusButtonListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The guard makes minus do nothing once every row is gone.
                if (xyBox.getComponentCount() > 0)
                    xyBox.remove(xyBox.getComponentCount() - 1);
                DrawPolygonDialog.this.getFrame().pack();
            }
        };
    }

    public void actionPerformed(ActionEvent e) {
        setVisible(true);
    }

    public class OKButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Integer x, y;
            int n = xyBox.getComponentCount();
            Point[] vertices = new Point[n];
            boolean error = false;
            Shape shape;

            // Every row is still read after a bad one; the error flag only decides afterwards
            // whether the polygon is built.
            for (int i = 0; i < n; i++) {
                x = NumericInputParser.parse(((JTextField) (((Container) xyBox.getComponent(i)).getComponent(1))).getText());
                y = NumericInputParser.parse(((JTextField) (((Container) xyBox.getComponent(i)).getComponent(4))).getText());
                if (x != null && y != null) {
                    vertices[i] = new Point(x.intValue(), y.intValue());
                } else
                    error = true;
            }

            if (!error && n > 0) {
                workSpace.add(
                    shape = new ConvexPolygon(vertices, Color.BLACK, false));
                workSpace.setSelection(shape);
                canvas.repaint();
            }

            setVisible(false);
        }
    }

    JFrame getFrame() {
        return this;
    }
}
