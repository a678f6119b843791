/*
 * Application-wide holder for the left and right browser views and a list of other browsers.
 */
package com.zallezo.split_browser;

import android.app.Application;

import com.zallezo.split_browser.acts.BrowserWebView;

import java.util.List;

public class App extends Application {
  public List browsers;
  public BrowserWebView leftBrowser;
  public BrowserWebView rightBrowser;
}
