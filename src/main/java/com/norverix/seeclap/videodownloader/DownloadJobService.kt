/*
 * Runs as a scheduled JobService that restarts pending video downloads and keeps the CPU awake
 * while any are active. onStartJob publishes the service through instance, initialises
 * VideoDownloadEngine, resumes DownloadScheduler with a fresh request and takes a partial wake
 * lock. If the engine then has no active downloads, it undoes that state and finishes at once.
 * onStopJob and onDestroy release the wake lock and clear instance only when it still points at
 * this object.
 */
package com.norverix.seeclap.videodownloader

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.os.PowerManager
import unnamed.DownloadRequestFactory
import unnamed.DownloadScheduler
import unnamed.VideoDownloadEngine

class DownloadJobService : JobService() {

    private var jobParams: JobParameters? = null
    private var wakeLock: PowerManager.WakeLock? = null

    companion object {
        /**
         * Volatile makes other threads that read instance see the latest assignment or clearing.
         */
        @Volatile
        var instance: DownloadJobService? = null
            private set
    }

    private fun releaseWakeLock() {
        try {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (_: Exception) {
        }
        wakeLock = null
    }

    override fun onDestroy() {
        releaseWakeLock()
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        jobParams = params
        instance = this

        VideoDownloadEngine.INSTANCE.init(applicationContext)

        try {
            val request = DownloadRequestFactory.create(this, null, 0.0)
            DownloadScheduler.resume(this, params, request)
        } catch (_: Exception) {
        }

        // acquire a partial wake lock so processing can continue while screen is off
        if (wakeLock == null) {
            try {
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SeeClap:downloads").apply {
                    // With reference counting off, the single release in releaseWakeLock frees the
                    // lock.
                    setReferenceCounted(false)
                    acquire()
                }
            } catch (_: Exception) {
            }
        }

        // if nothing to process, finish job immediately
        if (!VideoDownloadEngine.hasActiveDownloads()) {
            val p = jobParams
            releaseWakeLock()
            jobParams = null
            if (instance === this) instance = null
            if (p != null) {
                try {
                    jobFinished(p, false)
                } catch (_: Exception) {
                }
            }
            // Returning false tells the system the job has no further work running.
            return false
        }

        // keep job running
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        releaseWakeLock()
        if (jobParams === params) {
            jobParams = null
        }
        if (instance === this) {
            instance = null
        }
        // Returning true asks the system to reschedule the job after it was stopped.
        return true // reschedule
    }
}
