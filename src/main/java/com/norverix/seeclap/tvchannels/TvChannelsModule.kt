/*
 * Exposes one JavaScript call, under the name TopShelfModule, that hands a JSON string to
 * SaveProgramsTask on a background IO coroutine when the device is a TV. The coroutine scope lives
 * as long as the module and is cancelled in invalidate.
 */
package com.norverix.seeclap.tvchannels

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SaveProgramsTask
import unnamed.TvChannelPublisher

class TvChannelsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saveFile calls can
     * still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        const val NAME = "TopShelfModule"
    }

    override fun getName(): String {
        return NAME
    }

    override fun invalidate() {
        scope.cancel()
        super.invalidate()
    }

    @ReactMethod
    fun saveFile(jsonString: String, promise: Promise) {
        val context = reactApplicationContext
        if (!TvChannelPublisher.isTvDevice(context)) { promise.resolve(false); return }
        scope.launch { SaveProgramsTask(context, jsonString).execute() }
        // This resolves before the task runs, so true means a save was started on a TV, not that
        // it finished.
        promise.resolve(true)
    }
}
