package ixvelio.app.remove.snapbg

import android.app.Application

/** Keeps the application at hand for helpers that need its cache folder. */
class SnapBGApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: SnapBGApp
    }
}
