/*
 * Base for the activity tests: launches MainAct from the package's launcher intent and offers
 * helpers that click, long-press, pick menu items and press dialog buttons as a user would. The
 * helpers that act idle the main looper afterwards, so dialogs and other posted work are in place
 * before a test checks them.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Starts MainAct as a device does and drives it the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  ActivityController<MainAct> controller;
  MainAct act;

  static Intent launcher() {
    return RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.zallezo.split_browser");
  }

  MainAct launch(Intent intent) {
    // setup() runs create, start and resume; window focus then arrives as it does on a device.
    controller = Robolectric.buildActivity(MainAct.class, intent).setup();
    controller.windowFocusChanged(true);
    act = controller.get();
    // Bookmarks fill in after the lifecycle calls return, so tests begin only once the list has
    // entries.
    idleUntil(() -> !act.bookmarks.isEmpty());
    return act;
  }

  MainAct launch() {
    return launch(launcher());
  }

  static void idleUntil(BooleanSupplier condition) {
    // At most 500 rounds of idling and a 10 ms sleep, about five seconds, give other threads time
    // to post their results.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // A final idle runs what was posted during the last sleep.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("condition not reached", condition.getAsBoolean());
  }

  static void setPref(String key, boolean value) {
    // commit() writes at once, so a later launch reads the value.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(key, value).commit();
  }

  static AlertDialog dialog() {
    // Idles first so that a dialog posted to the main thread exists before it is fetched.
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  static CharSequence dialogTitle() {
    return shadowOf(dialog()).getTitle();
  }

  static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  String text(int resId) {
    return act.getString(resId);
  }

  /** Opens a half's options menu with its Menu button and picks an item. */
  void optionsMenu(int optionButton, int itemId) {
    act.findViewById(optionButton).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    popup.getMenu().performIdentifierAction(itemId, 0);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Long-presses a view and picks an item of the context menu that shows. */
  static void contextMenu(View view, int itemId) {
    assertTrue(view.showContextMenu());
    pickMenuItem(itemId);
  }

  static void contextMenu(ListView list, int position, int itemId) {
    shadowOf(list).populateItems();
    // Rows are created by populateItems and indexed from the first visible one, so the position is
    // shifted by it.
    View row = list.getChildAt(position - list.getFirstVisiblePosition());
    assertTrue(list.showContextMenuForChild(row));
    pickMenuItem(itemId);
  }

  private static void pickMenuItem(int itemId) {
    // The context menu shows as a dialog listing MenuItems, which are matched by id; an absent id
    // fails the test.
    ListView items = dialog().getListView();
    for (int i = 0; i < items.getAdapter().getCount(); i++) {
      if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
        items.performItemClick(null, i, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no such menu item");
  }
}
