/*
 * Assembles the drawing window: a canvas, a vertical tool bar beside it and a menu bar above, with
 * each menu item wired to a dialog or listener. Those handlers read or change the shared WorkSpace
 * and then repaint the canvas, which redraws from the workspace. The constructor builds the canvas
 * first because the tool bar and every menu handler receive the canvas reference when they are
 * created. The layout is a vertical box holding the menu row over a horizontal box of tool bar and
 * canvas.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

@SuppressWarnings("serial")
public class DrawingFrame extends JFrame {
  DrawingCanvas canvas;
  DrawingToolBar toolBar;
  JMenuBar menuBar = new JMenuBar();
  JMenu fileMenu = new JMenu("File");
  JMenu editMenu = new JMenu("Edit");
  JMenu drawMenu = new JMenu("Draw");
  JMenu fillMenu = new JMenu("Fill");
  JMenu viewMenu = new JMenu("View");
    
  FileSaveDialog fileSaveDialog;
  FileOpenDialog fileOpenDialog;
  EditSelectDialog editSelectDialog;
  EditMoveDialog editMoveDialog;
  
  Box tools;
  int n;
  Box hbox = Box.createHorizontalBox();
  Box vbox = Box.createVerticalBox();  

  private WorkSpace workSpace;

  public DrawingFrame(WorkSpace workSpace) {
    this.workSpace = workSpace;
    // Order matters: createTools and createMenuBar pass canvas to their components, which would
    // receive null if the canvas were built later.
    createCanvas();
    createTools();
    createMenuBar();

    JPanel c = new JPanel(); // placeholder for canvas to line things up
    c.add(canvas);
    // The canvas panel follows the tool bar in the same horizontal box, so it sits to the bar's
    // right.
    tools.add(c);

    // A 4 pixel gap at the top of the window, above the menu row.
    vbox.add(Box.createVerticalStrut(4));


    JPanel p = new JPanel();
    p.add(hbox);
    p.setBackground(Color.WHITE);
    vbox.add(hbox);
    vbox.add(tools);
    
    // Both rows use left alignment so the menu row and the tools share the same edge inside the
    // vertical box.
    hbox.setAlignmentX(0f);
    tools.setAlignmentX(0f);
    
    add(vbox);

    // Sizes the window from its components' preferred sizes, including the canvas's 600 by 600.
    pack();
    setTitle("Drawing");
  }

  private void createMenuBar() {
    // hbox2 holds only a 60 pixel strut, which shifts the menu bar right; hbox3 holds the bar
    // followed by a 375 pixel strut.
    Box hbox2 = Box.createHorizontalBox();
    Box hbox3 = Box.createHorizontalBox();
    
    JPanel panel = new JPanel(); // container
    
    hbox2.add(Box.createHorizontalStrut(60));
    panel.add(hbox2);
    panel.add(hbox3);
    
    menuBar.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));  
    
    // Menus appear on the bar in the order these calls add them.
    createFileMenu();
    createEditMenu();
    createDrawMenu();
    createFillMenu();
    createViewMenu();
    
    hbox3.add(menuBar);
    hbox3.add(Box.createHorizontalStrut(375));
    
    hbox.add(panel);
  }
    
  private void createFileMenu() {
    menuBar.add(fileMenu);
    // Each handler object is built once here and reused every time its item fires.
    fileMenu.add(new JMenuItem("Save ...")).addActionListener(new FileSaveDialog(workSpace, canvas));
    fileMenu.add(new JMenuItem("Open ...")).addActionListener(new FileOpenDialog(workSpace, canvas));
    fileMenu.add(new JMenuItem("Exit")).addActionListener(createFileExitListener());
  }
  private ActionListener createFileExitListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Ends the JVM right away with status 0.
        System.exit(0);
      }
    };
  }
    
  private void createEditMenu() {
    menuBar.add(editMenu);
    editMenu.add(new JMenuItem("Select ...")).addActionListener(new EditSelectDialog(workSpace, canvas));
    editMenu.add(new JMenuItem("Move ...")).addActionListener(new EditMoveDialog(workSpace, canvas));
    editMenu.add(new JMenuItem("Delete")).addActionListener(new DeleteButtonListener());
    editMenu.add(new JMenuItem("Delete All")).addActionListener(new DeleteAllButtonListener());
    editMenu.add(new JSeparator());
    editMenu.add(new JMenuItem("Move Forward")).addActionListener(createEditMoveForwardListener());
    editMenu.add(new JMenuItem("Move Backward")).addActionListener(createEditMoveBackwardListener());
    editMenu.add(new JMenuItem("Move to Front")).addActionListener(createEditMoveToFrontListener());
    editMenu.add(new JMenuItem("Move to Back")).addActionListener(createEditMoveToBackListener());
  }
  /**
   * Reordering changes paint order, because the canvas draws shapes by index; the repaint shows
   * the new stacking. The three listeners below follow the same pattern.
   */
  private ActionListener createEditMoveForwardListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        workSpace.moveForward();
        canvas.repaint();
      }
    };
  }
  private ActionListener createEditMoveBackwardListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        workSpace.moveBackward();
        canvas.repaint();
      }
    };
  }
  private ActionListener createEditMoveToFrontListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        workSpace.moveToFront();
        canvas.repaint();
      }
    };
  }
  private ActionListener createEditMoveToBackListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        workSpace.moveToBack();
        canvas.repaint();
      }
    };
  }
  
  private void createDrawMenu() {
    menuBar.add(drawMenu);
    // Each draw dialog gets the workspace to add to and the canvas to repaint.
    drawMenu.add(new JMenuItem("Line ...")).addActionListener(new DrawLineDialog(workSpace, canvas));
    drawMenu.add(new JMenuItem("Rect ...")).addActionListener(new DrawRectDialog(workSpace, canvas));
    drawMenu.add(new JMenuItem("Ellipse ...")).addActionListener(new DrawEllipseDialog(workSpace, canvas));
    drawMenu.add(new JMenuItem("Polygon ...")).addActionListener(new DrawPolygonDialog(workSpace, canvas));
    drawMenu.add(new JMenuItem("Text ...")).addActionListener(new DrawTextDialog(workSpace, canvas));
  }
  
  private void createFillMenu() {
    menuBar.add(fillMenu);
    fillMenu.add(new JMenuItem("On/Off")).addActionListener(new FillOnOffButtonListener());
    fillMenu.add(new JMenuItem("Color ...")).addActionListener(new ColorButtonListener());
  }
  
  private void createViewMenu() {
    menuBar.add(viewMenu);
    // These View handlers are given only the workspace, with no canvas reference.
    viewMenu.add(new JMenuItem("Area")).addActionListener(new AreaDialog(workSpace));
    viewMenu.add(new JMenuItem("Area of All")).addActionListener(new AreaAllDialog(workSpace));
    viewMenu.add(new JMenuItem("Number of Shapes")).addActionListener(new NumShapesDialog(workSpace));
  }
  
  private void createTools() {
    tools = Box.createHorizontalBox();
    
    // Needs the canvas to exist already, since the tool bar keeps it to switch tools.
    toolBar = new DrawingToolBar(canvas);
    tools.add(toolBar);
    toolBar.setAlignmentX(0.5f);
    toolBar.setAlignmentY(0.5f);
    // Caps the bar's width at its current width while allowing up to 10000 pixels of height within
    // the box.
    toolBar.setMaximumSize(new Dimension(toolBar.getWidth(), 10000));
  }
  
  private void createCanvas() {
    canvas = new DrawingCanvas(workSpace);
    // This preferred size drives the frame's size when pack runs.
    canvas.setPreferredSize(new Dimension(600,600));
    canvas.setBackground(Color.WHITE);
    canvas.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
    canvas.setLayout(null);
 }


  /**
   * Toggles fill on the selected shape. With no selection it shows an error and changes nothing.
   */
  private class FillOnOffButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Shape shape = workSpace.getSelection();
      if (shape == null) {
        JOptionPane.showMessageDialog(null, "No shape selected.", "", JOptionPane.ERROR_MESSAGE);
        return;
      }
      if (shape.getFilled())
        shape.setFilled(false);
      else
        shape.setFilled(true);
      canvas.repaint();
    }
  }
  private class ColorButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Shape shape = workSpace.getSelection();
      if (shape == null) {
        JOptionPane.showMessageDialog(null, "No shape selected.", "", JOptionPane.ERROR_MESSAGE);
        return;
      }
      // getFrame supplies the window as the dialog's parent, because this inside the inner class
      // is the listener, not the frame. The chooser always opens on black, not on the shape's
      // current color.
      Color color = JColorChooser.showDialog(getFrame(), "Select Shape Color", Color.BLACK);
      // a cancelled chooser returns null; keep the current color then
      if (color != null)
        shape.setColor(color);
      canvas.repaint();
    }
  }
  
  private class DeleteButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Removal is left to the workspace; the repaint then makes the canvas match it.
      workSpace.remove();
      canvas.repaint();
    }
  }
  private class DeleteAllButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      workSpace.removeAll();
      canvas.repaint();
    }
  }

    
  
  private Box.Filler createRigidSpace() {
    Dimension minSize = new Dimension(0,0);
    Dimension prefSize = new Dimension(0,0);
    Dimension maxSize = new Dimension(0,0);
    
    return new Box.Filler(minSize, prefSize, maxSize);
  }
  
  /**
   * Lets inner classes pass the enclosing frame where a component is needed.
   */
  public DrawingFrame getFrame() {
    return this;
  }
  
  public DrawingToolBar getToolBar() {
    return toolBar;
  }
}
