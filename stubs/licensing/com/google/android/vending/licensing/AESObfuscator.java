// Stand-in for the Google Play licensing library's obfuscator of cached responses; the
// stand-in caches no response, so there is nothing to obfuscate.
package com.google.android.vending.licensing;

public class AESObfuscator {
  public AESObfuscator(byte[] salt, String applicationId, String deviceId) {}
}
