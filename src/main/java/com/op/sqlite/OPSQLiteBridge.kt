/*
 * Installs the native SQLite bindings into the JS runtime through JNI and returns the native
 * handle; passing that handle to clearState later clears the native state.
 */
package com.op.sqlite

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.annotations.FrameworkAPI
import com.facebook.react.turbomodule.core.CallInvokerHolderImpl
import unnamed.StringMatch

@OptIn(FrameworkAPI::class)
object OPSQLiteBridge {
  private external fun installNativeJsi(jsContextNativePointer: Long, jsCallInvokerHolder: CallInvokerHolderImpl, docPath: String): Long
  private external fun clearStateNativeJsi(handle: Long)

  fun installDatabase(context: ReactApplicationContext): Long {
    // The !! throws if the context has no JavaScript context holder, so this must run after the JS
    // runtime exists.
    val jsContextPointer = context.javaScriptContextHolder!!.get()
    val jsCallInvokerHolder = context.catalystInstance.jsCallInvokerHolder
    // The native side gets a directory path taken from the database path of a file named
    // defaultDatabase, with that name replaced.
    val docPath = StringMatch.replace(context.getDatabasePath("defaultDatabase").absolutePath, "defaultDatabase", "")
    return installNativeJsi(jsContextPointer, jsCallInvokerHolder as CallInvokerHolderImpl, docPath)
  }

  fun clearState(handle: Long) = clearStateNativeJsi(handle)
}
