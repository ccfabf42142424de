package com.dalveren.ccms.net

import com.dalveren.ccms.util.HashUtil
import com.dalveren.filedownloader.FileDownloader
import java.io.File
import java.util.concurrent.Executor

/**
 * 文件下载器，并通过 MD5 校验下载文件内容是否正确。
 * @param executor 下载任务的提交执行线程池
 */
class UrlFileDownloader(private val baseUrl: String, executor: Executor) {

    /**
     * 计算 [url] 的 MD5 值。
     * @param url 文件URL
     * @return url 的 MD5 字符串
     */
    fun hashUrl(url: String?): String {
        // Hashes the URL string itself, not file contents, so equal URLs always give the same
        // digest.
        return HashUtil.stringMd5(url.orEmpty())
    }

    /**
     * 校验下载文件 [localFile] 是否和 [md5] 值相等。
     * @param localFile 下载到本地的文件
     * @param md5 期望的MD5值
     * @return 校验 MD5 结果
     */
    fun verifyFile(localFile:File,md5:String?):Boolean{
        // Case-sensitive string equality, so the expected digest must match HashUtil's hex letter
        // case.
        return md5==HashUtil.fileMd5(localFile)
    }

    private val downloader = FileDownloader(executor)

    fun getBaseUrl(): String = baseUrl

    fun getDownloader(): FileDownloader = downloader
}
