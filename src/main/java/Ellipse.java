/*
 * Models an ellipse by its centre point and semi-axes in y-up coordinates, with area
 * π·major·minor. Both constructors also build an AWT ellipse into the inherited jshape field.
 * getAwtRep instead rebuilds the screen shape from the current centre and axes, flipping y against
 * the given canvas height, so later moves and axis changes appear when the ellipse is drawn. move
 * shifts the stored Point in place.
 */
import java.awt.Color;
import java.awt.Point;

/**
 * class Ellipse is used to represent an ellipse.
 *
 */
public class Ellipse extends Shape {
	private double major, minor;
	private Point position;
	int x, y, width, height;
	public Ellipse(double major, double minor, Point position,
			Color color, boolean filled) {
		super(color, filled);
		this.major = major;
		this.minor = minor;
		this.position = position;
		jshape = new java.awt.geom.Ellipse2D.Double(position.x-major, position.y+minor, major*2, minor*2);
		}
	/**
	 * Takes a bounding box whose y is the top edge in y-up coordinates: x=10, y=100, width=40,
	 * height=20 gives centre (30, 90) and semi-axes 20 and 10. Halving uses integer division, so
	 * an odd width loses half a unit.
	 */
	public Ellipse(int x, int y, int width, int height, Color color, boolean filled) {
		super(color, filled);
		this.position = new Point(x+width/2,y-height/2);
		this.major = width/2;
		this.minor = height/2;
		jshape = new java.awt.geom.Ellipse2D.Double(x, y, width, height);
		}
	public double getSemiMajorAxis() {
		return major;
	}
	
	public double getSemiMinorAxis() {
		return minor;
	}
	
	public void setSemiMajorAxis(double major) {
		this.major = major;
	}
	
	public void setSemiMinorAxis(double minor) {
		this.minor = minor;
	}
	
	public Point getPosition() {
		return position;
	}
	
	public boolean equals(Object other)
	{
	      if (!super.equals(other)) return false;
	      
	      // The cast relies on super.equals having returned true for other.
	      Ellipse c = (Ellipse)other ;
	      return position.equals(c.position) &&
	             major == c.major && minor == c.minor;
	}
	  
	/**
	 * Ellipse version of getArea.
	@see Shape.getArea
	 */
	public double getArea() {
		 return Math.PI*major*minor; 
	}
	
	/**
	 * The first constructor keeps the Point it was given rather than a copy, so this also changes
	 * the caller's Point.
	 */
	public void move(Point delta) { position.x += delta.x; position.y += delta.y; }
	/**
	 * With canvas height 300, centre (30, 90) and semi-axes 20 and 10 give a box at (10, 200) of
	 * size 40 by 20, which is where the mouse drew it on screen.
	 */
	public java.awt.Shape getAwtRep(int canvas_height) { return new java.awt.geom.Ellipse2D.Double(position.x-major, canvas_height-position.y-minor, major*2, minor*2); }

}
