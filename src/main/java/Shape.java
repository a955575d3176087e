import java.awt.Color;
import java.awt.Point;
import java.io.Serializable;

/**
 * class Shape is the base of every shape in the workspace.
 *
 */
public abstract class Shape implements Serializable {
	private Color color;
	private boolean filled;
	/**
	 * Set directly by WorkSpace and the listeners; the canvas paints handles around a selected shape.
	 */
	public boolean selected = false;
	java.awt.Shape jshape;

	public Shape(Color color, boolean filled) {
		this.color = color;
		this.filled = filled;
	}

	public Color getColor() { return color; }
	public void setColor(Color color) { this.color = color; }
	public boolean getFilled() { return filled; }
	public void setFilled(boolean filled) { this.filled = filled; }

	/**
	 * False for null or an object of another class, so subclasses may cast after calling it.
	 */
	public boolean equals(Object other)
	{
	      if (other == null || other.getClass() != getClass()) return false;
	      
	      Shape s = (Shape)other ;
	      return color.equals(s.color) && filled == s.filled;
	}

	public abstract double getArea();
	/**
	 * delta is in y-up terms, as typed in the dialogs.
	 */
	public abstract void move(Point delta);
	/**
	 * The shape in screen coordinates, with y flipped by canvas_height.
	 */
	public abstract java.awt.Shape getAwtRep(int canvas_height);
}
