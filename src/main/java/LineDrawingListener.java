/*
 * Lets the user drag out a line. A press adds a zero-length line at the click, each drag replaces
 * it with one from the press point to the mouse, and the release makes a final one and selects it.
 * Mouse y is flipped against the canvas height into y-up coordinates. The line in progress must be
 * the workspace's last shape, because drag and release remove the last entry.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class LineDrawingListener extends MouseInputAdapter {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private Point startXY;
	  private boolean moving = false;

	  public LineDrawingListener(DrawingCanvas canvas, WorkSpace workSpace) {
		this.canvas = canvas;
		this.workSpace = workSpace;}

	  public void mousePressed(MouseEvent e){
		  Shape selection = workSpace.getSelection();
		  if ( selection != null ) {selection.selected = false; }
		  int ch = canvas.getHeight();
		  startX = e.getX();
		  startY = e.getY();
		  nStartY = ch - startY;
		  // startXY is kept and reused as p1 of each replacement line, so every line of one drag
		  // shares that Point object; the next press makes a new one.
		  workSpace.add(new Line(startXY=new Point(startX, nStartY), new Point(startX, nStartY), Color.BLACK, false));
			  moving = true;
	  }

	  public void mouseDragged(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
		  // replace the line being drawn with one that follows the mouse
		  workSpace.remove(workSpace.size()-1);
		  workSpace.add(new Line(startXY, new Point (x, ny), Color.BLACK, false)) ;
		    canvas.repaint();
	  }

	  public void mouseReleased(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
		  workSpace.remove(workSpace.size()-1);
		  Line line;
		  workSpace.add(line = new Line(startXY, new Point (x, ny), Color.BLACK, false)) ;
		  moving = false;
		  line.selected = true;
		  workSpace.setSelection(line);
	  
		  canvas.repaint();
	  }

}
