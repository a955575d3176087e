/*
 * Lets the user drag out an ellipse. A press adds a zero-size ellipse at the click, each drag
 * replaces it with one spanning the press point and the mouse, and the release makes a final one
 * and selects it. Screen y is flipped against the canvas height into the shapes' y-up coordinates.
 * The ellipse in progress must stay the workspace's last shape, because drag and release remove
 * the last entry.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class EllipseDrawingListener extends MouseInputAdapter {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private boolean moving = false;

	  public EllipseDrawingListener(DrawingCanvas canvas, WorkSpace workSpace) {
		this.canvas = canvas;
		this.workSpace = workSpace;}

	  public void mousePressed(MouseEvent e){
		  Shape selection = workSpace.getSelection();
		  if ( selection != null ) {selection.selected = false; }
		  int ch = canvas.getHeight();
		  startX = e.getX();
		  startY = e.getY();
		  nStartY = ch - startY;
		  workSpace.add(new Ellipse(startX, nStartY, 0, 0, Color.BLACK, false));
			  moving = true;
	  }

	  public void mouseDragged(MouseEvent e){
		  int x = e.getX();
		  int y = e.getY();
		  int ch = canvas.getHeight();
		  int ny = ch - y;
		  int width = x-startX;
		  int height = y-startY;
		  // replace the ellipse being drawn with one that follows the mouse
		  workSpace.remove(workSpace.size()-1);
		  // Width and height are made positive, and the corner passed is the one that is left and
		  // upper on screen. With canvas height 300, a press at (50, 80) and the mouse at (20,
		  // 100) give x 20, y 220 and size 30 by 20.
		  workSpace.add(new Ellipse(width >= 0 ? startX : x, height >= 0 ? nStartY : ny, width >= 0 ? width : -width, height >= 0 ? height : -height, Color.BLACK, false)) ;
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
		  Ellipse ellipse;
		  workSpace.add(ellipse = new Ellipse(width >= 0 ? startX : x, height >= 0 ? nStartY : ny, width >= 0 ? width : -width, height >= 0 ? height : -height, Color.BLACK, false)) ;
		  moving = false;
		  ellipse.selected = true;
		  workSpace.setSelection(ellipse);
		  canvas.repaint();
	  }

}
