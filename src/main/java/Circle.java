/*
 * A circle stored as a centre point and a radius. It reports its area, compares itself with other
 * circles, moves by shifting its centre, and builds an AWT ellipse flipped for a canvas whose y
 * axis runs downward.
 */
import java.awt.Color;
import java.awt.Point;

public class Circle extends Shape {
    private double radius;

    private Point position;

    int x, y;

    int width, height;

    // constructor with radius and position
    public Circle(double radius, Point position,
                  Color color, boolean filled) {
        super(color, filled);
        this.radius = radius;
        this.position = position;
    }

    // equivalent constructor, radius derived from bounding box
    public Circle(int width, int height, Point position,
                  Color color, boolean filled) {
        super(color, filled);
        // The centre is the corner plus half the box, using integer halving. For example, corner
        // (0,0) with width 10 and height 10 gives centre (5,5), and the radius then becomes the
        // corner-to-centre distance, sqrt(50), about 7.07.
        this.position = new Point(position.x + (width/2),
                               position.y + (height/2));
        this.radius = position.distance(this.position);
    }

    public double getRadius() { return radius; }
    public void setRadius(double r) { radius = r; }
    public Point getPosition() { return position; }

    public java.awt.Shape getAwtRep(int canvas_height) {
        // Flips the centre to screen y, as Ellipse does, with both semi-axes the radius.
        return new java.awt.geom.Ellipse2D.Double(position.x-radius, canvas_height-position.y-radius, radius*2, radius*2);
    }


    public boolean equals(Object s) {
        if (s!= null && s instanceof Circle) {
            Circle c = (Circle) s;
            // Besides the base-class check, circles are equal only when their centres are equal
            // and their radii match exactly as doubles.
            return super.equals(c) &&
                        this.position.equals(c.position) &&
                        this.radius == c.radius;
        }
        else
            return false;
    }

    public double getArea() { return Math.PI*radius*radius; }

    public void move(Point delta) {
        position.x += delta.x;
        position.y += delta.y;
    }
}
