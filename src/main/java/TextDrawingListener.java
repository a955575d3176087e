/*
 * Places text through a pop-up text field. A press opens a field at the click, and Enter or
 * another press turns its contents into a selected Text shape. The field itself is the state: null
 * means no text is pending. createTextShape measures the string with the canvas font and places
 * the shape just past the click in screen coordinates, the form Text expects.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

public class TextDrawingListener extends MouseInputAdapter implements ActionListener {
	  private DrawingCanvas canvas;
	  private WorkSpace workSpace;
	  private int startX, startY, nStartY;
	  private boolean moving = false;
	  JTextField textField;

	  public TextDrawingListener(DrawingCanvas canvas, WorkSpace workSpace) {
		this.canvas = canvas;
		this.workSpace = workSpace;}

	  public void mousePressed(MouseEvent e){
		  Shape selection = workSpace.getSelection();
		  if ( selection != null ) {selection.selected = false; }
		  if (textField == null) {
			  int ch = canvas.getHeight();
			  startX = e.getX();
			  startY = e.getY();
			  nStartY = ch - startY;}
		  if ( textField == null )
		  {
			  textField = new JTextField( 40 );
			  textField.addActionListener( this );
			  canvas.add( textField );
			  // The field is 320 by 20 pixels at the click and gets focus, so typing goes straight
			  // into it.
			  textField.setBounds( e.getX(), e.getY(),  320, 20 );
			  textField.grabFocus();
			  canvas.revalidate();
		  }
		  else {
			  // finish the pending text, then start a new one at this click
			  createTextShape();
			  // createTextShape has set textField to null, so this call opens a new field and
			  // recurses only once. It also clears the selected flag of the text just added, which
			  // is now the workspace selection.
			  mousePressed(e);}
	  }
	  
	  public void actionPerformed(ActionEvent e)
	  {
		  createTextShape();
	  }
	  
	  private void createTextShape() {
		  String s = textField.getText();
		  canvas.remove( textField );
		  textField = null;
		  int x_fudge = 6;
		  int y_fudge = 1;
		  // The font's string bounds are truncated to whole pixels.
		  int width = (int)canvas.getFont().getStringBounds(s, canvas.getGraphics2D().getFontRenderContext()).getWidth();
		  int height = (int)canvas.getFont().getStringBounds(s, canvas.getGraphics2D().getFontRenderContext()).getHeight();
		  // The click position is offset by 6 in x and 1 in y and is not flipped, because Text
		  // draws from screen coordinates.
		  Text text = new Text(s, width, height , startX + x_fudge, startY + y_fudge, Color.BLACK, false);
		  workSpace.add(text);
		  workSpace.setSelection(text);
		  text.selected = true;
		  moving = false;
		  canvas.grabFocus();
		    canvas.repaint();
	  }

	  public void mouseDragged(MouseEvent e){
	  }

	  public void mouseReleased(MouseEvent e){
		  	  }

}
