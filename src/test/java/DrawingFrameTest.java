/*
 * Drives the whole drawing program through its Swing frame, with a DrawingFrame shown over the
 * test's own WorkSpace so each user action can be checked against the shapes it leaves there. Menu
 * items, tool buttons and dialogs are clicked through Ui, mouse events go straight to the canvas
 * in screen coordinates, and message, colour and file boxes are read or answered while they show.
 * Shapes are given in y-up terms, so on the 600-pixel canvas a y becomes screen y 600 minus y.
 * Each test gets fresh fields, and tearDown disposes every window so the next test starts with
 * none showing.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Test;

/**
 * One test for each thing a user does in the drawing program, each driven through the frame as
 * Drawing builds it.
 */
public class DrawingFrameTest {
  /**
   * JUnit builds a new instance for each test, so every test starts from an empty workspace that
   * both the frame and the assertions read.
   */
  WorkSpace ws = new WorkSpace();
  /**
   * 5 by 4, so its area is the 20 the area tests expect.
   */
  Rectangle rect = new Rectangle(5, 4, new Point(10, 10), Color.BLACK, false);
  /**
   * The line the Line dialog test types in by its four numbers.
   */
  Line line = new Line(new Point(100, 100), new Point(400, 300), Color.BLACK, false);
  /**
   * A third shape, so the delete and stacking tests have one in the middle.
   */
  Line other = new Line(new Point(0, 0), new Point(1, 1), Color.BLACK, false);

  /**
   * Keeps a dialog or message box left open by a failed test from being found by the next one.
   */
  @After
  public void tearDown() { Ui.disposeAll(); }

  /** Shows the frame over ws holding the given shapes, the last of them selected. */
  DrawingFrame show(Shape... shapes) {
    // Shapes are added and the last selected before the frame is built; with no shapes nothing is
    // selected.
    for (Shape s : shapes) ws.add(s);
    if (shapes.length > 0) ws.setSelection(shapes[shapes.length-1]);
    return Ui.show(ws);
  }

  /**
   * Takes alternating field and text pairs, types each, then clicks OK; an odd count would index
   * past the end of the array.
   */
  void ok(JButton ok, Object... fieldsAndTexts) {
    for (int i = 0; i < fieldsAndTexts.length; i += 2)
      Ui.type((JTextField)fieldsAndTexts[i], (String)fieldsAndTexts[i+1]);
    Ui.click(ok);
  }

  /**
   * A left-button press at screen x,y on the canvas.
   */
  void press(DrawingFrame f, int x, int y) { Ui.mouse(f, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1); }

  /** Picks the tool, then presses, drags and releases at the three screen points given. */
  void dragWith(DrawingFrame f, JToggleButton tool, int... xy) {
    Ui.click(tool);
    press(f, xy[0], xy[1]);
    // In the tool tests below, the shape depends only on the press and release points; the drag
    // point between them plays no part.
    Ui.mouse(f, MouseEvent.MOUSE_DRAGGED, xy[2], xy[3], MouseEvent.BUTTON1);
    Ui.mouse(f, MouseEvent.MOUSE_RELEASED, xy[4], xy[5], MouseEvent.BUTTON1);
  }

  /**
   * Checks that ws holds just one shape equal to expected, and that it is selected both by the
   * workspace and by its own flag.
   */
  void assertOnlySelected(Shape expected) {
    assertEquals(1, ws.size());
    assertEquals(expected, ws.get(0));
    assertSame(ws.get(0), ws.getSelection());
    assertTrue(ws.get(0).selected);
  }

  @Test
  public void startOpensTheWindowWithMenusToolsAndAnEmptyCanvas() {
    // Starts the program as a user would, then waits for its own frame rather than building one
    // over ws.
    Drawing.main(new String[0]);
    DrawingFrame f = Ui.showing(DrawingFrame.class, null);
    assertEquals("Drawing", f.getTitle());
    JMenuBar bar = f.menuBar;
    String menus = "";
    for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText() + " ";
    // Each title is followed by a space, hence the trailing space in the expected string.
    assertEquals("File Edit Draw Fill View ", menus);
    Component[] tools = f.toolBar.bar.getComponents();
    // Six tool buttons, each an icon at least 24 pixels high.
    assertEquals(6, tools.length);
    for (Component t : tools) {
      assertNotNull(((JToggleButton)t).getIcon());
      assertTrue(t.getHeight() >= 24);
    }
    // An empty canvas has no child components; the text tool adds its field here.
    assertEquals(0, f.canvas.getComponentCount());
    // The other tests' y flips rely on this height of 600.
    assertEquals(600, f.canvas.getHeight());
  }

  @Test
  public void drawLineByNumbersAddsSelectsAndPaintsItButRejectsANonNumber() {
    DrawingFrame f = show();
    DrawLineDialog d = Ui.menu(f, "Draw", "Line ...", DrawLineDialog.class);
    ok(d.okButton, d.x1TextField, "100", d.y1TextField, "100", d.x2TextField, "400", d.y2TextField, "300");
    assertOnlySelected(line);
    assertFalse(d.isVisible());
    // the middle of the line, (250,200) with y up, is painted at screen y 400
    assertNotEquals(0xffffff, Ui.pixel(f, 250, 400));

    // The menu's return is ignored and d's fields are used again, so this expects the same dialog
    // object to be shown a second time.
    Ui.menu(f, "Draw", "Line ...", DrawLineDialog.class);
    // Only the first field is set; 1o0 is not a number, so the error box appears and no second
    // line is added.
    ok(d.okButton, d.x1TextField, "1o0");
    assertEquals("Illegal input value", Ui.message());
    // Once the box is closed the dialog is expected to close as well, leaving the one line from
    // before.
    Ui.until(() -> !d.isVisible());
    assertEquals(1, ws.size());
  }

  @Test
  public void drawRectByNumbers() {
    DrawRectDialog d = Ui.menu(show(), "Draw", "Rect ...", DrawRectDialog.class);
    ok(d.okButton, d.xTextField, "10", d.yTextField, "10", d.widthTextField, "5", d.heightTextField, "4");
    assertOnlySelected(rect);
  }

  @Test
  public void drawEllipseByNumbers() {
    DrawEllipseDialog d = Ui.menu(show(), "Draw", "Ellipse ...", DrawEllipseDialog.class);
    ok(d.okButton, d.xTextField, "100", d.yTextField, "120", d.majorTextField, "30", d.minorTextField, "20");
    assertOnlySelected(new Ellipse(30, 20, new Point(100, 120), Color.BLACK, false));
  }

  @Test
  public void drawPolygonByNumbersWithRowsAddedAndDropped() {
    DrawPolygonDialog d = Ui.menu(show(), "Draw", "Polygon ...", DrawPolygonDialog.class);
    Ui.click((JButton)Ui.find(d, JButton.class, "+"));
    for (int i = 0; i < 3; i++) Ui.click((JButton)Ui.find(d, JButton.class, "-"));
    // One + and three - must leave exactly the three rows the triangle needs.
    assertEquals(3, d.xyBox.getComponentCount());
    String[] xy = { "10", "10", "100", "10", "50", "80" };
    for (int i = 0; i < 3; i++) {
      Container row = (Container)d.xyBox.getComponent(i);
      // In each row the test takes component 1 as the x field and component 4 as the y field.
      Ui.type((JTextField)row.getComponent(1), xy[2*i]);
      Ui.type((JTextField)row.getComponent(4), xy[2*i+1]);
    }
    Ui.click(d.okButton);
    assertOnlySelected(new ConvexPolygon(new Point[] { new Point(10, 10), new Point(100, 10), new Point(50, 80) },
        Color.BLACK, false));
  }

  @Test
  public void drawTextByNumbersSizedFromTheCanvasFont() {
    DrawingFrame f = show();
    DrawTextDialog d = Ui.menu(f, "Draw", "Text ...", DrawTextDialog.class);
    ok(d.okButton, d.xTextField, "50", d.yTextField, "100", d.textField, "Hello");
    Text t = (Text)ws.get(0);
    assertOnlySelected(t);
    assertEquals("Hello", t.s);
    // Width and height follow the canvas font, within 2 pixels.
    assertEquals(f.canvas.getFontMetrics(f.canvas.getFont()).stringWidth("Hello"), t.width, 2);
    assertEquals(f.canvas.getFontMetrics(f.canvas.getFont()).getHeight(), t.height, 2);
    assertEquals(51, t.x);
    // Text keeps screen terms: x is one past the typed 50, and y is screen 500 (600 minus 100)
    // less 4 and the text's height.
    assertEquals(600 - 100 - 4 - t.height, t.y);
  }

  @Test
  public void lineToolDrawsFromPressToRelease() {
    DrawingFrame f = show();
    // Press at screen (100,500) and release at (300,400) become y-up (100,100) and (300,200).
    dragWith(f, f.toolBar.lineButton, 100, 500, 200, 450, 300, 400);
    assertOnlySelected(new Line(new Point(100, 100), new Point(300, 200), Color.BLACK, false));
  }

  @Test
  public void rectangleToolSpansTheDrag() {
    DrawingFrame f = show();
    // Press (100,100) to release (200,250) spans 100 by 150, and the top edge at screen y 100
    // becomes y-up 500.
    dragWith(f, f.toolBar.rectangleButton, 100, 100, 150, 200, 200, 250);
    assertOnlySelected(new Rectangle(100, 150, new Point(100, 500), Color.BLACK, false));
  }

  @Test
  public void ellipseToolFillsTheDraggedBox() {
    DrawingFrame f = show();
    // The box from (100,100) to (200,160) is 100 by 60, giving half-axes 50 and 30 about screen
    // centre (150,130), which is y-up (150,470).
    dragWith(f, f.toolBar.ellipseButton, 100, 100, 150, 120, 200, 160);
    assertOnlySelected(new Ellipse(50, 30, new Point(150, 470), Color.BLACK, false));
  }

  @Test
  public void polygonToolAddsAVertexEachLeftClickAndAnotherButtonEnds() {
    DrawingFrame f = show();
    Ui.click(f.toolBar.polygonButton);
    press(f, 100, 100);
    Ui.mouse(f, MouseEvent.MOUSE_MOVED, 200, 100, MouseEvent.NOBUTTON);
    press(f, 200, 100);
    Ui.mouse(f, MouseEvent.MOUSE_MOVED, 150, 200, MouseEvent.NOBUTTON);
    // The right-button press ends the polygon and its point is the third vertex, y-up (150,400);
    // the moves between presses add no vertex.
    Ui.mouse(f, MouseEvent.MOUSE_PRESSED, 150, 200, MouseEvent.BUTTON3);
    assertOnlySelected(new ConvexPolygon(new Point[] { new Point(100, 500), new Point(200, 500), new Point(150, 400) },
        Color.BLACK, false));
  }

  @Test
  public void textToolPutsTheTypedTextAtTheClick() {
    DrawingFrame f = show();
    Ui.click(f.toolBar.textButton);
    press(f, 50, 60);
    // The text tool puts a field on the canvas at the click, as its only child.
    JTextField field = (JTextField)f.canvas.getComponent(0);
    Ui.type(field, "Hi");
    // Posting the field's action, as Enter would, commits the text and takes the field off the
    // canvas.
    Ui.onEdt(field::postActionEvent);
    Text t = (Text)ws.get(0);
    assertOnlySelected(t);
    assertEquals("Hi", t.s);
    // The click at (50,60) gives x 56 and y 61, both kept in screen terms.
    assertEquals(56, t.x);
    assertEquals(61, t.y);
    assertEquals(0, f.canvas.getComponentCount());
  }

  @Test
  public void selectToolPicksTheShapeUnderTheClickAndDragsIt() {
    Rectangle r = new Rectangle(100, 50, new Point(100, 400), Color.BLACK, false);
    DrawingFrame f = show(r, line);
    // the rectangle's left edge, painted from screen (100,200) down to (100,250)
    dragWith(f, f.toolBar.selectButton, 100, 220, 110, 200, 110, 200);
    assertSame(r, ws.getSelection());
    assertTrue(r.selected && !line.selected);
    // Dragging 10 right and 20 up on screen moves the rectangle by (10,20) in y-up terms, from
    // (100,400) to (110,420).
    assertEquals(new Point(110, 420), r.getPosition());
    // A press on empty canvas clears both the selection and the shape's flag.
    press(f, 400, 50);
    assertNull(ws.getSelection());
    assertFalse(r.selected);
  }

  @Test
  public void selectByNumberCountsFromOneAndRejectsOthers() {
    DrawingFrame f = show(line, rect);
    EditSelectDialog d = Ui.menu(f, "Edit", "Select ...", EditSelectDialog.class);
    // 1 picks the first shape, at index 0.
    ok(d.okButton, d.textField, "1");
    assertSame(line, ws.getSelection());
    Ui.menu(f, "Edit", "Select ...", EditSelectDialog.class);
    // With two shapes, 3 is out of range: the box shows and the selection stays on line.
    ok(d.okButton, d.textField, "3");
    assertEquals("Illegal input value", Ui.message());
    assertSame(line, ws.getSelection());
  }

  @Test
  public void moveByNumbersMovesTheSelectionOrSaysNoneIsSelected() {
    DrawingFrame f = show(rect);
    EditMoveDialog d = Ui.menu(f, "Edit", "Move ...", EditMoveDialog.class);
    // (10,10) moved by (5,-3) gives (15,7).
    ok(d.okButton, d.xTextField, "5", d.yTextField, "-3");
    assertEquals(new Point(15, 7), rect.getPosition());
    ws.setSelection(null);
    // With nothing selected no dialog opens, only the message box.
    Ui.menu(f, "Edit", "Move ...", null);
    assertEquals("No shape selected.", Ui.message());
  }

  @Test
  public void deleteRemovesTheSelectionAndDeleteAllEverything() {
    DrawingFrame f = show(line, other, rect);
    // other sits between line and rect, so deleting it also checks that the remaining two keep
    // their order.
    ws.setSelection(other);
    Ui.menu(f, "Edit", "Delete", null);
    assertEquals(2, ws.size());
    assertSame(line, ws.get(0));
    assertSame(rect, ws.get(1));
    assertNull(ws.getSelection());
    Ui.menu(f, "Edit", "Delete All", null);
    assertEquals(0, ws.size());
  }

  @Test
  public void stackingMovesChangeThePaintOrder() {
    DrawingFrame f = show(line, other, rect);
    ws.setSelection(line);
    // line starts at the back; each move is checked by its index, and after Move to Back the
    // others are again in their first order.
    Ui.menu(f, "Edit", "Move Forward", null);
    assertSame(line, ws.get(1));
    Ui.menu(f, "Edit", "Move to Front", null);
    assertSame(line, ws.get(2));
    Ui.menu(f, "Edit", "Move Backward", null);
    assertSame(line, ws.get(1));
    Ui.menu(f, "Edit", "Move to Back", null);
    assertSame(line, ws.get(0));
    assertSame(other, ws.get(1));
    assertSame(rect, ws.get(2));
  }

  @Test
  public void fillOnOffTogglesTheSelectionAndItIsPaintedFilled() {
    Rectangle r = new Rectangle(100, 50, new Point(100, 400), Color.BLACK, false);
    DrawingFrame f = show(r);
    // Screen (150,225) is inside the rectangle painted from (100,200) to (200,250): white while
    // unfilled, black once filled.
    assertEquals(0xffffff, Ui.pixel(f, 150, 225));
    Ui.menu(f, "Fill", "On/Off", null);
    assertTrue(r.getFilled());
    assertEquals(0, Ui.pixel(f, 150, 225));
    Ui.menu(f, "Fill", "On/Off", null);
    assertFalse(r.getFilled());
    ws.setSelection(null);
    Ui.menu(f, "Fill", "On/Off", null);
    assertEquals("No shape selected.", Ui.message());
  }

  @Test
  public void colorSetsTheChosenColourAndCancelKeepsIt() {
    DrawingFrame f = show(rect);
    Ui.menu(f, "Fill", "Color ...", null);
    JDialog d = Ui.showing(JDialog.class, JColorChooser.class);
    // The chooser's colour is set on the event thread, then the dialog's OK button applies it to
    // the selection.
    Ui.onEdt(() -> Ui.find(d, JColorChooser.class, null).setColor(Color.RED));
    Ui.click(Ui.find(d, JButton.class, "OK"));
    assertEquals(Color.RED, rect.getColor());
    Ui.menu(f, "Fill", "Color ...", null);
    JDialog again = Ui.showing(JDialog.class, JColorChooser.class);
    Ui.onEdt(() -> Ui.find(again, JColorChooser.class, null).setColor(Color.BLUE));
    // Cancel after picking blue must leave the red from before.
    Ui.click(Ui.find(again, JButton.class, "Cancel"));
    assertEquals(Color.RED, rect.getColor());
  }

  @Test
  public void areaShowsTheSelectedShapesAreaOrSaysNoneIsSelected() {
    DrawingFrame f = show(rect);
    Ui.menu(f, "View", "Area", null);
    assertEquals("Area of selected shape = 20.0", Ui.message());
    ws.setSelection(null);
    Ui.menu(f, "View", "Area", null);
    assertEquals("No shape selected.", Ui.message());
  }

  @Test
  public void areaOfAllIsTheSum() {
    DrawingFrame f = show(rect, new Ellipse(1, 2, new Point(50, 50), Color.BLACK, false));
    Ui.menu(f, "View", "Area of All", null);
    // 20 for rect plus 2π for the ellipse with half-axes 1 and 2, the sum printed as Java formats
    // a double.
    assertEquals("Total area of all shapes = " + (20 + 2 * Math.PI), Ui.message());
  }

  @Test
  public void numberOfShapesCountsThem() {
    DrawingFrame f = show(rect, line);
    Ui.menu(f, "View", "Number of Shapes", null);
    assertEquals("Number of shapes = 2", Ui.message());
  }

  /** Picks the file in the showing chooser and approves it; with null, cancels it. */
  void choose(File file) {
    // Waits for a showing dialog that holds a JFileChooser, then acts on the chooser on the event
    // thread.
    JFileChooser chooser = Ui.find(Ui.showing(JDialog.class, JFileChooser.class), JFileChooser.class, null);
    Ui.onEdt(() -> {
      if (file == null) { chooser.cancelSelection(); return; }
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
  }

  /** Whether this process still holds the file open, as Linux lists it under /proc/self/fd. */
  boolean heldOpen(File file) throws Exception {
    // Each entry under this directory names a file the process has open; where the directory is
    // missing, newDirectoryStream throws and the test fails.
    try (DirectoryStream<Path> fds = Files.newDirectoryStream(Path.of("/proc/self/fd"))) {
      for (Path fd : fds)
        if (Files.isSameFile(fd, file.toPath())) return true;
    }
    return false;
  }

  @Test
  public void saveWritesTheWorkspaceToTheChosenFile() throws Exception {
    File file = File.createTempFile("drawing", ".ser");
    file.deleteOnExit();
    DrawingFrame f = show(line, rect);
    Ui.menu(f, "File", "Save ...", null);
    choose(file);
    // An empty event-thread task returns only after the menu action resumed by the chooser has
    // finished, so the file is complete before it is read.
    Ui.onEdt(() -> {});
    // The save must have closed its stream.
    assertFalse(heldOpen(file));
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      WorkSpace saved = (WorkSpace)in.readObject();
      assertEquals(2, saved.size());
      assertEquals(line, saved.get(0));
      assertEquals(rect, saved.get(1));
      // The saved copy has no selection, though the live ws still has rect selected.
      assertNull(saved.getSelection());
    }
    assertSame(rect, ws.getSelection());

    byte[] written = Files.readAllBytes(file.toPath());
    Ui.menu(f, "Edit", "Delete All", null);
    Ui.menu(f, "File", "Save ...", null);
    // Cancelling a save after Delete All must leave the earlier bytes unchanged.
    choose(null);
    Ui.onEdt(() -> {});
    assertArrayEquals(written, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void openShowsASavedDrawingAndRefusesAFileThatIsNotOne() throws Exception {
    File file = File.createTempFile("drawing", ".ser");
    file.deleteOnExit();
    // Text that is not a serialized object, so reading it fails.
    Files.writeString(file.toPath(), "not a drawing");
    DrawingFrame f = show(rect);
    Ui.menu(f, "File", "Open ...", null);
    choose(file);
    assertTrue(Ui.message().startsWith("I/o exception:"));
    // The failed open leaves the workspace and its selection untouched.
    assertOnlySelected(rect);

    WorkSpace saved = new WorkSpace();
    saved.add(line);
    saved.add(new Ellipse(30, 20, new Point(100, 120), Color.BLUE, true));
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(saved);
    }
    Ui.menu(f, "File", "Open ...", null);
    choose(file);
    Ui.onEdt(() -> {});
    assertEquals(2, ws.size());
    assertEquals(saved.get(1), ws.get(1));
    // The filled blue ellipse's centre, y-up (100,120), is painted at screen (100,480); OR-ing in
    // the alpha byte matches getRGB's opaque value.
    assertEquals(Color.BLUE.getRGB(), Ui.pixel(f, 100, 480) | 0xff000000);
    // The opened drawing replaces ws with nothing selected, and the old rect loses its flag.
    assertNull(ws.getSelection());
    assertFalse(rect.selected);

    Ui.menu(f, "Edit", "Delete All", null);
    Ui.menu(f, "File", "Open ...", null);
    choose(null);
    Ui.onEdt(() -> {});
    // Cancelling an open after Delete All leaves ws empty.
    assertEquals(0, ws.size());
  }
}
