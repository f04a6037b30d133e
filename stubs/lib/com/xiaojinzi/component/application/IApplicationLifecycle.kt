// Stand-in for the router library's com.xiaojinzi.component.application.IApplicationLifecycle (KComponent).
package com.xiaojinzi.component.application

import android.app.Application

interface IApplicationLifecycle {
    fun onCreate(app: Application)
}
