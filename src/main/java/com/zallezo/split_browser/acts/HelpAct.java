package com.zallezo.split_browser.acts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallezo.split_browser.R;

/**
 * Text screen opened from the settings; AboutAct shows its own text the same way.
 */
public class HelpAct extends Activity {
  /**
   * Subclasses replace this in their constructor, which runs before onCreate reads it.
   */
  int textId = R.string.help_text;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    // Padding is in raw pixels, not dp.
    text.setPadding(24, 24, 24, 24);
    text.setText(textId);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(text);
    setContentView(scroll);
  }
}
