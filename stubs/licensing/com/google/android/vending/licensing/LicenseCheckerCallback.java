// Stand-in for the Google Play licensing library (not served by any registry): the callback
// that MainAct hands to LicenseChecker.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
  void allow(int reason);

  void dontAllow(int reason);

  void applicationError(int errorCode);
}
