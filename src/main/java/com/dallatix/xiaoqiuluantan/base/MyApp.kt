/*
 * Application class that fills in BaseApp's startup hooks. It stores itself in the companion
 * before the base onCreate runs, so getContext works from then on. initNormal sets the app info,
 * starts Koin with the video view-model module and registers a lifecycle callback. initThirdSdk
 * starts LitePal. The callback keeps one shared SoundPlayManager tied to MainActivity: it builds
 * one each time MainActivity is created and releases it when that activity is destroyed.
 */
package com.dallatix.xiaoqiuluantan.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager
import com.ll.l_lib.base.AppInfo
import com.ll.l_lib.base.BaseApp
import com.lorlenor.edll.module.videoViewModelModule
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.R
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.litepal.LitePal

open class MyApp:BaseApp() {



    override fun onCreate() {
        // Set before super.onCreate so anything the base class runs during startup can already
        // reach this instance.
        myApp = this
        super.onCreate()
    }



    companion object {
        var myApp: BaseApp? = null
        /**
         * Reading this before any MainActivity has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mSoundPlayManager: SoundPlayManager
        fun getContext(): Context {
            // Throws NullPointerException if called before onCreate has stored the instance.
            return myApp!!
        }
    }

    override fun initNormal() {
        super.initNormal()
        Log.d("MyApp", "initThirdSdk initNormal")
        AppInfo.appName = "simply钢琴教学"
        AppInfo.appCompany = "Example Studio"
        AppInfo.icon = R.mipmap.aa_launch_round

        // Koin can be started only once per process, and this module provides the video view
        // models.
        startKoin {
            androidLogger()
            androidContext(this@MyApp)
            modules(arrayListOf(videoViewModelModule))
        }

        registerActivityLifecycleCallbacks(ActivityLifeCall())
    }

    override fun initThirdSdk() {
        Log.d("MyApp", "initThirdSdk")
        super.initThirdSdk()
        // Must run before any LitePal database access.
        LitePal.initialize(this)
    }

    class ActivityLifeCall :
        Application.ActivityLifecycleCallbacks {
        /**
         * Every new MainActivity, including one recreated after rotation, replaces the shared
         * manager with a fresh one bound to that activity.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) {
                mSoundPlayManager = SoundPlayManager(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (activity is MainActivity)
                // Only MainActivity's destruction releases the manager, so other activities never
                // touch it.
                mSoundPlayManager.release()
        }
    }
}
