/*
 * Models a text string as a Rectangle that also keeps its own x, y, width and height. Those fields
 * hold screen coordinates, so move subtracts the y delta and getAwtRep uses them unflipped, adding
 * 3 to the height. The area is width times height.
 */
import java.awt.Color;
import java.awt.Point;

/**
 * class Text is used to represent a text string.
 *
 */
public class Text extends Rectangle {
	public int x,y;
	public String s;
	public int width, height, jx, jy;
	public Text (String s, int width, int height, int x, int y, Color color, boolean filled ) {
		super(width, height, new Point(x, y), color, filled);
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.s = s;

	}
	
	/**
	 * A model delta of (5, 10), right and up, lowers y by 10 and so moves the text 10 pixels up on
	 * screen.
	 */
	public void move(Point delta) { x += delta.x; y -= delta.y; }
	public java.awt.Shape getAwtRep(int canvas_height) {
		int height_fudge = 3;
		return new java.awt.geom.Rectangle2D.Double(x, y  , width, height+height_fudge); }
	
	public boolean equals(Object other)
	{
	      if (!super.equals(other)) return false;
	      
	      Text t = (Text)other ;
	      return super.equals(t) &&
	    		  x == t.x && y == t.y && s.equals(t.s)
		             && width == t.width && height == t.height;
	    }
	
	public double getArea() { return width*height; }

}
