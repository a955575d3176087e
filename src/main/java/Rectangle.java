/*
 * Models an axis-aligned rectangle as a four-vertex ConvexPolygon. Vertex 0 is the position,
 * vertex 1 is offset by the width in x, vertex 3 by the height in y, and vertex 2 by both. Width
 * and height are read back as vertex differences, and the setters move only the vertices on the
 * far side. Coordinates are int, so fractional sizes are truncated.
 */
import java.awt.Color;
import java.awt.Point;

/**
 * class Rectangle is used to represent a rectangle.
 *
 */
public class Rectangle extends ConvexPolygon {

	public Rectangle(double width, double height, Point position, Color color, boolean filled)
	{
		super( new Point[]{ position, new Point((int) (position.x+width), position.y), new Point((int)(position.x+width), (int)(position.y+height)), new Point(position.x, (int)(position.y+height)) }, color, filled );
	}
	public double getWidth() { Point a = getVertex(0); Point b = getVertex(1); return b.x - a.x; }
	public void setWidth(double width) {
		// Setting width 45.7 on a width of 30 gives diff 15, moving vertices 1 and 2 right by 15.
		// Writing them back with setVertex makes the change hold whether getVertex returns stored
		// points or copies.
		int diff = (int) (width - getWidth());
		Point a = getVertex(1);
		Point b = getVertex(2);
		a.translate(diff, 0);
		b.translate(diff, 0);
		setVertex(1, a);
		setVertex(2, b);
	}

	public double getHeight() {
		Point a = getVertex(0);
		Point b = getVertex(3);
		return b.y - a.y;
	}
	public void setHeight(double height) {
		int diff = (int) (height - getHeight());
		Point a = getVertex(2);
		Point b = getVertex(3);
		a.translate(0, diff);
		b.translate(0, diff);
		setVertex(2, a);
		setVertex(3, b);
	}
	public Point getPosition() { return getVertex(0); }

	/**
	 * Only vertex 0 and the vertex differences are used. The position's y is flipped against the
	 * canvas height and taken as the top screen edge.
	 */
	public java.awt.Shape getAwtRep(int canvas_height) { return new java.awt.geom.Rectangle2D.Double(getPosition().x, canvas_height-getPosition().y, getWidth(), getHeight()); }
}
