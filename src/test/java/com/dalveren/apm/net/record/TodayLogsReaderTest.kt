package com.dalveren.apm.net.record

import com.dalveren.apm.net.process.NetProcessInfo
import java.io.BufferedReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Records after a corrupt one in the day's log are still read. */
@RunWith(RobolectricTestRunner::class)
class TodayLogsReaderTest {

    @Test
    fun recordAfterACorruptOneIsRead() {
        val log = "{\"record\":\n#EndRequest#\n{\"requestBody\":\"b\"}\n#EndRequest#\n"
        val ret = ArrayList<NetProcessInfo>()

        TodayLogsReader(ret).invoke(BufferedReader(StringReader(log)))

        assertEquals(listOf("b"), ret.map { it.requestBody })
    }
}
