import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Test;

/**
 * One test a job of the drawing program, each driven through the frame as Drawing joins it.
 */
public class DrawingJobsTest {
  @After
  public void tearDown() { Ui.disposeAll(); }

  @Test
  public void startOpensTheWindowWithMenusToolsAndAnEmptyCanvas() {
    Drawing.main(new String[0]);
    DrawingFrame f = Ui.showing(DrawingFrame.class, null);
    assertEquals("Drawing", f.getTitle());
    JMenuBar bar = f.menuBar;
    String menus = "";
    for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText() + " ";
    assertEquals("File Edit Draw Fill View ", menus);
    Component[] tools = f.toolBar.bar.getComponents();
    assertEquals(6, tools.length);
    for (Component t : tools) {
      assertNotNull(((JToggleButton)t).getIcon());
      assertTrue(t.getHeight() >= 24);
    }
    assertEquals(0, f.canvas.getComponentCount());
    assertTrue(f.canvas.isShowing());
  }
}
