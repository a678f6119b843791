// Stand-in for the Google Play licensing library's policy; the stand-in server (LicenseChecker)
// decides alone, so the policy keeps nothing.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
  /**
   * Both arguments are ignored here, unlike the library's policy, which caches license responses
   * through them.
   */
  public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {}
}
