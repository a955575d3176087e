import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * class ConvexPolygon is used to represent a convex polygon.
 *
 */
public class ConvexPolygon extends Shape {
	private ArrayList<Point> vertices;

	public ConvexPolygon(Point[] vertices, Color color, boolean filled) {
		super(color, filled);
		// The Points themselves are kept, not copies, as Line keeps its endpoints.
		this.vertices = new ArrayList<Point>(Arrays.asList(vertices));
	}

	public int numVertices() { return vertices.size(); }
	public Point getVertex(int i) { return vertices.get(i); }
	public void setVertex(int i, Point p) { vertices.set(i, p); }
	public void addVertex(Point p) { vertices.add(p); }

	public boolean equals(Object other)
	{
	      if (!super.equals(other)) return false;
	      
	      ConvexPolygon p = (ConvexPolygon)other ;
	      return vertices.equals(p.vertices);
	}

	/**
	 * ConvexPolygon version of getArea, by the shoelace formula; either winding gives a positive area.
	@see Shape.getArea
	 */
	public double getArea() {
		double twice = 0;
		for (int i = 0; i < vertices.size(); i++) {
			Point a = vertices.get(i);
			Point b = vertices.get((i+1) % vertices.size());
			twice += (double)a.x*b.y - (double)b.x*a.y;
		}
		return Math.abs(twice)/2;
	}

	public void move(Point delta) { for (Point p : vertices) p.translate(delta.x, delta.y); }
	/**
	 * Flips every vertex to screen y, as DrawingCanvas paints the polygon.
	 */
	public java.awt.Shape getAwtRep(int canvas_height) {
		java.awt.Polygon p = new java.awt.Polygon();
		for (Point v : vertices) p.addPoint(v.x, canvas_height-v.y);
		return p;
	}
}
