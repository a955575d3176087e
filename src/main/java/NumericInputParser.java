/*
 * Turns user-typed text into an Integer. Text that is not an integer, or that lies outside an
 * inclusive range, gets an error dialog and a null result.
 */
import javax.swing.JOptionPane;

/*
Parses a numeric string into an integer, reporting user errors
*/
public class NumericInputParser 
{
  public static Integer parse( String number )
  {
    try
    { return Integer.parseInt( number ); }
    catch ( NumberFormatException e )
    {
      JOptionPane.showMessageDialog( null, "Illegal input value", "", JOptionPane.ERROR_MESSAGE );
      return null;
    }
  }

  public static Integer parseInRange( String number, int start, int end )
  {
    Integer i = parse( number );
    // Unparsable input has already shown its dialog in parse, so it returns here without a second
    // one. With start 1 and end 10, "10" passes and "11" is refused.
    if ( i == null ) { return null; }
    else if ( ( i.intValue() < start ) || ( i.intValue() > end ) )
    {
      JOptionPane.showMessageDialog( null, "Illegal input value", "", JOptionPane.ERROR_MESSAGE );
      return null;
    }
    else return i;
  }

}
