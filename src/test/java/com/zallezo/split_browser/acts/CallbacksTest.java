/*
 * Calls the web view clients' callbacks directly with recording handlers and checks that the
 * dialogs the activity shows answer them. The left half covers login and certificate warnings; the
 * right half covers full-screen video, location prompts and link handling. The calls list keeps
 * the handler invocations in order, so one assertion checks every answer.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.zallezo.split_browser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CallbacksTest extends AppTest {
  private final List<String> calls = new ArrayList<>();

  @Test
  public void loginAndSslDialogsAnswerTheirHandlers() {
    launch();
    WebViewClient client = shadowOf(act.webView1).getWebViewClient();
    // Records the typed login on proceed and a marker on cancel.
    HttpAuthHandler auth = new HttpAuthHandler() {
      @Override public void proceed(String user, String password) {
        calls.add(user + ":" + password);
      }
      @Override public void cancel() {
        calls.add("auth cancel");
      }
    };
    // The first login dialog is filled in and confirmed; the second is dismissed with the negative
    // button.
    client.onReceivedHttpAuthRequest(act.webView1, auth, "example.org", "staff");
    ((EditText) dialog().findViewById(R.id.username)).setText("ann");
    ((EditText) dialog().findViewById(R.id.password)).setText("secret");
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    client.onReceivedHttpAuthRequest(act.webView1, auth, "example.org", "staff");
    press(dialog(), DialogInterface.BUTTON_NEGATIVE);
    SslErrorHandler ssl = new SslErrorHandler() {
      @Override public void proceed() {
        calls.add("ssl proceed");
      }
      @Override public void cancel() {
        calls.add("ssl cancel");
      }
    };
    // A null error is enough here; the warning names the left half's start page, as the message
    // check shows.
    client.onReceivedSslError(act.webView1, ssl, null);
    assertEquals(act.getString(R.string.warn_msg, "http://www.youtube.com"),
        shadowOf(dialog()).getMessage());
    // Positive proceeds past the certificate error, and negative cancels it.
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    client.onReceivedSslError(act.webView1, ssl, null);
    press(dialog(), DialogInterface.BUTTON_NEGATIVE);
    assertEquals(List.of("ann:secret", "auth cancel", "ssl proceed", "ssl cancel"), calls);
  }

  @Test
  public void fullScreenViewGeolocationBlankPageAndOtherAppsLinks() {
    launch();
    WebChromeClient chrome = shadowOf(act.webView2).getWebChromeClient();
    View video = new View(act);
    // The custom view goes into the right half's video frame; hiding it hides the frame and runs
    // the callback once.
    chrome.onShowCustomView(video, () -> calls.add("hidden"));
    assertEquals(View.VISIBLE, act.findViewById(R.id.vdo2).getVisibility());
    assertEquals(act.findViewById(R.id.vdo2), video.getParent());
    chrome.onHideCustomView();
    assertEquals(View.GONE, act.findViewById(R.id.vdo2).getVisibility());
    assertEquals(List.of("hidden"), calls);

    // The prompt only shows a dialog, and nothing is recorded until a button is pressed: negative
    // denies and positive grants, since GeolocationClickListener compares the button with
    // BUTTON_POSITIVE.
    chrome.onGeolocationPermissionsShowPrompt("http://maps.example",
        (origin, allow, retain) -> calls.add(origin + " " + allow));
    assertEquals(List.of("hidden"), calls);
    press(dialog(), DialogInterface.BUTTON_NEGATIVE);
    chrome.onGeolocationPermissionsShowPrompt("http://maps.example",
        (origin, allow, retain) -> calls.add(origin + " " + allow));
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(List.of("hidden", "http://maps.example false", "http://maps.example true"), calls);

    WebViewClient client = shadowOf(act.webView2).getWebViewClient();
    // A blank page is loaded in the same view and reported as handled; a mailto link is handed to
    // another app with a VIEW intent.
    assertTrue(client.shouldOverrideUrlLoading(act.webView2, "about:blank"));
    assertEquals("about:blank", shadowOf(act.webView2).getLastLoadedUrl());
    assertTrue(client.shouldOverrideUrlLoading(act.webView2, "mailto:ann@example.org"));
    Intent started = shadowOf(act).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("mailto:ann@example.org", started.getDataString());
  }
}
