/*
 * Lets the user drag out a rectangle. A press adds a zero-size rectangle at the click, each drag
 * replaces it with one spanning the press point and the mouse, and the release makes a final one
 * and selects it. Mouse y is flipped into y-up coordinates. The rectangle in progress must stay
 * the workspace's last shape, because drag and release remove the last entry.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class RectDrawingListener extends MouseInputAdapter {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private boolean moving = false;

	  public RectDrawingListener(DrawingCanvas canvas, WorkSpace workSpace) {
		this.canvas = canvas;
		this.workSpace = workSpace;}

	  public void mousePressed(MouseEvent e){
		  Shape selection = workSpace.getSelection();
		  if ( selection != null ) {selection.selected = false; }
		  int ch = canvas.getHeight();
		  startX = e.getX();
		  startY = e.getY();
		  nStartY = ch - startY;
		  workSpace.add(new Rectangle(0, 0, new Point(startX, nStartY), Color.BLACK, false));
			  moving = true;
	  }

	  public void mouseDragged(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
		  // replace the rectangle being drawn with one that follows the mouse
		  workSpace.remove(workSpace.size()-1);
		  // Size is made positive, and the position is the corner that is left and upper on
		  // screen. With canvas height 300, a press at (50, 80) and the mouse at (20, 100) give
		  // size 30 by 20 at (20, 220), which Rectangle.getAwtRep draws back at screen point (20,
		  // 80).
		  workSpace.add(new Rectangle(width >= 0 ? width : -width, height >= 0 ? height : -height, new Point(width >= 0 ? startX : x, height >= 0 ? nStartY : ny), Color.BLACK, false)) ;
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
		  Rectangle rect;
		  workSpace.add(rect = new Rectangle(width >= 0 ? width : -width, height >= 0 ? height : -height, new Point(width >= 0 ? startX : x, height >= 0 ? nStartY : ny), Color.BLACK, false)) ;
		  moving = false;
		  rect.selected = true;
		  workSpace.setSelection(rect);
		  canvas.repaint();
	  }

}
