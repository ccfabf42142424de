/*
 * Reads all of an input stream as text, then can filter its lines and keep only the last maxLines
 * of them. readTail chooses how to read: a blocking readAll when timeoutMillis is -1, otherwise
 * readWithTimeout, which fills a buffer through repeated readChunk calls until a deadline. Both
 * read paths close the stream, so each instance can be read only once.
 */
package com.dalveren.apm.base.utils

import android.os.SystemClock
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class InputTextReader(val stream: InputStream, var maxLines: Int = -1, var timeoutMillis: Int = -1, var lineFilter: ((String) -> Boolean)? = null) {
    @Throws(FileNotFoundException::class)
    constructor(file: File) : this(FileInputStream(file))

    @Throws(IOException::class)
    fun readTail(): String {
        var stringBuff =  if (timeoutMillis == -1){
            readAll()
        }else{
            readWithTimeout()
        }

        lineFilter?.let {
            // Lines are split on LF or CRLF and rejoined with LF, so "a\r\nb\nc" with maxLines 2
            // and a filter accepting all gives "b\nc".
            var linesFiltered = stringBuff.split(Regex("\\r?\\n")).filter(it)
            if (maxLines != -1){
                linesFiltered = linesFiltered.takeLast(maxLines)
            }
            stringBuff = linesFiltered.joinToString("\n")
        }?: kotlin.run {
            // With no filter the text is split only when maxLines is set, so otherwise it comes
            // back unchanged, CR characters included.
            if (maxLines != -1){
                stringBuff = stringBuff.split(Regex("\\r?\\n")).takeLast(maxLines).joinToString("\n")
            }
        }

        return stringBuff
    }

    @Throws(IOException::class)
    fun readAll(): String =
        stream.reader().buffered().use(BufferedReader::readText)

    /**
     * Fills bs from offset 0 until it is full, the stream ends or the deadline passes, and returns
     * the byte count, which can be 0. Each read asks for no more than available() reports on this
     * instance's stream.
     */
    @Throws(IOException::class)
    fun readChunk(stream: InputStream, bs: ByteArray, deadline: Long): Int{
        var readTotal = 0
        while (SystemClock.elapsedRealtime() < deadline && readTotal < bs.size){
            val readed = stream.read(bs, readTotal, min(this.stream.available(),bs.size - readTotal))
            if (readed == -1){
                break
            }
            readTotal += readed
        }

        return readTotal
    }

    @Throws(IOException::class)
    fun readWithTimeout():String{
        // elapsedRealtime is monotonic, so wall-clock changes do not move the deadline.
        val deadline = SystemClock.elapsedRealtime() + timeoutMillis
        return stream.use { input ->
            val byteArray = ByteArrayOutputStream()
            val buf = ByteArray(8*1024)
            while (true){
                val rd = readChunk(input, buf, deadline)
                // Nothing more was read: the stream ended or the deadline passed
                if (rd <= 0){
                    break
                }

                byteArray.write(buf, 0, rd)
            }
            // Decodes the collected bytes with the platform default charset.
            byteArray.toString()
        }
    }
}
