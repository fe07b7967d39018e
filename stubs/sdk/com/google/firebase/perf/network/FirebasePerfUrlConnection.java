/*
 * Stand-in for Firebase Performance's URLConnection instrumentation: the served library needs
 * AndroidX versions that aapt here cannot link (see the README). It passes the connection through.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

  public static Object instrument(URLConnection connection) {
    return connection;
  }
}
