/*
 * Reuses the help screen, showing the about text in its place.
 */
package com.zallezo.split_browser.acts;

import com.zallezo.split_browser.R;

public class AboutAct extends HelpAct {
  public AboutAct() {
    textId = R.string.about_text;
  }
}
