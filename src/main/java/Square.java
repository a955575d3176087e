import java.awt.Color;
import java.awt.Point;

/**
 * class Square is used to represent a square.
 *
 */
public class Square extends Rectangle {

	public Square(double side, Point position, Color color, boolean filled) {
		super(side, side, position, color, filled);
	}
}
