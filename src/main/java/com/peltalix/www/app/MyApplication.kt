package com.peltalix.www.app

import android.app.Application
import android.os.Looper
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.LogUtils
import kotlin.properties.Delegates

open class MyApplication: Application()
{

    override fun onCreate()
    {
        super.onCreate()

        instance = this
        // Hawk must be initialised here, before any AppPreferences or WarningCache call reads or
        // writes storage.
        Hawk.init(this).build()

    }

    companion object InstanceHolder{
        /**
         * Reading this before onCreate runs throws IllegalStateException.
         */
        private var instance: MyApplication by Delegates.notNull()


        fun readInstance(): MyApplication
        {
            return instance
        }

        @JvmStatic @JvmName("application")
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()


    }


    override fun onTerminate()
    {
        super.onTerminate()
        LogUtils.release()
    }
}
