/*
 * Models a line segment by two public end points in y-up coordinates. It has zero area, move
 * shifts both points in place, and getAwtRep flips each y against the canvas height to get screen
 * coordinates.
 */
import java.awt.Color;
import java.awt.Point;

/*
 class Line is used to represent a line.
*/
public class Line extends Shape {
	public Point p1, p2;
	
	public Line(Point p1, Point p2,
			Color color, boolean filled) {
		super(color, filled);
		this.p1 = p1;
		this.p2 = p2;
	}
	public boolean equals(Object other)
	{
	      if (!super.equals(other)) return false;
	      
	      Line l = (Line)other ;
	      return p1.equals(l.p1)
	             && p2.equals(l.p2);
	    }
	
	/**
	 * Line version of getArea.
	@see Shape.getArea
	 */
	public double getArea() { return 0.0; }
	public void move(Point delta) { p1.x += delta.x; p1.y += delta.y; p2.x += delta.x; p2.y += delta.y; }
	/**
	 * With canvas height 300, p1 at (10, 250) becomes the screen point (10, 50).
	 */
	public java.awt.Shape getAwtRep(int canvas_height) { return new java.awt.geom.Line2D.Double(p1.x, canvas_height-p1.y, p2.x, canvas_height-p2.y); }

}
