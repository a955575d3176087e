import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class NumericInputParserTest {
  @Test
  public void boundsAreInclusiveAndOthersAreRefusedWithABox() throws Exception {
    assertEquals(Integer.valueOf(1), NumericInputParser.parseInRange("1", 1, 10));
    assertEquals(Integer.valueOf(10), NumericInputParser.parseInRange("10", 1, 10));
    for (String refused : new String[] { "0", "11", "ten" }) {
      // opened on the event thread as the dialogs do, so the box shows before it can be closed
      CompletableFuture<Integer> parsed = new CompletableFuture<Integer>();
      SwingUtilities.invokeLater(() -> parsed.complete(NumericInputParser.parseInRange(refused, 1, 10)));
      assertEquals("Illegal input value", Ui.message());
      assertNull(parsed.get(5, TimeUnit.SECONDS));
    }
  }
}
