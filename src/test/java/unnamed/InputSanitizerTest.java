/*
 * Checks InputSanitizer.sanitize on its own, under Robolectric: a quote and a double dash are
 * removed, angle brackets become HTML entities, empty input stays empty, and words holding a
 * keyword only inside them pass unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The serial-number search (SearchProductNumberFragment) sends only what InputSanitizer leaves. */
@RunWith(RobolectricTestRunner.class)
public class InputSanitizerTest {
    @Test
    public void stripsSqlKeywordsThenEscapesHtml() {
        assertEquals("PF1ABC", InputSanitizer.sanitize("PF1'ABC--"));
        assertEquals("a&lt;b&gt;", InputSanitizer.sanitize("a<b>"));
        assertEquals("", InputSanitizer.sanitize(""));
    }

    @Test
    public void keywordsInsideWordsAreKept() {
        assertEquals("Motorola Edge", InputSanitizer.sanitize("Motorola Edge"));
    }
}
