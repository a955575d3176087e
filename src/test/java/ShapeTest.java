/*
 * Checks the shapes on their own: the area of each kind, moving by a y-up delta, equality by
 * class, colour, fill and geometry, and that each getAwtRep bounds sit where the canvas paints the
 * shape.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;

import org.junit.After;
import org.junit.Test;

public class ShapeTest {
  @After
  public void tearDown() { Ui.disposeAll(); }

  /**
   * Pairs consecutive ints into Points, so points(0,0,4,0,0,3) gives three vertices.
   */
  Point[] points(int... xy) {
    Point[] p = new Point[xy.length / 2];
    for (int i = 0; i < p.length; i++) p[i] = new Point(xy[2*i], xy[2*i+1]);
    return p;
  }

  @Test
  public void areaOfEachKind() {
    assertEquals(20, new Rectangle(5, 4, new Point(3, 7), Color.BLACK, false).getArea(), 1e-9);
    // clockwise vertices still give a positive area
    assertEquals(6, new Triangle(new Point(0, 3), new Point(4, 0), new Point(0, 0), Color.BLACK, false).getArea(), 1e-9);
    // π times 3 times 2.
    assertEquals(Math.PI * 6, new Ellipse(3, 2, new Point(0, 0), Color.BLACK, false).getArea(), 1e-9);
    assertEquals(Math.PI * 25, new Circle(6, 8, new Point(0, 0), Color.BLACK, false).getArea(), 1e-9);
    assertEquals(0, new Line(new Point(0, 0), new Point(3, 4), Color.BLACK, false).getArea(), 0);
    // Text area is width times height, 20 by 10.
    assertEquals(200, new Text("Hi", 20, 10, 0, 0, Color.BLACK, false).getArea(), 0);
  }

  @Test
  public void moveShiftsEveryVertexInYUpTerms() {
    ConvexPolygon p = new ConvexPolygon(points(0, 0, 4, 0, 0, 3), Color.BLACK, false);
    // Each vertex moves by (2,-1), matching the points listed next.
    p.move(new Point(2, -1));
    assertEquals(new ConvexPolygon(points(2, -1, 6, -1, 2, 2), Color.BLACK, false), p);
    Circle c = new Circle(2, new Point(5, 5), Color.BLACK, false);
    c.move(new Point(1, 2));
    assertEquals(new Point(6, 7), c.getPosition());
    Text t = new Text("Hi", 20, 10, 30, 40, Color.BLACK, false);
    // Text y is in screen terms, so a y-up move of 2 takes it from 40 to 38.
    t.move(new Point(1, 2));
    assertEquals(31, t.x);
    assertEquals(38, t.y);
  }

  @Test
  public void equalsNeedsTheSameClassColourFillAndGeometry() {
    ConvexPolygon p = new ConvexPolygon(points(0, 0, 4, 0, 0, 3), Color.BLACK, false);
    assertEquals(p, new ConvexPolygon(points(0, 0, 4, 0, 0, 3), Color.BLACK, false));
    assertNotEquals(p, new ConvexPolygon(points(0, 0, 4, 0, 0, 4), Color.BLACK, false));
    assertNotEquals(p, new ConvexPolygon(points(0, 0, 4, 0, 0, 3), Color.RED, false));
    assertNotEquals(p, new ConvexPolygon(points(0, 0, 4, 0, 0, 3), Color.BLACK, true));
    // Same vertices but class Triangle, which Shape.equals rejects by class; likewise Rectangle
    // against Square of equal size.
    assertNotEquals(p, new Triangle(new Point(0, 0), new Point(4, 0), new Point(0, 3), Color.BLACK, false));
    assertNotEquals(new Rectangle(3, 3, new Point(0, 0), Color.BLACK, false), new Square(3, new Point(0, 0), Color.BLACK, false));
    assertFalse(new Ellipse(3, 2, new Point(0, 0), Color.BLACK, false).equals(new Circle(3, new Point(0, 0), Color.BLACK, false)));
    assertFalse(new Text("Hi", 20, 10, 0, 0, Color.BLACK, false).equals(new Rectangle(20, 10, new Point(0, 0), Color.BLACK, false)));
    assertFalse(p.equals(null));
  }

  @Test
  public void awtRepLiesWhereTheCanvasPaintsTheShape() {
    WorkSpace ws = new WorkSpace();
    Shape[] shapes = {
      new Rectangle(60, 40, new Point(50, 550), Color.RED, true),
      new Ellipse(30, 20, new Point(300, 500), Color.GREEN, true),
      new ConvexPolygon(points(100, 100, 200, 100, 150, 200), Color.BLUE, true),
    };
    for (Shape s : shapes) ws.add(s);
    DrawingFrame f = Ui.show(ws);
    for (Shape s : shapes) {
      // Bounds at canvas height 600: the centre pixel must carry the shape's colour with alpha
      // masked off, and a pixel 3 outside the top-left corner must stay white.
      java.awt.Rectangle b = s.getAwtRep(600).getBounds();
      assertEquals(s.getColor().getRGB() & 0xffffff, Ui.pixel(f, (int)b.getCenterX(), (int)b.getCenterY()));
      assertEquals(0xffffff, Ui.pixel(f, b.x - 3, b.y - 3));
    }
  }
}
