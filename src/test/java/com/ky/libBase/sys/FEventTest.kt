package com.ky.libBase.sys

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FEventTest {

    @Test
    fun postedEventReachesFlowOfCollector() {
        val received = mutableListOf<String>()
        val job = GlobalScope.launch(Dispatchers.Main) {
            FEvent.flowOf<String>().collect { received += it }
        }
        shadowOf(Looper.getMainLooper()).idle()

        FEvent.post("hello")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("hello"), received)
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
