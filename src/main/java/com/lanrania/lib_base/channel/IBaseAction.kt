/*
 * Declares the channel actions a host supplies: reading an OAID, starting OAID retrieval with a
 * Umeng listener, and reporting app open, registration and payment against a lifecycle owner.
 */
package com.lanrania.lib_base.channel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.umeng.commonsdk.listener.OnGetOaidListener

interface IBaseAction {

    fun getOaid() : String

    fun initOaidAction(app: Application, listener: OnGetOaidListener)

    fun openAction(owner : LifecycleOwner, app: Application)

    fun registerAction(owner : LifecycleOwner, app: Application)

    fun payAction(owner: LifecycleOwner, app: Application, payAmount : Long)
}
