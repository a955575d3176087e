/*
 * Program entry that builds one shared WorkSpace, hands it to the main DrawingFrame and shows that
 * frame, exiting the program when it is closed.
 */
import javax.swing.JFrame;

public class Drawing
{     
    public static void main(String[] args) 
    {

	WorkSpace workSpace = new WorkSpace();

        JFrame f =
            new DrawingFrame(workSpace);
        
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setLocation(1225,150);
        f.setVisible(true);
    }
}
