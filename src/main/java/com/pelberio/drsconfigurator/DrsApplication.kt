/*
 * Starts the ApplicationController obtained through getInstance when the app is created, and stops
 * it in onTerminate.
 */
package com.pelberio.drsconfigurator

import android.app.Application

class DrsApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        ApplicationController.getInstance(this).start()
    }

    override fun onTerminate() {
        super.onTerminate()

        ApplicationController.getInstance(this).stop()
    }
}
