import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class NumericInputParserTest {
  @Test
  public void boundsAreInclusiveAndOthersAreRefusedWithABox() throws Exception {
    assertEquals(Integer.valueOf(1), NumericInputParser.parseInRange("1", 1, 10));
    assertEquals(Integer.valueOf(10), NumericInputParser.parseInRange("10", 1, 10));
    for (String refused : new String[] { "0", "11", "ten" }) {
      CompletableFuture<Integer> parsed = CompletableFuture.supplyAsync(() -> NumericInputParser.parseInRange(refused, 1, 10));
      assertEquals("Illegal input value", Ui.message());
      assertNull(parsed.get(5, TimeUnit.SECONDS));
    }
  }
}
