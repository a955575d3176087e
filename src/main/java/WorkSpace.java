import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

//class stores shapes list of the paint application
public class WorkSpace implements Serializable {
	private ArrayList<Shape> shapes;


	private Shape selection; //selected shape, null if none


	public WorkSpace() {
		shapes = new ArrayList<Shape>();
		selection = null; //nothing selected
	}


	//---------Arraylist wrapper methods-----------//

	//adds a shape
	public void add(Shape shape){
		shapes.add(shape);
	}

	//removes the shape at index i
	//return the shape removed
	public Shape remove(int i){
		// Out of range returns null and leaves the list as it was.
		if(i>= 0 && i<shapes.size()){
			return shapes.remove(i);
		}
		return null;
	}

	//removes the current selection
	public void remove(){
		if(selection != null){

			shapes.remove(shapes.indexOf(selection));
			selection = null;
		}
	}




	//clears all shapes out of the work space
	public void removeAll(){
		shapes = new ArrayList<Shape>();
		selection = null;
	}


	//returns shape at index i
	//returns null if out of range
	public Shape get(int i){
		if(i>=0 && i<shapes.size()){
			return shapes.get(i);
		}
		return null;
	}

	//returns the number of shapes in the workspace
	public int size(){
		return shapes.size();
	}

	//---------------Shapelist filters----------------//

	//returns all Circles in shapes
	public ArrayList<Circle> getCircles(){
		ArrayList<Circle> circles = new ArrayList<Circle>();
		for(Shape s:shapes){
			if(s instanceof Circle){
				circles.add((Circle)s);
			}
		}
		return circles;
	}

	//returns all Rectangles in shapes
	public ArrayList<Rectangle> getRectangles(){
		ArrayList<Rectangle> rects = new ArrayList<Rectangle>();
		for(Shape s:shapes){
			// Squares are left out of this list.
			if(s instanceof Rectangle && !(s instanceof Square) ){
				rects.add((Rectangle)s);
			}
		}
		return rects;
	}

	//returns all Triangles in shapes
	public ArrayList<Triangle> getTriangles(){
		ArrayList<Triangle> tris = new ArrayList<Triangle>();
		for(Shape s:shapes){
			if(s instanceof Triangle){
				tris.add((Triangle)s);
			}
		}
		return tris;
	}

	//returns all ConvexPolygon in shapes
	public ArrayList<ConvexPolygon> getConvexPolygons(){
		ArrayList<ConvexPolygon> polys = new ArrayList<ConvexPolygon>();
		for(Shape s:shapes){
			// Exact class match, so subclasses of ConvexPolygon are left out.
			if(s.getClass() == ConvexPolygon.class){
				polys.add((ConvexPolygon)s);
			}
		}
		return polys;
	}


	//returns all shapes that are a given color
	public ArrayList<Shape> getShapesByColor(Color color){
		ArrayList<Shape> list = new ArrayList<Shape>();
		for(Shape s: shapes){
			if(s.getColor().equals(color)){
				list.add(s);
			}
		}
		return list;
	}


	//----------Misc methods ----------------//

	//gets the total area of the shapes
	public double getAreaOfAllShapes(){
		double area = 0;
		for(Shape s: shapes){
			area += s.getArea();
		}
		return area;
	} 

	//returns the current selection Shape
	public Shape getSelection(){
		return selection;
	}


	//set selection to shape
	//selection will be de-selected and shape will be selected
	public void setSelection(Shape s){
		// Keeps the selected flag true on at most one shape; null clears the selection.
		if(s==selection) return;
		if(selection != null){
			selection.selected = false;
		}
		if(s!=null){
			s.selected = true;
		}
		selection = s;
	}

	//set selection to shapes.get(i)
	public void setSelection(int i){
		// An index out of range clears the selection.
		Shape s = (i>=0 && i<shapes.size())? shapes.get(i):null;

		setSelection(s);
	}

	//sets this.shapes to other.shapes
	public void setShapes(WorkSpace other){
		// Both workspaces now share one list, so later changes show in both.
		shapes = other.shapes;
	}


	public String toString(){
		return "Size = "+shapes.size() + shapes.toString();
	}


	//---------click selection  metods------------------//

	//returns the topmost shape at Swing position x,y given the canvas height
	//returns null if no shape is there
	public Shape getSelectionAt(int x, int y, int canvas_height){
		// Swing counts y down from the top, while shapes are built with y up from the bottom. With
		// canvas_height 600, a click at y=100 becomes y=500.
		y = canvas_height-y; //map to java postion

		//create small rectangle around x,y to compare to the shapes bounds
		java.awt.Rectangle rect = new java.awt.Rectangle(x-2,y-2,4,4);

		//iterate over shapes backwards since shapes on top should be accessed first
		for(int i=shapes.size()-1; i>=0; i--){
			Shape shape = shapes.get(i);

			java.awt.Shape jshape = shape.getAwtRep(canvas_height);

			//In order to select a shape:
			//	-Must be filled in and mouse click must be in the shape
			//or -mouse click contains some part of shape as it's border
			if(jshape.intersects(rect) && !jshape.contains(rect)){
				return shape;
			}
			// A box wholly inside only selects filled shapes or Text; an unfilled outline is
			// hollow.
			if( (shape.getFilled() || shape instanceof Text) && jshape.contains(rect)){
				return shape;
			}

			//if not part of any of the other cases and is not filled in, ignore


		}
		return null;
	}


	//---------Move shape left/right in list -----------//

	public void moveForward(){
		if(selection !=null){
			int i = shapes.indexOf(selection);
			if(i<shapes.size()-1){
				swap(i,i+1);
			}
		}
	}

	public void moveBackward(){
		if(selection != null){
			int i = shapes.indexOf(selection);
			if(i > 0){
				swap(i,i-1);
			}
		}
	}

	public void moveToFront(){
		if(selection != null){
			int i = shapes.indexOf(selection);
			// Stepwise swaps keep the order of the others: [A,S,B,C] becomes [A,B,C,S].
			while(i<shapes.size()-1){
				swap(i,i+1);
				i++;
			}
		}
	}

	public void moveToBack(){
		if(selection != null){
			int i = shapes.indexOf(selection);
			// Same as moveToFront in reverse: [A,B,S,C] becomes [S,A,B,C].
			while(i>0){
				swap(i,i-1);
				i--;
			}
		}
	}


	private void swap(int i, int j){
		Shape temp = shapes.get(i);
		shapes.set(i, shapes.get(j));
		shapes.set(j, temp);
	}


	void print(String message){
		System.out.println(message);
	}

}
