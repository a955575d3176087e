import java.awt.Color;
import java.awt.Point;

/**
 * class Triangle is used to represent a triangle.
 *
 */
public class Triangle extends ConvexPolygon {

	public Triangle(Point p1, Point p2, Point p3, Color color, boolean filled) {
		super(new Point[]{ p1, p2, p3 }, color, filled);
	}
}
