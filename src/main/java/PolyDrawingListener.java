/*
 * Builds a polygon from clicks. The first left click adds a new ConvexPolygon, each later left
 * click adds a vertex, and mouse motion moves the newest vertex so it follows the pointer. Any
 * other button ends the polygon and selects it. The drawing flag ties these steps together, and
 * the polygon in progress must stay the workspace's last shape, because every step reads that
 * entry.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class PolyDrawingListener extends MouseInputAdapter {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private boolean moving = false;
	  private boolean drawing = false;
	  ConvexPolygon poly;
	  int n = -1;

	  public PolyDrawingListener(DrawingCanvas canvas, WorkSpace workSpace) {
		this.canvas = canvas;
		this.workSpace = workSpace;}

	  public void mousePressed(MouseEvent e){
		  Shape selection = workSpace.getSelection();
		  int mouseButton = e.getButton();
		  // Only the old selection's flag is cleared here; the workspace selection itself changes
		  // when the polygon is finished.
		  if ( selection != null ) {selection.selected = false; }
		  // The left button adds a vertex; any other button ends the polygon.
		  if ( mouseButton == MouseEvent.BUTTON1 ) { leftMousePressed(e); }
		  else { rightMousePressed(e); }
	  }

	  private void leftMousePressed(MouseEvent e){
		  int ch = canvas.getHeight();
		  int x = e.getX();
		  int y = e.getY();
		  int ny = ch - y;
		  if (!drawing) {
			// A new polygon starts with this fixed vertex and then gets a second one at the same
			// point below, so two vertices exist after the first click.
			Point[] vertices = {new Point(x, ny)};
			workSpace.add(new ConvexPolygon(vertices,  Color.BLACK, false));}
		  // the last vertex follows the mouse until the next click
		  int i = workSpace.size() - 1;
		  ((ConvexPolygon)workSpace.get(i)).addVertex(new Point(x, ny));
		  drawing = true;
	  }

	  private void rightMousePressed(MouseEvent e){
		  if (drawing) {
			// The floating last vertex stays where the mouse last put it and becomes part of the
			// finished polygon.
			ConvexPolygon p = (ConvexPolygon)workSpace.get(workSpace.size()-1);
			workSpace.setSelection(p);
			p.selected = true;
			drawing = false;
			canvas.repaint();}
	  }

	  boolean movingOrDragging = true;
	  
	  public void mouseMovedOrDragged(MouseEvent e)
		{
			int x = e.getX();
			int y = e.getY();
			int ch = canvas.getHeight();
			int ny = ch - y;
			int n = workSpace.size()-1;
			Shape s = workSpace.get(n);
			if (drawing && (s instanceof ConvexPolygon)) {
				ConvexPolygon p = (ConvexPolygon)s;
				if (drawing) {
					// Replacing the last vertex instead of adding one keeps the vertex count fixed
					// between clicks.
					p.setVertex(p.numVertices()-1, new Point(x, ny));
					canvas.repaint();}}
		}
	  
	  public void mouseMoved(MouseEvent e) { movingOrDragging=true; mouseMovedOrDragged(e); }
	  public void mouseDragged(MouseEvent e) { movingOrDragging=false; mouseMovedOrDragged(e); }

	  public void mouseReleased(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
	  }

}
