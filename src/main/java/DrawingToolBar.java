/*
 * Builds the vertical tool palette of six icon toggle buttons that choose the canvas's active
 * mouse tool. The buttons share a ButtonGroup, so selecting one deselects the rest. Each button's
 * listener passes a fixed tool name to DrawingCanvas.setListener, which swaps in the matching
 * mouse adapter. Icons load as class-path resources while the fields are initialized, before the
 * constructor body runs.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

@SuppressWarnings("serial")
public class DrawingToolBar extends JPanel {
  JToolBar bar = new JToolBar(JToolBar.VERTICAL);
  ButtonGroup group = new ButtonGroup();
  /**
   * A missing image gives a null icon, which leaves that button without a picture instead of
   * failing construction.
   */
  JToggleButton
    selectButton = new JToggleButton(createImageIcon("images/select.jpg")),
    lineButton = new JToggleButton(createImageIcon("images/line.jpg")), 
    rectangleButton = new JToggleButton(createImageIcon("images/rectangle.jpg")),
    ellipseButton = new JToggleButton(createImageIcon("images/ellipse.jpg")),
    polygonButton = new JToggleButton(createImageIcon("images/polygon.jpg")),
    textButton = new JToggleButton(createImageIcon("images/text.jpg"));
  JButton tButton = new JButton("Selected Tool");
  DrawingCanvas canvas;
  
  public DrawingToolBar(DrawingCanvas c) {
    canvas = c;
    // Action commands name the tool, matching the strings the listeners below pass to the canvas.
    selectButton.setActionCommand("Select");
    selectButton.setAlignmentX(0.5f);
    lineButton.setActionCommand("Line");
    lineButton.setAlignmentX(0.5f);
    rectangleButton.setActionCommand("Rectangle");
    rectangleButton.setAlignmentX(0.5f);
    ellipseButton.setActionCommand("Ellipse");
    ellipseButton.setAlignmentX(0.5f);
    polygonButton.setActionCommand("Polygon");
    polygonButton.setAlignmentX(0.5f);
    textButton.setActionCommand("Text");
    textButton.setAlignmentX(0.5f);

    bar.add(selectButton);
    bar.add(lineButton);
    bar.add(rectangleButton);
    bar.add(ellipseButton);
    bar.add(polygonButton);
    bar.add(textButton);

    // The names passed are string literals, which Java interns, so they are the same objects as
    // the literals DrawingCanvas.setListener compares with ==.
    selectButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	canvas.setListener("Select");
      }
    });
    lineButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	canvas.setListener("Line");
      }
    });
    rectangleButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	canvas.setListener("Rectangle");
      }
    });
    ellipseButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	canvas.setListener("Ellipse");
      }
    });
    polygonButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	canvas.setListener("Polygon");
      }
    });
    textButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        canvas.setListener("Text");
      }
    });

    // Grouping makes the buttons mutually exclusive, matching the single active adapter on the
    // canvas.
    group.add(selectButton);
    group.add(lineButton);
    group.add(rectangleButton);
    group.add(ellipseButton);
    group.add(polygonButton);
    group.add(textButton);

    bar.setBackground(Color.WHITE);
    bar.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
    
    add(bar);
  }

  /**
   * Only requests focus for this panel and repaints it; the canvas tool is not changed here.
   */
  public void setTextTool() {
    requestFocus();
    repaint();
  }

  private ImageIcon createImageIcon(String path) {
    // A relative path is resolved against the Drawing class's package on the class path.
    URL imgURL = Drawing.class.getResource(path);
    if (imgURL != null) {
      return new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: " + path);
      return null;
    }
  }
    
  void p(String s) {
    System.out.println(s);
  }
}
