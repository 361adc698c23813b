/*
 * Handles system broadcasts on TV devices only: boot and program-initialize actions start an
 * InitializeProgramsTask, and the two browsable-disabled actions start a ProgramRemovalTask for
 * the program id carried in the intent. Each task runs on its own new thread, and goAsync keeps
 * the broadcast pending after onReceive returns.
 */
package com.norverix.seeclap.tvchannels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract as TvContractCompat
import unnamed.ClockSupplier
import unnamed.InitializeProgramsTask
import unnamed.ProgramRemovalTask
import unnamed.SurfaceTask
import unnamed.TvChannelPublisher

class TvChannelsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!TvChannelPublisher.isTvDevice(context)) return
        val cxt = context.applicationContext

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED, TvContractCompat.ACTION_INITIALIZE_PROGRAMS -> {
                runAsync(InitializeProgramsTask(cxt, 3))
            }

            TvContractCompat.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED -> {
                // A missing id extra yields -1, which the check below turns into a no-op; the last
                // task argument is 0 here and 1 for watch-next programs.
                val previewProgramId = intent.getLongExtra(TvContractCompat.EXTRA_PREVIEW_PROGRAM_ID, -1L)
                if (previewProgramId >= 0) { runAsync(ProgramRemovalTask(cxt, previewProgramId, 0)) }
            }

            TvContractCompat.ACTION_WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED -> {
                val watchNextProgramId = intent.getLongExtra(TvContractCompat.EXTRA_WATCH_NEXT_PROGRAM_ID, -1L)
                if (watchNextProgramId >= 0) { runAsync(ProgramRemovalTask(cxt, watchNextProgramId, 1)) }
            }

            else -> {}
        }
    }

    private fun runAsync(clock: ClockSupplier) {
        val result = goAsync()
        Thread(SurfaceTask(26, clock, result)).start()
    }
}
