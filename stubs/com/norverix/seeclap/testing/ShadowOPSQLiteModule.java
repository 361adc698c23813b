package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side of op-sqlite's module: its class, when loaded, loads the library's
 *  C++ side (libop-sqlite) through JNI, which the JVM has not; here it loads nothing. */
@Implements(className = "com.op.sqlite.OPSQLiteModule")
public class ShadowOPSQLiteModule {
  @Implementation protected static void __staticInitializer__() {}
}
