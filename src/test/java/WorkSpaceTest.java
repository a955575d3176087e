/*
 * Tests WorkSpace without a frame: the filters by class and colour, hit testing with the 600-pixel
 * canvas height passed in, stacking moves and out-of-range indexes. Each test fills a fresh
 * workspace through with, in the order given, which the hit tests treat as back to front. Clicks
 * are given in y-up terms except for Text, whose y is already a screen value.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.util.Arrays;

import org.junit.Test;

public class WorkSpaceTest {
  WorkSpace ws = new WorkSpace();

  /**
   * 100 by 50 at the given position.
   */
  Rectangle rect(int x, int y, boolean filled) {
    return new Rectangle(100, 50, new Point(x, y), Color.BLACK, filled);
  }

  WorkSpace with(Shape... shapes) {
    for (Shape s : shapes) ws.add(s);
    return ws;
  }

  @Test
  public void typeFiltersReturnExactlyTheShapesTheyName() {
    Rectangle r = rect(0, 0, false);
    Square sq = new Square(3, new Point(0, 0), Color.RED, false);
    Triangle tri = new Triangle(new Point(0, 0), new Point(4, 0), new Point(0, 3), Color.RED, false);
    ConvexPolygon poly = new ConvexPolygon(new Point[] { new Point(0, 0), new Point(4, 0), new Point(4, 4) }, Color.BLUE, true);
    Circle c = new Circle(2, new Point(5, 5), Color.RED, false);
    Ellipse e = new Ellipse(2, 1, new Point(5, 5), Color.BLACK, false);
    with(r, sq, tri, poly, c, e);
    // The Square and Triangle are left out of the rectangle and polygon lists, so each filter
    // matches the exact class; by colour the matches keep insertion order.
    assertEquals(Arrays.asList(r), ws.getRectangles());
    assertEquals(Arrays.asList(tri), ws.getTriangles());
    assertEquals(Arrays.asList(poly), ws.getConvexPolygons());
    assertEquals(Arrays.asList(c), ws.getCircles());
    assertEquals(Arrays.asList(sq, tri, c), ws.getShapesByColor(Color.RED));
  }

  @Test
  public void selectionAtHitsAnUnfilledOutlineButItsInsideOnlyWhenFilled() {
    Rectangle r = rect(100, 400, false);
    with(r);
    // painted from screen (100,200) to (200,250); the click is given in y-up terms
    assertSame(r, ws.getSelectionAt(100, 600 - 220, 600));
    // Inside but unfilled: no hit until filling makes the inside count.
    assertNull(ws.getSelectionAt(150, 600 - 225, 600));
    r.setFilled(true);
    assertSame(r, ws.getSelectionAt(150, 600 - 225, 600));
    assertNull(ws.getSelectionAt(300, 600 - 225, 600));
  }

  @Test
  public void selectionAtFindsTheTopmostShapeOfEveryKind() {
    Rectangle below = rect(100, 400, true), above = rect(120, 400, true);
    Text t = new Text("Hi", 20, 10, 300, 300, Color.BLACK, false);
    Circle c = new Circle(10, new Point(400, 100), Color.BLACK, false);
    Ellipse e = new Ellipse(30, 20, new Point(100, 100), Color.BLACK, false);
    Line l = new Line(new Point(400, 400), new Point(500, 500), Color.BLACK, false);
    Triangle tri = new Triangle(new Point(200, 50), new Point(260, 50), new Point(230, 90), Color.BLACK, false);
    with(below, above, t, c, e, l, tri);
    // Both rectangles cover x 150 and the later-added one wins as topmost, while x 110 lies only
    // under below.
    assertSame(above, ws.getSelectionAt(150, 600 - 225, 600));
    assertSame(below, ws.getSelectionAt(110, 600 - 225, 600));
    // Text is selected from inside its box even when not filled; its y is already on screen
    assertSame(t, ws.getSelectionAt(310, 600 - 306, 600));
    assertSame(c, ws.getSelectionAt(410, 100, 600));
    assertSame(e, ws.getSelectionAt(130, 100, 600));
    // (450,450) lies on the segment from (400,400) to (500,500).
    assertSame(l, ws.getSelectionAt(450, 450, 600));
    // (230,50) is on the triangle's base; (230,70) is inside it, which misses because it is
    // unfilled.
    assertSame(tri, ws.getSelectionAt(230, 50, 600));
    assertNull(ws.getSelectionAt(230, 70, 600));
  }

  @Test
  public void stackingMovesStopAtTheEndsAndKeepTheOthersInOrder() {
    Shape a = rect(0, 0, false), s = rect(1, 1, false), b = rect(2, 2, false), c = rect(3, 3, false);
    with(a, s, b, c);
    // With nothing selected, moveForward changes nothing.
    ws.moveForward();
    assertEquals(Arrays.asList(a, s, b, c), Arrays.asList(ws.get(0), ws.get(1), ws.get(2), ws.get(3)));
    ws.setSelection(s);
    ws.moveToFront();
    assertEquals(Arrays.asList(a, b, c, s), Arrays.asList(ws.get(0), ws.get(1), ws.get(2), ws.get(3)));
    ws.moveForward();
    // Already at the front, moving forward again keeps it there; moving backward at the back does
    // the same.
    assertSame(s, ws.get(3));
    ws.moveToBack();
    assertEquals(Arrays.asList(s, a, b, c), Arrays.asList(ws.get(0), ws.get(1), ws.get(2), ws.get(3)));
    ws.moveBackward();
    assertSame(s, ws.get(0));
  }

  @Test
  public void removeAndSelectByIndexOutOfRangeChangeNothing() {
    Shape a = rect(0, 0, false);
    with(a);
    // Indexes past either end return null and remove nothing.
    assertNull(ws.remove(1));
    assertNull(ws.remove(-1));
    assertEquals(1, ws.size());
    ws.setSelection(0);
    assertTrue(a.selected);
    // An out-of-range index clears both the selection and its shape's flag.
    ws.setSelection(5);
    assertNull(ws.getSelection());
    assertFalse(a.selected);
  }
}
