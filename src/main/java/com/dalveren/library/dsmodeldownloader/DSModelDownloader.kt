/*
 * Downloads model files listed in a remote config JSON from a CDN into an app folder, keeping each
 * file only after its MD5 matches the expected hash. initDownloader records the CDN URL and
 * network settings, creates the folder, and starts two background jobs that fetch the config and
 * endpoint JSON. The download and check entry points refuse to proceed until configJSONResponse
 * reports success. lookupJsonEntry walks the config with salted MD5 keys down to file names and
 * hashes. Each needed file is then fetched on a four-thread pool into a temp file, checked and
 * copied into place, while a synchronized in-progress list stops two calls from fetching the same
 * hash at once.
 */
package com.dalveren.library.dsmodeldownloader

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.library.dsmodeldownloader.api.CsrfApi
import com.dalveren.library.dsmodeldownloader.api.HeaderApi
import com.dalveren.library.dsmodeldownloader.api.RegionMaps
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DSModelDownloader {

    /**
     * Base URL for every fetch. Both the config JSON and each model file are requested as
     * "$cdnUrl/<name>", so it should not end with a slash.
     */
    lateinit var cdnUrl: String
    /**
     * Set to true only in initDownloader. The public entry points test it first, because reading
     * the lateinit fields below before initDownloader has run would throw
     * UninitializedPropertyAccessException.
     */
    var initialised = false
    /**
     * Supplies appVersion, which drives version matching in lookupJsonEntry and is written to the
     * tracking JSON. It also supplies endpointURL, which retrofitInstance reads the first time it
     * is accessed.
     */
    lateinit var networkConfig: NetworkConfig
    internal lateinit var appFolderPath: File
    /**
     * The context cache directory. downloadFileFromCdn creates its temp files here, so a partial
     * download never sits under its final name in appFolderPath.
     */
    private lateinit var cacheFolderPath: File
    /**
     * Status of the config load. initializeConfigJson resets it to configJSONFailure and its job
     * replaces it. downloadBlock returns it unchanged while it is not success, and configJSON is
     * only meaningful once it is.
     */
    internal lateinit var configJSONResponse: DownloadResponse
    internal lateinit var configJSON: JSONObject
    internal lateinit var endpointJSONResponse: DownloadResponse
    internal lateinit var endpointJSON: JSONObject
    /**
     * checkDownloaded reads isActive on this job to decide whether a failed or finished load
     * should be started again.
     */
    internal lateinit var configJSONTask: Job
    internal lateinit var endpointJSONTask: Job
    /**
     * Four threads shared by config loads, file downloads, deferred checks and the tracking
     * coroutine. At most four of these run at once and the rest queue on the executor.
     */
    private val downloadDispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()
    private val downloadScope = CoroutineScope(downloadDispatcher)

    // Static Parameters
    private var configLoadTimeoutMs = 10 * 1000
    /**
     * Whole-file budget for one model download, measured from before the connection opens and
     * checked after each 8 KB read. payloadIntervalTimeoutMs is the per-connection connect and
     * read timeout, and the config load has its own 10 s budget.
     */
    private var downloadTimeoutMs = 60 * 1000
    private var payloadIntervalTimeoutMs = 10 * 1000
    /**
     * Hashes of files currently being downloaded. The check-and-add in downloadBlock runs inside
     * synchronized on this list so two concurrent calls cannot both claim the same hash. Each job
     * removes its hash when it ends, whether it succeeded or failed, so a later call can retry it.
     */
    internal val filesInProgress = Collections.synchronizedList(mutableListOf<String>())
    internal val fileTypes = arrayOf("model", "license", "config", "aurora", "qc", "silentAS", "ifd", "ifdBox", "ifdLandmark")

    // Look-up of file MD5 to model / format. Minimises duplicates across app versions.
    private val md5Dict: Map<String, String> by lazy {
        mapOf(
            "dcaf0d53c368a0162b203522cfbdbb42" to "BAqldAEFBH2gi5kyXTn7",
            "f8c7b49ae0dc73a3870cf77267e8a1d2" to "DBX8VeVjEU0fynylI0wM",
            "4b184315ad61c4b70b7fc5417b5c2ed1" to "g5DjW7Fgsvd1kAuF4jKr",
            "ffdd7f6f605f5c076d8ae9f8efc867bf" to "kJ4YrJKSJSt8MHNFE23x",
            "b7f305743bfad12b561959103d8127d8" to "p1T7wMm6gJzSX17gK9WQ",
            "a56571b9186e06b77410a2367864645c" to "3VrH4sMp0taBqXONb4Ze",
            "2f9d53f2d6d0c2f2f43bb17520fbde18" to "Lh1hIYD27N5SUUGYfPsY",
            "423564b5b5948660841658a7754a2ee7" to "Qf8ZTH3bqjF4UlsJPnZS",
            "69fe35ca85c0d0d310f70a8c1330ff43" to "zEPvL9D2srdpvmswSj4x",
            "afb8a541b49e7e78e0865fb1bef5d173" to "CA6PvaBZEe5X2L1WFCXy",
            "774224f6e213fe0606cf85aa5a7952bb" to "tFh6YZ1nxezjiN0django",
            "6c55411f5f9d73450e0be43a8d6423a4" to "a8ubtQ0SsAcAVTXOoDiR",
            "6ad7ca910556ed9ce1271499b32550ba" to "fV9in7pldmVyfbaicqKK",
            "df70be6dd0c75e0f94dc4257b26a158c" to "V4GGkdEekzAG9lGGN67A",
            "349b8253b8c9f9c765da0a3771f17834" to "ccd1fe77dede612e947971ef3d02a87d",
            "fa9f33d4aa8f8a7fb4136acd2dd1d2fb" to "cbfef7fb74b6e0e37b1dfcd6d774ff31",
            "ebf88d00fb502c3f6108b36c9fc03501" to "3990fb5d4a5ee80ad20bc1bd19df7c75",
            "7d6f699d66f82c4d8e4125b57d28f3bf" to "487773ef130cf911c791b34c14aeb22f",
            "be57b303f0547fe75efaf8c50b83a295" to "d57b9e40db5ee55351b343eb6e70c978",
            "829948adf2eed6be824163bcd84d6f38" to "ac9e83ba49db63b94e0af450b52d053c",
            "056ff44f70a66e4834f89509717ff4ca" to "68995a00eb067befc718d6183a6e216e",
            "9630fa4182b4e311a10e0db660ea2007" to "fd8e2893875d8c0d6de45e84609477cb",
            "d06031d710e6c7fddcaf665a32144322" to "758c4a7991dee95066e98775976eced8",
            "0992031e3acd9016528ae12c0f12baa5" to "3ed6bf2b67c90e0eee4d46c61d36979f",
            "7b52a4a1d9b874c091714f7ba2a4ed74" to "f53d2673f652fc76bf02718252924cf9",
            "79ee2be1d62a71e6de9e4b6067cb95dd" to "a161678b841ff8c50aa557217dc1cf12",
            "a2b90b1ddb71549c4f82f48ee0dbe5b6" to "3caf64d0ba41f390ea62d56de31e975b",
            "3c20b0a42c0db5cfb1419325b45aa1f7" to "8c41b34f090fc63f0a097b52685e9603",
            "38b40e6b3ce4260cb6e90e8ae497c098" to "a11451d16bcd4f1fbadcd0bb6deafafa",
            "8aacb67472c2d0baac1d0feeeb724804" to "89d1db2482eadef6af0c12c24452582f",
            "6340ea3cccc0eb4e70899cd57ef665b5" to "7fe8fb5a6fee897f330679ce26b3ffb0",
            "7132048ff1a37c7597bf2119673a8ff4" to "e9baeb1206ef96aac9b0f25ddae50bc0",
            "3e1b2eae5e01b29a802cec5535995e9c" to "bf05221e58194512c9fb283a4be727d1",
            "efbfd0e0449c5da5c5e79269bcf7be1a" to "5092245c2aea0a23565505ece7b2bfd2",
            "bbbbb9c18629d6bccaf802cc4ed4bc4b" to "3e079c22ffb892af98251d1a4873b10e",
            "87a6aa92d15b093547b1e9fefad9fd55" to "0303a5b36680f2003a8f7c9d2f7876b1",
            "1a326264803ed1bf81bb8cac48f8c15c" to "da972bf42c27b810d8f4ddbf6db68d6c",
            "b345a095b69b984f5b8b3eb638ede54d" to "ea24ce0f1a118bf798f6e2bdf621cb2b",
            "f4a8629c3818dcf02d6f21326f65e7ad" to "77555919623f2176336807573d40205c",
            "3399e6b701ccd29190bc8e0a58f9aa8d" to "cd78365e180926a6f2244857518282ae",
            "b289675db7b6ef385399e12a31726adb" to "d2ab116c9f6849cb0d30b5a0eae8cd44",
            "fdad8dab751687f9a9a45b7f5533bf87" to "727dc5559ecf47b7ea903dc59738b670",
            "057268793bd24e6b109d8b03ff32782e" to "5a05d1e1ad5096cb719d1e0c750cd575",
            "38877f1e1fca6fb273cbe8ac2ae70ea5" to "58d5013e6b901f218c4d65ba79d6cf85",
            "2de2af3f62393d7387439930107de481" to "f14cb6ec379921f28c7e47170358a9b0",
            "85e23fac17a131e14f0d84d302a5d0aa" to "795d6f83f1e88b271e779335aed92f10",
            "ac42068a2041d230bd3c2afbfad7d8c4" to "a9912973298e08103df28abc8056bd55",
            "1638ef0b096fde6f632be66d13b76884" to "6f4aa19d628cae5df659fa25b0ee97fd",
            "716c59bcc724dd47190977b02a5b6907" to "0a8acf29913f7b3669d8964db5c06c17",
            "7ddd98da420b4ab1bd9ad920804b747f" to "c76ce14276375fd47cbc516ebf83323c",
            "71b0da0da9aa134d0e2987d95fdba6c9" to "996dbe9efa9668ccb9c93e6298627f9a",
            "e3f03e218158b91afab5b2452a6b6eaf" to "7d7cf3248052a2c0974fd70a9aff8422",
            "d367c718e572f8e51be0e548f0466af2" to "22a90200e46c47f35eb9583784c326c7"
        )
    }

    /**
     * One Gson instance serves as the Retrofit converter and parses the trackingData string in
     * buildTrackingJson.
     */
    private val gson = Gson()

    /**
     * File names appended to cdnUrl by loadConfigJson. The config file supplies the model tree,
     * and the endpoint file is loaded alongside it.
     */
    private const val configJSONname = "config.1.json"
    private const val endpointJSONName = "endpoint.1.json"

    /**
     * Salted hash of each file type -> the file type; the config JSON keys its model files this way.
     */
    internal val md5Table: Map<String, String> by lazy(Md5DictInitializer)

    /**
     * Folder under the app's files directory that holds the downloaded model files.
     */
    fun getModelDir(context: Context): String {
        // Only builds the path. ensureFolder is what creates the directory on disk.
        return File(context.filesDir, "KYC-OCR").path
    }

    /**
     * Sets where files come from and go to, then starts loading the config and endpoint JSON. Every
     * other API answers initFailure until this has run.
     */
    fun initDownloader(context: Context, cdnUrl: String, networkConfig: NetworkConfig) {
        this.cdnUrl = cdnUrl
        this.networkConfig = networkConfig
        appFolderPath = File(getModelDir(context))
        cacheFolderPath = context.cacheDir
        // The result is not checked here. downloadBlock calls ensureFolder again and stops if it
        // fails.
        ensureFolder(appFolderPath)
        // initialised is set before the loads start, so a caller that sees true can rely on
        // cdnUrl, networkConfig and both folder paths being assigned.
        initialised = true
        // initializeConfigJson assigns configJSONResponse synchronously before launching its job.
        // Once this returns, readers of that field see configJSONFailure rather than an
        // uninitialised lateinit. Calling initDownloader again launches a fresh pair of loads.
        initializeConfigJson()
    }

    /**
     * Starts the download of every file of the entry that is missing or corrupt; the tracking
     * record carries trackingData, and the device id of logHeaders when it has one.
     */
    internal fun downloadFiles(
        appnameRegion: String,
        ivFeature: String?,
        productLine: String?,
        modelType: String?,
        trackingData: String,
        logHeaders: Map<String, String>
    ): DownloadResponse {
        // Guard against use before initDownloader. Without it, downloadBlock would read the
        // lateinit configJSONResponse and throw.
        if (!initialised) {
            return DownloadResponse(
                Code.initFailure,
                "ModelDownloader not initialised yet. Please run 'initDownloader(...)' before accessing the APIs"
            )
        }
        // logHeaders is passed as bodyOverride, and only its "deviceID" entry is read, for the
        // tracking record. transactionId is left at its default of null, so transaction_id is
        // written as JSON null.
        return downloadBlock(
            appnameRegion, ivFeature, productLine, modelType,
            bodyOverride = logHeaders, trackingData = trackingData
        )
    }

    /**
     * Forwards every argument unchanged to downloadFiles. The only difference is that modelType
     * may be omitted and then defaults to null.
     */
    internal fun downloadWithDefaults(
        appnameRegion: String,
        ivFeature: String?,
        productLine: String?,
        modelType: String? = null,
        trackingData: String,
        logHeaders: Map<String, String>
    ): DownloadResponse = downloadFiles(appnameRegion, ivFeature, productLine, modelType, trackingData, logHeaders)


    /**
     * Built once, on first access, from whatever networkConfig.endpointURL holds at that moment. A
     * trailing "/" is appended because Retrofit requires base URLs to end with one. Later changes
     * to networkConfig do not reach this instance.
     */
    internal val retrofitInstance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(networkConfig.endpointURL + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Lazy like retrofitInstance, so the first call to postLog also fixes the Retrofit base URL.
     */
    private val logAPI: HeaderApi by lazy {
        retrofitInstance.create(HeaderApi::class.java)
    }

    /**
     * Used only by requestAccessToken; the first access creates the CsrfApi proxy from
     * retrofitInstance.
     */
    private val authAPI: CsrfApi by lazy {
        retrofitInstance.create(CsrfApi::class.java)
    }

    /**
     * Returns as soon as the download jobs are launched, so Code.success here means "triggered",
     * not "downloaded". The checks run in order: config loaded, folder present, check reports a
     * download is needed, and both file lists are present. Only then are jobs started, one per
     * hash not already in filesInProgress.
     */
    private fun downloadBlock(
        appnameRegion: String,
        ivFeature: String? = null,
        productLine: String? = null,
        modelType: String? = null,
        transactionId: String? = null,
        bodyOverride: Map<String, String>? = null,
        trackingData: String = "{}"
    ): DownloadResponse {

        // Downloads run asynchronously. Only track if productLine is not NULL.
        // Sample - downloadBlock("ONLINE", "alc", "FACELIVENESS", "smile", "123123", obj)

        // Initialise times, objects for logging purposes
        val downloadTriggerMiliSeconds = System.currentTimeMillis()
        // Jobs launched by this call. The tracking coroutine joins all of them before it computes
        // the overall status.
        val deferredFileList = mutableListOf<Job>()
        // Hashes this call actually claimed. If it stays empty, every needed file was already
        // claimed by another call still in flight.
        val filesList = ArrayList<String>()
        val jsonSettings = JsonObject()

        // Track downloader settings
        jsonSettings.addProperty("cdnUrl", cdnUrl)
        // Settings are stored as strings so the tracking record carries them in the same form
        // whatever their numeric type.
        jsonSettings.addProperty("configLoadTimeoutMs", configLoadTimeoutMs.toString())
        jsonSettings.addProperty("downloadTimeoutMs", downloadTimeoutMs.toString())
        jsonSettings.addProperty("payloadIntervalTimeoutMs", payloadIntervalTimeoutMs.toString())

        // Confirm that config.json has been fetched before attempting to track any files
        if (configJSONResponse.statusCode != Code.success) {
            return configJSONResponse
        }

        // Ensure KYC-OCR folder has been set up. If not trigger folder creation to be safe.
        val cacheResponse = ensureFolder(appFolderPath)
        // A folder that cannot be created yields kycCacheCreateFailure, and no job is started.
        if (cacheResponse.statusCode != Code.success) {
            return cacheResponse
        }

        // Lookup filelist for JSON object
        val status = checkDownloaded(appnameRegion, ivFeature, productLine, modelType)

        // Exit if no need to attempt download or no file to download
        if (status.statusCode != Code.checkSuccessDownloadNeeded) return status

        // Retrieve file lists from output if not null
        val fileList = status.output!!.fileList
        // The code treats these lists the opposite way to their names. Each fileList entry is used
        // as the hash (fileMD5 and in-progress key), and fileMd5List at the same index supplies
        // the file name for the URL and destination. The two lists must be index-aligned.
        if (fileList == null) {
            return DownloadResponse(Code.failure, "Download needed but list of files to download is null")
        }
        // status.output was already dereferenced with !! just above, so only the list itself can
        // be null here.
        val fileMd5List = status.output.fileMD5List
        if (fileMd5List == null) {
            return DownloadResponse(Code.failure, "Download needed but list of MD5 of files to be downloaded is null")
        }

        // Generate RV file targets JSON arr obj
        val rvFileTargets = JsonArray(fileList.size)

        // Initialise failure flags
        var anyFailures = false
        // Combined by buildStatus. allFailures starts true and any successful job clears it, while
        // anyFailures starts false and any failed job sets it.
        var allFailures = true

        // Log start of downloading files
        val overallStartTime = System.currentTimeMillis()

        // Trigger download for files
        fileList.forEachIndexed { index, fileMD5 ->
            if (synchronized(filesInProgress) { !filesInProgress.contains(fileMD5) && filesInProgress.add(fileMD5) }) {
                // Only hashes claimed in the synchronized block above reach this line, so at most
                // one job per hash runs across all callers.
                filesList += fileMD5
                // Each job runs on the shared four-thread pool. Its result goes only into the
                // tracking array and the failure flags, never into this method's return value.
                deferredFileList += downloadScope.launch {
                    val fileName = fileMd5List[index]
                    // fileName forms the CDN URL and the destination path, and fileMD5 is the
                    // expected checksum of the downloaded bytes.
                    val downloadStatus = downloadFileFromCdn(fileName, fileMD5, appFolderPath)
                    // Path recorded in the tracking entry. It matches the destination
                    // File(appFolderPath, fileName) used by downloadFileFromCdn.
                    val appFileFullPath: String = appFolderPath.path + "/" + fileName
                    val rvFileTargetObject = JsonObject()
                    val downloadTimeSeconds: Float
                    val fileSizeBytes: Long

                    // Initialise rvFileTarget
                    rvFileTargetObject.addProperty("file_path", appFileFullPath)
                    rvFileTargetObject.addProperty("md5", fileMD5)

                    // On success, downloadFileFromCdn always fills downloadTimeSeconds, so the !!
                    // below holds. The size is read back from the file on disk in bytes rather
                    // than taken from the response.
                    if (downloadStatus.statusCode == Code.success) {
                        downloadTimeSeconds = downloadStatus.output!!.downloadTimeSeconds!!
                        fileSizeBytes = File(appFolderPath, fileName).length()
                        allFailures = false

                        // Remove from filesInProgress List
                        filesInProgress.remove(fileMD5)

                        // Generate calculated filesize and time values
                        rvFileTargetObject.addProperty("is_downloaded", true)
                        rvFileTargetObject.addProperty("is_cleaned", false)
                        rvFileTargetObject.addProperty("download_status", "success")
                        rvFileTargetObject.addProperty("download_time_sec", downloadTimeSeconds)
                        rvFileTargetObject.addProperty("file_size_bytes", fileSizeBytes)
                        rvFileTargetObject.addProperty("send_list_status", downloadStatus.statusMessage)
                    } else {
                        // Failed attempts are recorded with zero time and size. Removing the hash
                        // from filesInProgress lets a later call try this file again.
                        anyFailures = true
                        filesInProgress.remove(fileMD5)
                        downloadTimeSeconds = 0f
                        fileSizeBytes = 0.toLong()

                        rvFileTargetObject.addProperty("download_status", "failedAll")
                        rvFileTargetObject.addProperty("download_time_sec", downloadTimeSeconds)
                        rvFileTargetObject.addProperty("file_size_bytes", fileSizeBytes)
                        rvFileTargetObject.addProperty("send_list_status", downloadStatus.statusMessage)
                        rvFileTargetObject.addProperty("is_downloaded", false)
                        rvFileTargetObject.addProperty("is_cleaned", false)
                        rvFileTargetObject.addProperty("error", downloadStatus.output?.error)
                    }

                    // Add rvFileTarget
                    synchronized(rvFileTargets) { rvFileTargets.add(rvFileTargetObject) }
                }
            }
        }

        // Reached when every needed hash was already claimed, so no job was started by this call.
        if (filesList.size == 0) {
            return DownloadResponse(
                Code.downloadAlreadyInProgress,
                "Download already in progress"
            )
        }

        // Await all file download jobs and collect tracking data if productLine is not NULL
        if (productLine != null) {
            // Tracking runs only when productLine is non-null, on the same pool, and after every
            // job of this call has finished. The return below does not wait for it.
            downloadScope.launch {

                // Wait for all download jobs
                deferredFileList.joinAll()

                // Collect tracking data after all files have downloaded
                val overallStatus = buildStatus(anyFailures, allFailures)
                // A missing override map or a missing "deviceID" entry both give an empty device
                // id.
                val deviceId = bodyOverride?.get("deviceID") ?: ""
                val overallFinishTime = System.currentTimeMillis()
                val trackingJSON = buildTrackingJson(
                    transactionId,
                    deviceId,
                    appnameRegion,
                    productLine,
                    modelType,
                    downloadTriggerMiliSeconds,
                    overallStartTime,
                    overallFinishTime,
                    overallStatus,
                    rvFileTargets,
                    networkConfig.appVersion,
                    jsonSettings,
                    trackingData
                )
                // The assembled tracking record is only written to the Android log here.
                Log.i("dsmodeldownloader", "Download tracking - $trackingJSON")
            }
        }
        // The message lists fileList, which holds the hashes of the files to fetch.
        return DownloadResponse(
            Code.success,
            "Download triggered successfully. The following files will be downloaded: $fileList"
        )
    }

    /**
     * Returns the check result directly when the config is loaded. Otherwise it returns
     * Code.success with a Deferred in output.deferred, and the caller must await that Deferred for
     * the real answer. A load that has ended without success is restarted first.
     */
    fun checkDownloaded(
        appnameRegion: String,
        ivFeature: String?,
        productLine: String?,
        modelType: String?
    ): DownloadResponse {

        // Sample - checkDownloaded("ONLINE", "alc", "FACELIVENESS", "smile").

        // Initialise init check error
        val checker = CheckDownloadedTask(appnameRegion, ivFeature, productLine, modelType)
        // The checker is built before this guard, but it is not run unless initialisation has
        // happened.
        if (!initialised) {
            return DownloadResponse(
                Code.initFailure,
                "ModelDownloader not initialised yet. Please run 'initDownloader(...)' before accessing the APIs"
            )
        }

        // Confirm that config.json has been fetched before checking any file checkDownloaded
        if (configJSONResponse.statusCode != Code.success) {

            // Check if config load task is still running, trigger download again if needed
            if (!configJSONTask.isActive) {
                // A job that is no longer active has ended without success, so loading is
                // restarted. An active job is left to finish rather than duplicated.
                initializeConfigJson()
            }

            // Defer response
            val deferredResult = downloadScope.async {
                checker.checkDeferred()
            }
            return DownloadResponse(
                Code.success,
                "Check downloaded attempt will be triggered after config JSON is loaded",
                DownloadResponseOutput(deferred = deferredResult)
            )
        }

        // Execute & Return Task
        return checker()
    }

    /**
     * Resolves the name under appFolderPath. A file that is absent gives cleanSuccessFileEmpty, so
     * cleaning the same file twice does no harm.
     */
    private fun cleanDownloadedFile(fileMD5: String, appFolderPath: File): DownloadResponse {

        val fname = File(appFolderPath, fileMD5)

        // Check if file exists, pass over if not
        if (!fname.exists()) {
            return DownloadResponse(
                Code.cleanSuccessFileEmpty,
                "File is empty / not downloaded yet. No cleaning required"
            )
        }

        // Attempt deletion of file
        return try {
            fname.delete()
            DownloadResponse(Code.cleanSuccess, "File successfully cleaned.")
        } catch (ex: Exception) {
            DownloadResponse(
                Code.cleanFailure,
                "File could not be cleaned. Error - " + ex.message
            )
        }
    }

    /**
     * Resets both statuses to failure synchronously, then loads the two files in parallel on the
     * download pool. configJSON and endpointJSON are assigned only on success, so they must be
     * read only after the matching status reports success.
     */
    fun initializeConfigJson() {
        configJSONResponse = DownloadResponse(
            Code.configJSONFailure,
            "config JSON has not been loaded yet"
        )
        endpointJSONResponse = DownloadResponse(
            Code.configJSONFailure,
            "endpoint JSON has not been loaded yet"
        )
        // Start async tasks that load the config and endpoint JSON
        configJSONTask = downloadScope.launch {
            // Retrieve config JSON file
            val configFileResponse = loadConfigJson(configJSONname)
            // A failed load stores the loader's own message and code in the status, and configJSON
            // keeps whatever value it had before.
            if (configFileResponse.statusCode != Code.success) {
                configJSONResponse = configFileResponse
                return@launch
            }
            // Write retrieved values to object
            configJSON = configFileResponse.output!!.JSON!!
            // configJSON is assigned before the status turns success, the order that callers
            // checking the status depend on.
            configJSONResponse = DownloadResponse(Code.success, "config JSON successfully loaded")
        }
        // Runs independently of the config job. A failure here leaves configJSONResponse
        // untouched.
        endpointJSONTask = downloadScope.launch {
            // Retrieve endpoint JSON file
            val endpointFileResponse = loadConfigJson(endpointJSONName)
            if (endpointFileResponse.statusCode != Code.success) {
                endpointJSONResponse = endpointFileResponse
                return@launch
            }
            // Write retrieved values to object
            endpointJSON = endpointFileResponse.output!!.JSON!!
            endpointJSONResponse = DownloadResponse(Code.success, "endpoint JSON successfully loaded")
        }
    }

    /**
     * Unlike checkDownloaded, this entry point does not check whether the config JSON has finished
     * loading. It only requires initialisation before running the action.
     */
    fun loadProductLineModels(
        appnameRegion: String,
        productLine: String,
        ivFeature: String?,
        modelType: String?
    ): DownloadResponse {

        // Sample - loadProductLineModels("BANKS", "alc");

        // Initialise init check error
        val parser = LoadProductLineModelsAction(appnameRegion, modelType, productLine)
        if (!initialised) {
            return DownloadResponse(
                Code.initFailure,
                "ModelDownloader not initialised yet. Please run 'initDownloader(...)' before accessing the APIs"
            )
        }
        // Execute & Return Task
        return parser()
    }

    /**
     * Fetches "$cdnUrl/$jsonName" and reads it as UTF-8 text in 8192-char chunks within
     * configLoadTimeoutMs, then parses it as a JSONObject. Every failure maps to configJSONFailure
     * with a message describing the stage that failed. The parsed object is returned in
     * output.JSON.
     */
    internal fun loadConfigJson(jsonName: String): DownloadResponse {

        // Timeout during download variables
        val loadingStartTime = System.currentTimeMillis().toInt()
        val jsonURL = "$cdnUrl/$jsonName"

        try {
            // Set up payload streams + catch errors
            val inputStream = try {
                val conn = URL(jsonURL).openConnection()
                // Connect and read timeouts apply to each network operation separately. The
                // overall budget is enforced by the loop below.
                conn.connectTimeout = payloadIntervalTimeoutMs
                conn.readTimeout = payloadIntervalTimeoutMs
                // HttpURLConnection reports an HTTP 404 here as FileNotFoundException, which the
                // first catch turns into "No file found on URL".
                conn.getInputStream()
            } catch (ex: FileNotFoundException) {
                return DownloadResponse(
                    Code.configJSONFailure,
                    "No file found on URL"
                )
            } catch (ex: UnknownHostException) {
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Device has no internet connection or CDN server is down"
                )
            } catch (ex: SocketException) {
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Network disconnected. Error - " + ex.message
                )
            } catch (ex: SocketTimeoutException) {
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Establishing connection to CDN timed out, network might be disconnected midway while setting up data stream"
                )
            }

            // Read file from stream + catch errors
            val stringBuilder = StringBuilder()
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            val buffer = CharArray(8192)
            var length: Int
            try {
                // The budget is checked only between reads. A single blocked read can therefore
                // run up to readTimeout past the 10 s limit before the check fires.
                length = reader.read(buffer)
                while (length != -1) {
                    // Example: a load that started at t = 0 ms and finishes a chunk at t = 10,500
                    // ms exceeds the 10,000 ms budget, closes the stream and returns a timeout.
                    if (System.currentTimeMillis().toInt() - loadingStartTime > configLoadTimeoutMs) {
                        inputStream.close()
                        return DownloadResponse(
                            Code.configJSONFailure,
                            "Config loading timed out, connection speed might be too slow"
                        )
                    }
                    stringBuilder.append(buffer, 0, length)
                    length = reader.read(buffer)
                }
            } catch (ex: SocketException) {
                inputStream.close()
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Network disconnected. Error - " + ex.message
                )
            } catch (ex: SocketTimeoutException) {
                inputStream.close()
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Establishing connection to CDN timed out, network might be disconnected midway while reading JSON data"
                )
            } catch (ex: OutOfMemoryError) {
                inputStream.close()
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Out of memory"
                )
            }

            // Close payload stream
            inputStream.close()

            // Convert stringBuilder to JSONObject type to avoid further parsing
            val jsonObject: JSONObject
            try {
                // An empty or non-object body, such as a JSON array or an HTML error page, fails
                // here.
                jsonObject = JSONObject(stringBuilder.toString())
            } catch (ex: JSONException) {
                return DownloadResponse(
                    Code.configJSONFailure,
                    "Could not convert loaded file to JSONObject, Unexpected value in file buffer"
                )
            }
            return DownloadResponse(
                Code.success,
                "config.json successfully loaded from CDN",
                DownloadResponseOutput(JSON = jsonObject)
            )
        } catch (ex: Exception) {
            // Catches anything not handled above, for example a malformed URL when cdnUrl is not a
            // valid URL.
            return DownloadResponse(
                Code.configJSONFailure,
                "Unknown Failure. Error - " + ex.message
            )
        }
    }

    /**
     * Splits both strings on non-digit characters and compares the numeric parts left to right.
     * The first difference decides the result. When all shared parts are equal, the longer version
     * counts as greater. Example: "1.10.2" vs "1.9" gives 1 because 10 > 9. "1.2" vs "1.2.0" gives
     * -1 because the reference is longer. A part too large for Int throws NumberFormatException
     * out of this method.
     */
    private fun compareVersions(
        appVersionNR: String,
        referenceVersionNR: String
    ): Int {
        /*
     Returns (-1/0/1) whether appVersionNR version is (lesser / equal / greater) vs referenceVersionNR.
*/

        // Catch potential empty strings
        return if (appVersionNR.isNotEmpty() && referenceVersionNR.isNotEmpty()) {

            // Split by non-digit characters and filter empty elements
            var appVersionNRList = appVersionNR.split("[\\D+]".toRegex())
            // Removes the empty strings that leading or repeated separators produce. For example,
            // "v1..2" splits to ["", "1", "", "2"] and keeps ["1", "2"].
            appVersionNRList = appVersionNRList.filter { it != "" }
            var referenceVersionNRList = referenceVersionNR.split("[\\D+]".toRegex())
            referenceVersionNRList = referenceVersionNRList.filter { it != "" }
            // If either string has no digits at all, such as "beta", numeric comparison is
            // impossible and the code falls back to plain string ordering below.
            if (appVersionNRList.isNotEmpty() && referenceVersionNRList.isNotEmpty()) {
                var status = 0

                // Different sized arrays
                if (appVersionNRList.size > referenceVersionNRList.size) {
                    // Handle case when referenceVersionNRList has smaller split indexes than appVersionNRList
                    // Longer appVersionNR is greater when the shared parts are equal
                    status = 1
                    // The app version has more parts than the reference. Only the reference's
                    // parts are compared, and the result stays 1 unless a shared part differs.
                    for ((index, value) in referenceVersionNRList.withIndex()) {
                        if (referenceVersionNRList[index].toInt() > appVersionNRList[index].toInt()) {
                            status = -1
                            break
                        }
                        if (referenceVersionNRList[index].toInt() < appVersionNRList[index].toInt()) {
                            status = 1
                            break
                        }
                    }

                    // referenceVersionNRList.size > appVersionNRList.size
                } else if (referenceVersionNRList.size > appVersionNRList.size) {
                    // Handle case when appVersionNRList has smaller split indexes than referenceVersionNRList
                    // Longer referenceVersionNR is greater when the shared parts are equal
                    status = -1
                    // The reference has more parts than the app version. The result stays -1
                    // unless a shared part differs.
                    for ((index, value) in appVersionNRList.withIndex()) {
                        if (referenceVersionNRList[index].toInt() > appVersionNRList[index].toInt()) {
                            status = -1
                            break
                        }
                        if (referenceVersionNRList[index].toInt() < appVersionNRList[index].toInt()) {
                            status = 1
                            break
                        }
                    }

                    // referenceVersionNRList.size == appVersionNRList.size
                } else {
                    // Equal lengths: status stays 0 when every part matches, so "1.02" and "1.2"
                    // compare equal.
                    for ((index, value) in appVersionNRList.withIndex()) {

                        // referenceVersionNRList[index].toInt() > appVersionNRList[index].toInt()
                        if (referenceVersionNRList[index].toInt() > appVersionNRList[index].toInt()) {
                            status = -1
                            break
                        }

                        // referenceVersionNRList[index].toInt() < appVersionNRList[index].toInt()
                        if (referenceVersionNRList[index].toInt() < appVersionNRList[index].toInt()) {
                            status = 1
                            break
                        }
                    }
                }

                // Return status
                status
            } else {

                // Use string comparison for non-numerical versioning
                val strCompareTag = appVersionNR.compareTo(referenceVersionNR)
                // Lexicographic fallback, so "beta" vs "alpha" gives 1.
                if (strCompareTag > 0) {
                    1
                } else if (strCompareTag < 0) {
                    -1
                } else {
                    0
                }
            }
        } else if (referenceVersionNR.isNotEmpty() && appVersionNR.isEmpty()) {

            // If one version tag is empty, the non-empty one is treated as greater
            -1
        } else if (appVersionNR.isNotEmpty() && referenceVersionNR.isEmpty()) {
            // Only the reference is empty, so the app version counts as greater. The final branch
            // covers both being empty, which counts as equal.
            1
        } else {
            0
        }
    }

    /**
     * Keys look like "<appVersion>,..." and the version is taken from before the first comma. The
     * method picks the highest such version that is not above appVersion, returning the version
     * and its full key, or ("0", "") when none qualifies. Example: appVersion "2.5" with keys
     * "1.0,a", "2.4,b" and "3.0,c" returns ("2.4", "2.4,b").
     */
    private fun findCompatibleVersion(
        modelFileInfo: JSONObject,
        appVersion: String
    ): Pair<String, String> {
        var highestCompatibleVersionRef = "0"
        var highestCompatibleKey = ""
        val modelFormat = modelFileInfo.keys()
        while (modelFormat.hasNext()) {
            val modelFormat_str = modelFormat.next()
            try {

                // Extract appVersion key
                val modelAppVersion: String = modelFormat_str.split(",")[0]

                // Compare conditions
                val cond1: Int = compareVersions(appVersion, modelAppVersion)
                val cond2: Int =
                    compareVersions(modelAppVersion, highestCompatibleVersionRef)
                // cond2 must be strictly greater, so among keys with the same version the first
                // one met is kept. Because the search starts from "0", a key whose version
                // compares equal to "0" is never chosen.
                if ((cond1 >= 0) && (cond2 > 0)) { // If appVersion is at least the file version and file version is higher than the current highest compatible version
                    highestCompatibleVersionRef = modelAppVersion
                    highestCompatibleKey = modelFormat_str
                }
            } catch (ex2: Exception) {
                // A version part too large for Int ends up here. The key is skipped and the search
                // continues with the next key.
                Log.i(
                    "dsmodeldownloader",
                    "Failed to parse appVersion key with name: $modelFormat_str"
                )
            }
        }
        return Pair(highestCompatibleVersionRef, highestCompatibleKey)
    }

    /**
     * Looks up three levels of salted keys in this order: the hash of environment, then endpoint,
     * then region, whose value is the URL string. The error messages name these levels
     * productLine, appEnvironment and appRegion, but the keys tried are the ones listed here.
     */
    private fun resolveEndpointUrl(
        configJSONObject: JSONObject,
        environment: String,
        region: String,
        endpoint: String
    ): DownloadResponse {

        // Initialise parameters
        val environmentKey = calculateSaltedHash(environment)
        val regionKey = calculateSaltedHash(region)
        val endpointKey = calculateSaltedHash(endpoint)
        // Each level's missing key returns its own configJSONParseFailure. The outer catch covers
        // anything else, such as a region value that is not a string.
        try {
            // Search for product line
            val productLineJSON: JSONObject
            productLineJSON = try {
                configJSONObject.getJSONObject(environmentKey)
            } catch (exFL: JSONException) {
                return DownloadResponse(
                    Code.configJSONParseFailure,
                    "productLine key: '$environment' not found in endpoint JSON"
                )
            }

            // Search for appEnvironment key
            val regionJSON: JSONObject
            regionJSON = try {
                productLineJSON.getJSONObject(endpointKey)
            } catch (exEnv: JSONException) {
                return DownloadResponse(
                    Code.configJSONParseFailure,
                    "appEnvironment key: '$endpoint' not found in endpoint JSON"
                )
            }

            // Search for appRegion key
            var endpointValue: String
            endpointValue = try {
                regionJSON.getString(regionKey)
            } catch (exRG: JSONException) {
                return DownloadResponse(
                    Code.configJSONParseFailure,
                    "appRegion key: '$region' not found in endpoint JSON"
                )
            }
            return DownloadResponse(
                Code.success,
                "Retrieved endpoint url successfully",
                DownloadResponseOutput(endpointUrl = endpointValue)
            )
        } catch (ex: Exception) {
            return DownloadResponse(
                Code.configJSONParseFailure,
                "Unknown Failure. Error - " + ex.message
            )
        }
    }

    private fun buildEndpointUrl(environment: String, region: String): DownloadResponse {

        // Initialise parameters
        val endPointUrl: String
        return if (RegionMaps.environmentMap().containsKey(environment)) {
            if (RegionMaps.regionMap().containsKey(region)) {
                endPointUrl =
                    "https://mall." + RegionMaps.environmentMap()[environment] + RegionMaps.regionMap()[region]
                DownloadResponse(
                    Code.success,
                    "Retrieved endpoint url successfully",
                    DownloadResponseOutput(endpointUrl = endPointUrl)
                )
            } else {
                DownloadResponse(
                    Code.failure,
                    "Failed to retrieve endpoint, $region does not exist in predefined region map"
                )
                // region not found
            }
        } else {
            DownloadResponse(
                Code.failure,
                "Failed to retrieve endpoint, $environment does not exist in predefined environment map"
            )
            // environment not found
        }
    }

    /**
     * Walks sub-feature, product line, highest compatible version key, format and entry, and
     * gathers every file array keyed by its first element. A repeated first element overwrites the
     * earlier entry. A child that is not an object at the first two levels throws JSONException,
     * which the caller's outer catch reports as a parse failure.
     */
    private fun collectModelFiles(
        modelFileInfo: JSONObject,
        appVersion: String
    ): JSONObject {
        // Function to loop through nested Maps and collect (MD5, model_name) to a new JSON object

        // Initialise parameters + outer loop
        val modelFilesJSONObj = JSONObject()
        val subFeatures = modelFileInfo.keys()
        while (subFeatures.hasNext()) {
            val subFeatureJSONObj = modelFileInfo.getJSONObject(subFeatures.next())
            val models = subFeatureJSONObj.keys()
            while (models.hasNext()) {
                val modelJSONObj = subFeatureJSONObj.getJSONObject(models.next())
                val result = findCompatibleVersion(modelJSONObj, appVersion)
                val highestCompatibleKey = result.second
                // A product line with no version compatible with appVersion contributes no files.
                if (!highestCompatibleKey.equals("")) {
                    val tempJSON = modelJSONObj.getJSONObject(highestCompatibleKey)
                    val modelFormats = tempJSON.keys()
                    while (modelFormats.hasNext()) {
                        val modelFormatDict = tempJSON.getJSONObject(modelFormats.next())
                        val modelFormatDictKeys = modelFormatDict.keys()
                        while (modelFormatDictKeys.hasNext()) {
                            val key2 = modelFormatDictKeys.next()
                            try {
                                // Values that are not arrays are logged and skipped, and the
                                // remaining entries of the format are still collected.
                                val fileInfoObj = modelFormatDict.getJSONArray(key2)
                                modelFilesJSONObj.put( // Place file info in modelFileJSON object
                                    fileInfoObj[0] as String,
                                    fileInfoObj
                                )
                            } catch (ex: JSONException) {
                                Log.i(
                                    "dsmodeldownloader",
                                    "Error while parsing values in base level, JSON file might be corrupt"
                                )
                            }
                        }
                    }
                }
            }
        }
        return modelFilesJSONObj
    }

    /**
     * Copies src to dst in 8 KB chunks, truncating any existing dst. A write error returns
     * downloadFailure tagged cannotMoveFile. The finally block closes both streams again, and
     * closing an already closed file stream has no effect.
     */
    private fun copyFile(src: File, dst: File): DownloadResponse {
        /*
     Copies file from src to dest using a buffer.
  */
        val inStream = FileInputStream(src)
        val outStream = FileOutputStream(dst)
        try {
            val buffer = ByteArray(1024 * 8) // 8 kb buffer
            var length: Int
            // read returns -1 at end of file, which ends the loop. Each chunk is written with its
            // actual length, so a short final chunk is not padded.
            while (inStream.read(buffer).also { length = it } >= 0) {
                try {
                    outStream.write(buffer, 0, length)
                } catch (ex: IOException) {
                    return DownloadResponse(
                        Code.downloadFailure,
                        "File Download Error: " + DownloadErrorCode.cannotMoveFile.error + ". Write failed while moving file caused by " + ex.message
                    )
                } catch (ex: Exception) {
                    return DownloadResponse(
                        Code.downloadFailure,
                        "File Download Error: " + DownloadErrorCode.cannotMoveFile.error + ". Unknown Failure while moving file due to " + ex.message
                    )
                }
            }
            inStream.close()
            outStream.flush()
            outStream.close()
            return DownloadResponse(Code.success, "File copied from temp to app directory successfully")
        } finally {
            inStream.close()
            outStream.close()
        }
    }

    /**
     * An existing path counts as success. Otherwise mkdirs creates the folder together with any
     * missing parent folders.
     */
    internal fun ensureFolder(folderPath: File): DownloadResponse {

        // Attempts to check if folder exists, creates if not
        return if (folderPath.exists()) {
            DownloadResponse(Code.success, "KYC data folder within app exists")
        } else {
            try {
                folderPath.mkdirs() // Create project folder within KYC-OCR folder
                DownloadResponse(
                    Code.success,
                    "KYC data folder successfully created within app"
                )
            } catch (ex: Exception) {

                // Catch exception caused by folder creation
                DownloadResponse(
                    Code.kycCacheCreateFailure,
                    "KYC data folder could not be created. Error - " + ex.message
                )
            }
        }
    }

    /**
     * Example: three files where one fails and two succeed leaves anyFailures true and allFailures
     * false, giving "failedAtLeast1". All three failing gives "failedAll", and none failing gives
     * "success".
     */
    private fun buildStatus(anyFailures: Boolean, allFailures: Boolean): String {
        var overallStatus = ""
        overallStatus = if (anyFailures && allFailures) {
            "failedAll"
        } else if (anyFailures && !allFailures) {
            "failedAtLeast1"
        } else {
            "success"
        }
        return overallStatus
    }

    /**
     * Downloads "$cdnUrl/$fileName" into a temp file within downloadTimeoutMs, rejects an empty
     * file or an MD5 mismatch, then copies the temp file to appFolderPath/fileName. Every exit
     * path deletes the temp file. Success returns the elapsed seconds and the size in KB.
     */
    internal fun downloadFileFromCdn(
        fileName: String,
        fileMD5: String,
        appFolderPath: File
    ): DownloadResponse {
        var tempFile: File? = null
        return try {
            val payloadStartTime = System.currentTimeMillis().toInt()
            val modelURL = "$cdnUrl/$fileName"
            val destFile = File(appFolderPath, fileName)
            // File.createTempFile throws IllegalArgumentException when the prefix is shorter than
            // three characters. A short fileName therefore ends here and is reported as
            // cannotCreateFile.
            tempFile = try {
                File.createTempFile(fileName, null, cacheFolderPath)
            } catch (exTemp: Exception) {
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.cannotCreateFile.error + ". Temp file could not be created"
                )
            }

            // Set up payload streams + catch errors
            val inputStream: InputStream = try {
                // Per-operation connect and read timeouts, as in loadConfigJson. A 404 surfaces as
                // FileNotFoundException in the first catch.
                val conn = URL(modelURL).openConnection()
                conn.connectTimeout = payloadIntervalTimeoutMs
                conn.readTimeout = payloadIntervalTimeoutMs
                conn.getInputStream()
            } catch (ex: FileNotFoundException) {
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.fileNotFound.error + ". URL is inaccessible"
                )
            } catch (ex: UnknownHostException) {
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.unknownHost.error + ". Device has no internet connection or CDN server is down"
                )
            } catch (ex: SocketException) {
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.socketFailed.error + ". Network disconnected due to " + ex.message
                )
            } catch (ex: SocketTimeoutException) {
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.socketTimeout.error + ". Establishing connection to CDN timed out, network might be disconnected midway while setting up data stream"
                )
            }

            // Set up stream reader to read file from stream + catch errors
            val inStream: DataInputStream = DataInputStream(inputStream)
            val buffer = ByteArray(8192) // 8 kb buffer
            var length: Int
            var outStream: FileOutputStream = FileOutputStream(tempFile)
            try {
                // The budget check runs before each write. A chunk read after the deadline is
                // discarded together with the whole temp file.
                while (inStream.read(buffer).also { length = it } != -1) {
                    if (System.currentTimeMillis().toInt() - payloadStartTime > downloadTimeoutMs) {
                        inputStream.close()
                        inStream.close()
                        outStream.close()
                        tempFile.delete()
                        return DownloadResponse(
                            Code.downloadFailure,
                            "File Download Error: " + DownloadErrorCode.downloadTimeout.error + ". Download timed out, connection speed might be too slow"
                        )
                    }
                    try {
                        outStream.write(buffer, 0, length)
                    } catch (ex: IOException) {
                        inputStream.close()
                        inStream.close()
                        outStream.close()
                        tempFile.delete()
                        return DownloadResponse(
                            Code.downloadFailure,
                            "File Download Error: " + DownloadErrorCode.cannotWriteFile.error + ". Write failed caused by " + ex.message
                        )
                    }
                }
            } catch (ex: SocketException) {
                inputStream.close()
                inStream.close()
                outStream.close()
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.socketFailed.error + ". Network disconnected due to " + ex.message
                )
            } catch (ex: SocketTimeoutException) {
                inputStream.close()
                inStream.close()
                outStream.close()
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.socketTimeout.error + ". Establishing connection to CDN timed out, network might be disconnected midway during download"
                )
            } catch (ex: NullPointerException) {
                inputStream.close()
                inStream.close()
                outStream.close()
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.fileIsNull.error + ". No file found in URL specified"
                )
            } catch (ex: OutOfMemoryError) {
                // OutOfMemoryError is not an Exception, so without this catch it would escape the
                // outer handler.
                inputStream.close()
                inStream.close()
                outStream.close()
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.outOfMemory.error + ". Out of memory"
                )
            }

            // Close payload stream
            inputStream.close()
            inStream.close()
            outStream.flush()
            outStream.close()

            // Check if downloaded file is empty
            if (tempFile.length() == 0L) {
                tempFile.delete()
                return DownloadResponse(
                    Code.downloadFailure,
                    "File Download Error: " + DownloadErrorCode.fileIsEmpty.error + ". Downloaded file is empty"
                )
            }

            // Compute MD5 and check against expected
            val fileIsValid = calculateFileMd5(tempFile) == fileMD5

            // Move file if checks all pass
            if (fileIsValid) {
                // On a failed copy both the temp file and the partially written destination are
                // deleted, so no half-written file stays under its final name.
                val moveStatus = copyFile(tempFile, destFile)
                if (moveStatus.statusCode != Code.success) {
                    tempFile.delete()
                    destFile.delete()
                    return moveStatus
                } else {
                    tempFile.delete()
                    // Measured after hashing and copying, so the reported time includes both.
                    // Example: 4,500 ms elapsed gives 4.5 s.
                    val downloadTimeSeconds =
                        (System.currentTimeMillis().toInt() - payloadStartTime).toFloat() / 1000
                    // Despite the variable name, this is kilobytes: 2,560,000 bytes gives 2500.0.
                    // downloadBlock records bytes read from disk rather than this value.
                    val fileSizeBytes = destFile.length().toFloat() / 1024
                    DownloadResponse(
                        Code.success,
                        "File downloaded",
                        DownloadResponseOutput(
                            downloadTimeSeconds = downloadTimeSeconds,
                            fileSizeKbs = fileSizeBytes
                        )
                    )
                }
            } else {
                tempFile.delete()
                DownloadResponse(
                    Code.checksumFailure,
                    "File Download Error - Downloaded file MD5 does not match"
                )
            }
        } catch (ex: Exception) {
            // tempFile is still null if the failure happened before creation, hence the safe call.
            tempFile?.delete()
            DownloadResponse(
                Code.downloadFailure,
                "File Download Error: " + DownloadErrorCode.unknown.error + ". Download process failed due to " + ex.message
            )
        }
    }

    /**
     * Assembles the tracking record. Gson stores a null string or a null element as JSON null.
     * trackingData must parse as a JSON object, and downloadBlock defaults it to "{}".
     */
    private fun buildTrackingJson(
        transactionId: String?,
        deviceId: String?,
        appnameRegion: String?,
        productLine: String?,
        modelType: String?,
        downloadTriggerTime: Long,
        overallStartTime: Long,
        overallFinishTime: Long,
        overallStatus: String?,
        JSONArray: JsonArray?,
        appVersion: String?,
        jsonSettings: JsonObject?,
        trackingData: String
    ): JsonObject {
        // Create overall JSON object
        val overallJSON = JsonObject()
        overallJSON.addProperty("transaction_id", transactionId)
        overallJSON.addProperty("device_id", deviceId)
        overallJSON.addProperty("appname_region", appnameRegion)
        overallJSON.addProperty("product_line", productLine)
        overallJSON.addProperty("model_type", modelType)
        overallJSON.addProperty("download_trigger_time", downloadTriggerTime)
        overallJSON.addProperty("overall_start_time", overallStartTime)
        overallJSON.addProperty("overall_finish_time", overallFinishTime)
        overallJSON.addProperty("overall_dl_status", overallStatus)
        overallJSON.add("files", JSONArray)
        overallJSON.addProperty("app_version", appVersion)
        overallJSON.add("downloader_settings", jsonSettings)
        // A string that is not a JSON object makes Gson throw inside the tracking coroutine, and
        // no record is logged.
        overallJSON.add("tracking_data", gson.fromJson(trackingData, JsonObject::class.java))
        return overallJSON
    }

    /**
     * Streams the file through MD5 in 8 KB chunks. BigInteger drops leading zero digits, so the
     * hex string is left-padded to 32 characters to match the 32-character hashes in the config.
     * Example: a digest starting 0x0a gives 31 hex digits, and one "0" is prepended.
     */
    internal fun calculateFileMd5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        val inputStream = FileInputStream(file)
        val buffer = ByteArray(1024 * 8)
        var length: Int
        while (inputStream.read(buffer).also { length = it } != -1) {
            md.update(buffer, 0, length)
        }
        inputStream.close()
        val bigInt = BigInteger(1, md.digest())
        var hashText = bigInt.toString(16) // Convert to hex value
        while (hashText.length < 32) hashText = "0$hashText"
        return hashText
    }

    /**
     * Prepends the salt to the key, hashes the UTF-8 bytes with MD5 and pads the result to 32 hex
     * digits. Config lookups only match when the config's keys were produced with the same salt
     * and scheme.
     */
    internal fun calculateSaltedHash(key: String): String {
        val md = MessageDigest.getInstance("MD5")
        val salt = "SALT_PLACEHOLDER"
        val bigInt = BigInteger(1, md.digest("$salt$key".toByteArray(Charsets.UTF_8)))
        var hashText = bigInt.toString(16) // Convert to hex value
        while (hashText.length < 32) hashText = "0$hashText"
        return hashText
    }

    fun appPackageTag(context: Context): String {
        return "android__" + context.packageName
    }

    /**
     * Reads the cookie header for the URL from the WebView CookieManager. Pieces are split on ';'
     * and each is split at its first '=' only, so values keep any further '='. Names are trimmed
     * but values are not. Example: "csrftoken=ab=c; sid=9" gives {"csrftoken":"ab=c","sid":"9"}.
     */
    private fun readCookies(urlToRead: String): Pair<String, JsonObject> {

        // Function to collect and read cookies given a URL
        val cookieObject = JsonObject()
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Enables cookie acceptance on the shared CookieManager before reading from it.
        cookieManager.setAcceptCookie(true)
        val cookieString: String? = cookieManager.getCookie(urlToRead)

        if (cookieString != null) {
            for (pieceOfCookie in cookieString.split(';')) {
                val pieceOfCookieCleaned = pieceOfCookie.split(Pattern.compile("="), 2)
                if (pieceOfCookieCleaned.size > 1) {
                    cookieObject.addProperty(
                        pieceOfCookieCleaned[0].trim(),
                        pieceOfCookieCleaned[1]
                    )
                }
            }
        }
        // The raw string is returned as well for use as a Cookie value, with an empty string when
        // the manager has no cookies for the URL.
        return Pair(cookieString ?: "", cookieObject)
    }

    /**
     * Depth-first walk: object children are searched recursively, and any other value is read as
     * an array whose element 0 is appended to fileNames and element 1 to fileMd5List. The first
     * error stops the walk and is returned. Entries are appended to the caller's lists, so stale
     * contents there would be counted.
     */
    internal fun collectFileEntriesRecursive(
        baseJSON: JSONObject,
        fileNames: ArrayList<String>,
        fileMd5List: ArrayList<String>? = null
    ): DownloadResponse {
        baseJSON.keys().forEach { key ->
            try {
                // getJSONObject throws JSONException for a non-object value. That exception is
                // what switches this key from recursion to reading it as a file array.
                val newBaseJSON = baseJSON.getJSONObject(key)
                val nestedStatus = collectFileEntriesRecursive(
                    newBaseJSON,
                    fileNames,
                    fileMd5List
                ) // Recursively call until JSONException triggers
                if (nestedStatus.statusCode != Code.success) {
                    return nestedStatus
                }
            } catch (exRecursion: JSONException) {
                try {
                    val JSONArray = baseJSON.getJSONArray(key)
                    fileNames.add(JSONArray[0] as String)
                    if (fileMd5List != null) {
                        // An array with only one element throws JSONException for index 1, which
                        // reports it as corrupt below.
                        fileMd5List.add(JSONArray[1] as String)
                    }
                } catch (ex: JSONException) {

                    return DownloadResponse(
                        Code.configJSONParseFailure,
                        "Value in key/value pair is not a string, JSON file might be corrupt"
                    )
                }
            } catch (ex2: Exception) {
                return DownloadResponse(
                    Code.configJSONParseFailure,
                    "Unknown Failure. Error - " + ex2.message
                )
            }
        }

        // Check if number of file names equals number of file MD5 hashes
        return if (fileMd5List != null && fileNames.size != fileMd5List.size) {
            // The counts are compared after every level returns. Because the lists are shared,
            // this compares the running totals.
            DownloadResponse(
                Code.configJSONParseFailure,
                "Number of file name entries and number of file MD5 hashes do not match"
            )
        } else {
            DownloadResponse(Code.success, "Retrieved all base child values from JSON")
        }
    }

    /**
     * With a productLine, walks salted keys for appnameRegion, then ivFeature ("alc" when null),
     * then the product-line key. It then takes the highest compatible app version key and, when
     * modelType is given, descends into it. Without a productLine it gathers every compatible file
     * of the region through collectModelFiles. The object reached is returned in output.JSON.
     */
    internal fun lookupJsonEntry(
        configJSONObject: JSONObject,
        appnameRegion: String,
        ivFeature: String? = null,
        productLine: String? = null,
        modelType: String? = null
    ): DownloadResponse {

        // Returns Subfeatures list / file Name and MD5 list depending on parameters
        // Returns corresponding error code depending on error
        var JSONObj = JSONObject()
        val appnameRegionKey = calculateSaltedHash(appnameRegion)
        try {
            // First level search. Search for "ONLINE" or "BANKS".
            val appnameRegionJSON = try {
                // Failing at any level returns a configJSONParseFailure that names the unhashed
                // value that was searched for.
                configJSONObject.getJSONObject(appnameRegionKey)
            } catch (exFL: JSONException) {
                return DownloadResponse(
                    Code.configJSONParseFailure,
                    "appnameRegion key: '$appnameRegion' not found in JSON"
                )
            }
            if (productLine != null) {

                // Second level search. Search for subFeature i.e sub_model, defaulting to "alc".
                val ivFeatureKey = if (ivFeature == null) {
                    // When ivFeature is null, the hash of "alc" is used instead, though the error
                    // message below still prints the null ivFeature.
                    calculateSaltedHash("alc")
                } else {
                    calculateSaltedHash(ivFeature) // e.g. FACELIVENESS21
                }
                val ivFeatureJSON: JSONObject = try {
                    appnameRegionJSON.getJSONObject(ivFeatureKey)
                } catch (exSFL: JSONException) {
                    return DownloadResponse(
                        Code.configJSONParseFailure,
                        "ivFeature key: '$ivFeature' not found in JSON"
                    )
                }

                // Search inside third level for compatible product line keys
                var productLineKey = findProductLineKey(
                    ivFeatureJSON,
                    calculateSaltedHash(productLine)
                )

                // Catch if product line key not found
                if (productLineKey == "") {
                    // A product-line key can list several product-line hashes separated by commas,
                    // and findProductLineKey returns "" when none matches.
                    return DownloadResponse(
                        Code.configJSONParseFailure,
                        "productLine key: '$productLine' not found in JSON"
                    )
                }

                // Third level search. Get JSON object content after product line key extraction.
                val tempJSONObj = ivFeatureJSON.getJSONObject(productLineKey)

                // Search for the highest compatible appVersion key
                val results = findCompatibleVersion(
                    tempJSONObj,
                    networkConfig.appVersion
                )
                val highestCompatibleVersionRef = results.first
                // productLineKey is reused from here on to hold the chosen version key, which is
                // one level below the product-line key.
                productLineKey = results.second
                // "0" is the sentinel findCompatibleVersion returns when no key's version is at or
                // below networkConfig.appVersion.
                if (highestCompatibleVersionRef == "0") {
                    return DownloadResponse(
                        Code.configJSONParseFailure,
                        "No compatible appVersion key found for productLine key: '" + productLine +
                                "' , for host app version: '" + networkConfig.appVersion + "'"
                    )
                }

                // Fourth level search. Search for modelType i.e "wink".
                var modelTypeJSON =
                    tempJSONObj.getJSONObject(productLineKey) // Move down one level to the selected appVersion key.
                // Without a modelType, the whole version object is returned, covering every model
                // type under it.
                if (modelType != null) {
                    val modelTypeKey = calculateSaltedHash(modelType)
                    modelTypeJSON = try {
                        modelTypeJSON.getJSONObject(modelTypeKey)
                    } catch (exMT: JSONException) {
                        return DownloadResponse(
                            Code.configJSONParseFailure,
                            "modelType key: '$modelType' not found in JSON"
                        )
                    } catch (ex6: Exception) {
                        return DownloadResponse(
                            Code.configJSONParseFailure,
                            "Unknown Failure. Error - " + ex6.message
                        )
                    }
                }

                // Extract JSON object containing all file names and MD5 hashes
                JSONObj = modelTypeJSON
            } else { // Else productLine is NULL, collect all compatible model files for the appnameRegion
                JSONObj = collectModelFiles(
                    appnameRegionJSON,
                    networkConfig.appVersion
                )
                // An empty result means no product line anywhere under the region had a compatible
                // version containing readable file arrays.
                if (JSONObj.length() == 0) {
                    return DownloadResponse(
                        Code.configJSONParseFailure,
                        "No compatible appVersion key found for appnameRegion key: '" + appnameRegion +
                                "' , for host app version: '" + networkConfig.appVersion + "'"
                    )
                }
            }
        } catch (ex: Exception) {
            return DownloadResponse(
                Code.configJSONParseFailure,
                "Unknown Failure. Error - " + ex.message
            )
        }
        return DownloadResponse(
            Code.success,
            "JSON parsing succeeded",
            DownloadResponseOutput(JSON = JSONObj)
        )
    }

    /**
     * Each key is a comma-separated list of salted hashes, so one entry can serve several product
     * lines. Example: key "h1,h2" matches a productLine hash of h2. The first key in iteration
     * order that matches is returned.
     */
    private fun findProductLineKey(
        baseJSON: JSONObject,
        productLine: String
    ): String {
        baseJSON.keys().forEach { key ->
            if (productLine in key.split(",")) {
                return key
            }
        }
        return "" // Empty string when no key matches
    }

    /**
     * Returns data.auth_code as a string. A missing or null "data", a missing or null "auth_code",
     * or a "data" that is not an object all log a message and return null.
     */
    private fun parseAuthCode(authAPIResponseBodyString: JsonObject): String? {
        return try {
            if (authAPIResponseBodyString.has("data") && !authAPIResponseBodyString["data"].isJsonNull && authAPIResponseBodyString.getAsJsonObject(
                    "data"
                ).has("auth_code") && !authAPIResponseBodyString.getAsJsonObject("data")
                    .get("auth_code").isJsonNull
            ) {
                authAPIResponseBodyString.getAsJsonObject("data")
                    .get("auth_code").asString
            } else {
                Log.i(
                    "dsmodeldownloader",
                    "Auth API - 'auth_code' field not available in Auth API response body."
                )
                null
            }
        } catch (ex: Exception) {
            Log.i("dsmodeldownloader", "Auth API - Failed to parse auth API response. Error - " + ex)
            null
        }
    }

    /**
     * Requires a csrftoken cookie already stored for endpointURL, and sends it with the URL, the
     * raw cookie string and a client_id body to the access-token path. The call is synchronous and
     * blocks the calling thread. The body is returned only on HTTP 200; every other outcome
     * returns an empty JsonObject.
     */
    private fun requestAccessToken(endpointURL: String): JsonObject {

        // Parameters
        val (cookies, cookieObject) = readCookies(endpointURL)
        if (cookieObject.has("csrftoken")) {
            val csrftoken = cookieObject["csrftoken"].asString

            // Generate request body
            val requestBody = JsonObject()
            requestBody.addProperty("client_id", "CLIENT_ID_PLACEHOLDER")
            val call = authAPI.postRequest(
                "$endpointURL/api/v2/user/access_token/get/",
                csrftoken,
                endpointURL,
                cookies,
                requestBody
            )
            try {
                // execute() blocks the calling thread until the response arrives, so this must not
                // run on the main thread.
                val response = call.execute()
                Log.i(
                    "dsmodeldownloader",
                    "Auth API - Status: " + response.code()
                        .toString() + " , Message: " + response.message()
                )
                if (response.body() != null && response.code() == 200) {
                    return response.body()!!
                }
            } catch (ex: Exception) {
                Log.i("dsmodeldownloader", "Auth API - Failed to POST to auth API. Error - $ex")
            }
        } else {
            Log.i(
                "dsmodeldownloader",
                "Auth API - Failed to retrieve csrftoken!"
            )
        }
        return JsonObject()
    }

    /**
     * Posts requestMap with the given headers to the full logAPIURL, which overrides the Retrofit
     * base URL. The call is synchronous. It returns the response body on HTTP 200 with a body, and
     * an empty JsonObject on any other status or on an exception.
     */
    private fun postLog(
        logAPIHeaders: Map<String, String>,
        logAPIURL: String,
        requestMap: JsonObject
    ): JsonObject {

        // Perform log API post call in sync
        val call = logAPI.postWithHeaders(logAPIURL, logAPIHeaders, requestMap)
        try {
            val response = call.execute()
            Log.i(
                "dsmodeldownloader",
                "Log API - Status: " + response.code()
                    .toString() + " , Message: " + response.message() + " , Body: " + response.body()
            )
            if (response.body() != null && response.code() == 200) {
                return response.body()!!
            }
        } catch (ex: Exception) {
            Log.i("dsmodeldownloader", "Log API - Failed to POST to log API. Error - $ex")
        }
        return JsonObject()
    }
}
