// Stand-in for the Google Play licensing library and its licence server, which can't be had
// here: the server always refuses, so every check answers dontAllow with the not-licensed reason.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
  private static final int NOT_LICENSED = 561;

  public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {}

  /**
   * Answers at once on the caller's thread; the library calls back later.
   */
  public void checkAccess(LicenseCheckerCallback callback) {
    callback.dontAllow(NOT_LICENSED);
  }
}
