// Stand-in for the device's WebView icon database, which the host (Robolectric, with no WebView
// provider) lacks; registered in robolectric.properties. Its database does nothing.
package com.zallezo.split_browser.host;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {
  private static final WebIconDatabase DATABASE = new WebIconDatabase() {
    @Override public void open(String path) {}
    @Override public void close() {}
    @Override public void removeAllIcons() {}
    @Override public void requestIconForPageUrl(String url, IconListener listener) {}
    @Override public void bulkRequestIconForPageUrl(ContentResolver cr, String where,
        IconListener listener) {}
    @Override public void retainIconForPageUrl(String url) {}
    @Override public void releaseIconForPageUrl(String url) {}
  };

  @Implementation
  protected static WebIconDatabase getInstance() {
    return DATABASE;
  }
}
