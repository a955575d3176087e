/*
 * Selects the shape under a mouse press and drags it. The press hit-tests in y-up coordinates and
 * records the point, and each drag moves the selection by the change since the last event.
 * Dragging does nothing when the press hit no shape.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class SelectingMovingListener extends MouseInputAdapter {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private Point startXY;
	  private boolean moving = false;
	  private Shape selection;

	  public SelectingMovingListener(DrawingCanvas canvas, WorkSpace workSpace) {
			this.canvas = canvas;
			this.workSpace = workSpace;
			}

	  public void mousePressed(MouseEvent e){
		  startX = e.getX();
		  startY = e.getY();
		  int ch = canvas.getHeight();
		  nStartY = ch - startY;
		  // the selection becomes the shape hit at the mouse position, or null if none
		  selection = workSpace.getSelectionAt(startX, nStartY, ch);
		  workSpace.setSelection(selection);
			  moving = selection != null;
		  canvas.repaint();
	  }

	  public void mouseDragged(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
		  if (moving) { 
			  // The delta is in y-up coordinates. With canvas height 300, a drag from (100, 50) to
			  // (110, 40) gives (10, 10), moving the shape right and up. Updating startX and
			  // nStartY afterwards makes each event apply only its own step.
			  Point p = new Point(-(startX-x), -(nStartY-ny));
			  selection.move(p); 
			  startX=x;
			  nStartY=ny;
			  canvas.repaint();}
		   
	  }

	  public void mouseReleased(MouseEvent e){
		  moving = false;
	  }

}
