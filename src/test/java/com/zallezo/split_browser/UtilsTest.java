/*
 * Checks the Utils text helpers: byte sizes, the value read from a header, and completion of typed
 * addresses.
 */
package com.zallezo.split_browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
  private final Utils utils = new Utils();

  @Test
  public void sizeIsKilobytesUpToOneMegabyteThenMegabytes() {
    // 1536 / 1024 = 1.5 KB; 1048576 bytes, one megabyte itself, still reads 1,024.0 KB; 2621440 /
    // 1048576 = 2.5 MB; zero reads as unknown.
    assertEquals("1.5 KB", utils.formatSize(1536));
    assertEquals("1,024.0 KB", utils.formatSize(1048576));
    assertEquals("2.5 MB", utils.formatSize(2621440));
    assertEquals("unknown", utils.formatSize(0));
  }

  @Test
  public void headerValueIsTheUnquotedTextAfterTheLastEquals() {
    // The quotes around the value are dropped; text with no equals sign, or null, gives null.
    assertEquals("a b.pdf", utils.extractValue("attachment; filename=\"a b.pdf\""));
    assertNull(utils.extractValue("inline"));
    assertNull(utils.extractValue(null));
  }

  @Test
  public void addressCompletionAddsWwwAndComWhereMissing() {
    assertEquals("www.example.com", utils.completeAddress("example"));
    assertEquals("http://example.com", utils.completeAddress("http://example"));
    assertEquals("www.example.com/a", utils.completeAddress("www.example.com/a"));
    assertEquals("https://example.org", utils.completeAddress("https://example.org"));
  }
}
