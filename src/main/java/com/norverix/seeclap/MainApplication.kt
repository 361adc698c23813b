/*
 * Sets up the app process and exposes a React host that is built lazily. onCreate first decides
 * from the process name whether this is one of the two helper processes, ending in ":homeshelf" or
 * ":tvThemeRestart", and stores the answer in isAuxiliaryProcess, which onConfigurationChanged
 * also reads. In the main process, setup runs in a fixed order: theme manager, HTTP client config,
 * native library loading, the new-architecture entry point, then Expo's application-create
 * dispatch.
 */
package com.norverix.seeclap

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.norverix.seeclap.theme.ThemeManagerModule
import expo.modules.ApplicationLifecycleDispatcher
import java.io.File
import java.io.IOException
import java.util.Objects
import unnamed.AppContextHolder
import unnamed.ErrorHandler
import unnamed.HttpClientFactory
import unnamed.MultiTaskInvoker

class MainApplication : Application(), ReactApplication {
  /**
   * Nothing is built until reactHost is first read, not during onCreate.
   */
  private val reactHostDelegate = lazy(MultiTaskInvoker(this, 3))
  private var isAuxiliaryProcess = false

  override val reactHost: ReactHost get() = reactHostDelegate.value as ReactHost

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    if (isAuxiliaryProcess) return
    // Expo caches the collected listener list, so its package list is walked once per process.
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }

  override fun onCreate() {
    super.onCreate()
    // Below API 28 the name comes from /proc/self/cmdline, cut at the first zero byte. Any
    // exception yields false, so the process is then treated as the main one. Example: package
    // com.norverix.seeclap running as com.norverix.seeclap:homeshelf gives true.
    isAuxiliaryProcess = runCatching {
      val currentProcess =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else File("/proc/self/cmdline").readBytes().takeWhile { it.toInt() != 0 }.toByteArray().toString(Charsets.UTF_8).trim()
      currentProcess == packageName + ":homeshelf" || currentProcess == packageName + ":tvThemeRestart"
    }.getOrDefault(false)
    // Helper processes skip the app and React Native setup.
    if (isAuxiliaryProcess) return

    ThemeManagerModule.initialize(applicationContext)
    HttpClientFactory.appConfig = AppContextHolder(Objects.requireNonNull(applicationContext))
    // If native libraries cannot be set up, the error goes to ErrorHandler and the entry-point
    // load and Expo dispatch below are skipped.
    try {
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      ErrorHandler.handle(e)
      return
    }
    DefaultNewArchitectureEntryPoint.load()
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
