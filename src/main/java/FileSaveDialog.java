/*
 * Lets the user pick a file and writes the whole workspace to it with Java serialization, the
 * format FileOpenDialog reads back. A cancelled dialog ends the action silently; a missing file or
 * an I/O error ends it with an error dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/*
Displays a file save dialog and then writes the workspace to the file
*/
public class FileSaveDialog extends JFileChooser implements ActionListener
{
	WorkSpace workSpace;
	DrawingCanvas canvas;

  public FileSaveDialog( WorkSpace workSpace, DrawingCanvas canvas)
  {
	  super();
	  this.workSpace = workSpace;
	  this.canvas = canvas;
  }

  public void actionPerformed(ActionEvent e) {
	    File path = null;
	    try
	    {
	      // With the old choice cleared, cancelling leaves the file null. The FileOutputStream
	      // constructor then throws NullPointerException, which the empty catch swallows, so
	      // nothing is written.
	      setSelectedFile(null);
	      showSaveDialog(null);
	      path = getSelectedFile();
	      FileOutputStream outFile = new FileOutputStream(path);
	      ObjectOutputStream outObj = new ObjectOutputStream(outFile);
	      // the selection is not saved, but restored after writing
	      Shape selection = workSpace.getSelection();
	      workSpace.setSelection(null);
	      outObj.writeObject(workSpace);
	      workSpace.setSelection(selection);
	      // Closing the object stream also closes the underlying file stream.
	      outObj.close();
	    }
	      catch ( NullPointerException npe ) { }
	    catch ( FileNotFoundException fnfe )
	    {
	      JOptionPane.showMessageDialog( null, "File " + path + " not found.", "", JOptionPane.ERROR_MESSAGE );
	    }
	    catch ( IOException ioe )
	    {
	      JOptionPane.showMessageDialog( null, "I/o exception:" + ioe, "", JOptionPane.ERROR_MESSAGE );
	    }
	  }

}
