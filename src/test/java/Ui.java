import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program's own windows from a test: clicks, mouse events on the canvas, and the modal
 * boxes, which are opened on the event thread and found here while they show.
 */
public class Ui {
  static void onEdt(Runnable r) {
    try { SwingUtilities.invokeAndWait(r); }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  /** Shows the frame as Drawing.main does and waits for the canvas's first paint. */
  static DrawingFrame show(WorkSpace workSpace) {
    DrawingFrame[] f = new DrawingFrame[1];
    onEdt(() -> { f[0] = new DrawingFrame(workSpace); f[0].setVisible(true); });
    until(() -> f[0].canvas.getGraphics2D() != null);
    return f[0];
  }

  /** Clicks later on the event thread, so a modal box it opens does not block the test. */
  static void click(AbstractButton b) {
    SwingUtilities.invokeLater(b::doClick);
    onEdt(() -> {});
  }

  static JMenuItem item(DrawingFrame f, String menu, String text) {
    for (int i = 0; i < f.menuBar.getMenuCount(); i++) {
      JMenu m = f.menuBar.getMenu(i);
      if (m.getText().equals(menu))
        for (Component c : m.getMenuComponents())
          if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text))
            return (JMenuItem)c;
    }
    throw new AssertionError("no menu item " + menu + " > " + text);
  }

  /** Clicks a menu item; returns the showing window of the given class, if one is asked for. */
  static <T extends Window> T menu(DrawingFrame f, String menu, String text, Class<T> opens) {
    click(item(f, menu, text));
    return opens == null ? null : showing(opens, null);
  }

  /** The showing window of that class, holding a component of the given class if one is named. */
  static <T extends Window> T showing(Class<T> type, Class<? extends Component> holding) {
    Object[] found = new Object[1];
    until(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing() && (holding == null || find(w, holding, null) != null))
          found[0] = w;
      return found[0] != null;
    });
    return type.cast(found[0]);
  }

  static void type(JTextField field, String text) {
    onEdt(() -> field.setText(text));
  }

  /** The first component of that class inside the container; with a text, the button showing it. */
  static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k) && (text == null || text.equals(((AbstractButton)k).getText())))
        return type.cast(k);
      if (k instanceof Container) {
        T t = find((Container)k, type, text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Reads the text of the showing message box and closes it. */
  static String message() {
    JDialog box = showing(JDialog.class, JOptionPane.class);
    JOptionPane pane = find(box, JOptionPane.class, null);
    onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
    until(() -> !box.isShowing());
    return (String)pane.getMessage();
  }

  /** Sends a mouse event to the canvas at screen position x,y. */
  static void mouse(DrawingFrame f, int id, int x, int y, int button) {
    onEdt(() -> f.canvas.dispatchEvent(new MouseEvent(f.canvas, id, System.currentTimeMillis(),
        0, x, y, 1, false, button)));
  }

  /** The colour the canvas paints at screen position x,y, as 0xRRGGBB. */
  static int pixel(DrawingFrame f, int x, int y) {
    BufferedImage image = new BufferedImage(f.canvas.getWidth(), f.canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> f.canvas.paint(image.createGraphics()));
    return image.getRGB(x, y) & 0xffffff;
  }

  static void until(java.util.function.BooleanSupplier done) {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  static void disposeAll() {
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }
}
