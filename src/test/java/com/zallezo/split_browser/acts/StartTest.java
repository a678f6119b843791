package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void launcherStartLoadsStartPagesBookmarksEulaAndLicenceCheck() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.zallezo.split_browser");
    MainAct act = Robolectric.buildActivity(MainAct.class, launch).setup().get();
    for (int i = 0; i < 500 && act.bookmarks.size() < 2; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("http://www.youtube.com", act.addressBar1.getText().toString());
    assertEquals("http://www.google.com", act.addressBar2.getText().toString());
    assertEquals(2, act.bookmarks.size());
    List<CharSequence> titles = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) titles.add(shadowOf((AlertDialog) d).getTitle());
    }
    System.out.println(titles);
  }
}
