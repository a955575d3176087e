/*
 * Lets the user pick a file and replaces the workspace's shapes with a WorkSpace read back by Java
 * serialization, then clears the selection and repaints. A class filter is set on the stream
 * before anything is read, so only classes from the default package and a few core java packages
 * can be deserialized. A rejected class surfaces as an IOException and is reported in a dialog
 * like other read errors.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/*
Displays a file open dialog and then reads the workspace from the file
*/
public class FileOpenDialog extends JFileChooser implements ActionListener
{
	WorkSpace workSpace;
	DrawingCanvas canvas;


  public FileOpenDialog(WorkSpace workSpace, DrawingCanvas canvas
)	{
				  this.workSpace = workSpace;
				  this.canvas = canvas;
				  }
  public void actionPerformed(ActionEvent e)
  {
	  File path = null;
	  FileInputStream inFile = null;
    try
    {
      // Clearing the previous choice means a cancelled dialog leaves the selected file null. The
      // stream constructor then throws NullPointerException, and the empty catch below ends the
      // action without a message.
      setSelectedFile( null );
      showOpenDialog( null );
      path = getSelectedFile();
      inFile = new FileInputStream( path );
      ObjectInputStream inObj = new ObjectInputStream( inFile );
      // The filter must be set before readObject, because it is consulted for each class the
      // stream names.
      inObj.setObjectInputFilter( FileOpenDialog::checkClass );
      workSpace.setShapes((WorkSpace) (inObj.readObject()));
      workSpace.setSelection( null );
      canvas.repaint();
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
    catch ( ClassNotFoundException cnfe )
    {
      JOptionPane.showMessageDialog( null, "Class not found:" + cnfe, "", JOptionPane.ERROR_MESSAGE );
    }
    finally
    {
      // the file is released whether it was read or not
      try { if ( inFile != null ) { inFile.close(); } } catch ( IOException ioe ) { }
    }

  }

  /*
  Accepts only the drawing's own classes and the core java.lang, java.util and java.awt types they are built from
  */
  private static ObjectInputFilter.Status checkClass( ObjectInputFilter.FilterInfo info )
  {
    Class<?> c = info.serialClass();
    // A null class means the call is checking limits such as depth or reference counts rather than
    // a class, so the decision is left undecided.
    if ( c == null ) { return ObjectInputFilter.Status.UNDECIDED; }
    // Arrays are judged by their element type, so an int[][] passes as a primitive and a String[]
    // passes as java.lang.
    while ( c.isArray() ) { c = c.getComponentType(); }
    if ( c.isPrimitive() ) { return ObjectInputFilter.Status.ALLOWED; }
    String pkg = c.getPackageName();
    // An empty package name is the default package, where the drawing classes such as Ellipse and
    // Line are declared.
    if ( pkg.isEmpty() || pkg.equals( "java.lang" ) || pkg.equals( "java.util" )
        || pkg.equals( "java.awt" ) || pkg.equals( "java.awt.geom" ) || pkg.equals( "java.awt.color" ) )
    { return ObjectInputFilter.Status.ALLOWED; }
    return ObjectInputFilter.Status.REJECTED;
  }
}
