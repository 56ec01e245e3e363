/*
 * A JobScheduler entry point whose stop handler asks the system to reschedule any job it
 * interrupts.
 */
package com.torvelia.xray.service

import android.app.job.JobParameters
import android.app.job.JobService

class JobFileSyncService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        throw NotImplementedError()
    }

    override fun onStopJob(params: JobParameters): Boolean = true
}
