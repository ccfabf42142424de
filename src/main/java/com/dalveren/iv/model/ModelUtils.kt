/*
 * Reads a per-type JSON configuration of features, rollout percentages and the model files each
 * feature needs, then picks the features and models that apply on this device and writes those
 * choices into a caller-supplied JSONObject. The configuration comes from a downloaded file under
 * the app's files directory, with a bundled asset of the same name as fallback; buildModelMap,
 * updateFrequency and isModelDownloaded all start from getModelConfig. Model and config files
 * arrive as zip archives: saveZipFile stores a download and checks its digest, then unzipModel
 * extracts it into the directory that getModelPath and getLocalModels later read. Feature lists
 * are sorted in place by descending priority before they are walked.
 */
package com.dalveren.iv.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalveren.iv.model.ModelConfig.AndroidResponse.FeatureAndModel
import com.dalveren.iv.model.ModelConfig.AndroidResponse.Model
import com.dalveren.iv.utils.EnvConfig
import com.dalveren.iv.utils.Logger
import com.dalveren.iv.utils.Monitor
import com.dalveren.iv.utils.types.ModelType
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

/**
 * @Description: Model Util
 */
internal object ModelUtils : FileDigestBase() {

    /**
     * Config file name templates: replaceVersion swaps the "version" token for the SDK version, so
     * each SDK version reads its own file.
     */
    private const val JSON_REFACTOR_ALC: String = "alc_config_version.json"
    private const val JSON_REFACTOR_SLC: String = "slc_config_version.json"
    private const val JSON_REFACTOR_SAFE: String = "safe_config_version.json"
    private const val JSON_REFACTOR_ICAC: String = "icac_config_version.json"
    /**
     * Token that replaceVersion replaces; String.replace swaps every occurrence, and each template
     * above holds it once.
     */
    private const val REPLACE_VERSION: String = "version"
    /**
     * Root folder under Context.filesDir; it is also used as the SharedPreferences name by
     * getPreferenceString, putPreference and removePreference.
     */
    private const val DIR_ROOT = "iv_sdk_files"
    private const val DIR_MODEL = "model"
    private const val DIR_CONFIG = "config"
    /**
     * Holding folder for downloaded archives, which saveZipFile writes and unzipModel reads and
     * then deletes.
     */
    private const val DIR_ZIP = "zip"
    /**
     * Read from the config folder by getGatewayDomainJson.
     */
    private const val JSON_GATEWAY_DOMAIN = "ivDatewayDomain.json"
    private const val TAG = "ModelUtils"
    /**
     * SharedPreferences file for the per-feature counters in updateFrequency, kept apart from the
     * DIR_ROOT preferences.
     */
    private const val IV_SDK_PREFERENCE = "IV_SDK"
    /**
     * rnConfig key that collectFitModels fills with the chosen feature names joined by "-".
     */
    private const val ALGO_FEATURE = "algoFeature"

    // country code -> domain suffix
    @JvmField
    val countryDomains: HashMap<String, String> = object : HashMap<String, String>() {
        // Keys are upper-case country codes and lookups are case-sensitive; getAlgoUrl uses "sg"
        // for any code not found here.
        init {
            put("SG", "sg")
            put("MY", "com.my")
            put("TH", "co.th")
            put("VN", "vn")
            put("PH", "ph")
            put("TW", "tw")
            put("ID", "co.id")
            put("IR", "ir")
            put("HK", "hk")
            put("MM", "com.mm")
            put("BR", "com.br")
            put("MX", "com.mx")
            put("CO", "com.co")
            put("CL", "cl")
            put("AR", "com.ar")
            put("PL", "pl")
            put("ES", "es")
            put("FR", "fr")
            put("IN", "in")
        }
    }

    /**
     * model name -> model's local path
     * @param context
     * @param modelType
     * @param sdkVersion
     * @param rnConfig
     * @return
     */
    @JvmStatic
    fun buildModelMap(context: Context, modelType: ModelType, sdkVersion: String, rnConfig: JSONObject): HashMap<String, String> {
        // Returned unchanged when no configuration can be loaded, so callers get an empty map
        // rather than null.
        val ivModelPaths = HashMap<String, String>()
        // Params go in before feature selection, so the feature flags written later overwrite any
        // param that shares a feature's name.
        val config = getModelConfig(context, modelType, sdkVersion) ?: return ivModelPaths
        // load parmas to rn get  by algo framework
        applyParams(config, rnConfig)
        // which feature is fit
        val fitFeatures: MutableList<String> = collectFitFeatures(config, rnConfig)
        // collect path of model-files with high priority
        return collectFitModels(context, config, fitFeatures, rnConfig)
    }

    /**
     * Walks features from highest priority and counts, per feature name, how often at least one of
     * its models was on disk; it stops at the first feature with no local model, marks it 999 and
     * reports it. Example: stored 5 with no model present stores 999 and reports 6. A stored 999
     * makes later calls return as soon as that feature is reached, so features of lower priority
     * are not updated after it.
     */
    @JvmStatic
    fun updateFrequency(context: Context, userId: String, modelType: ModelType, sdkVersion: String) {
        val config = getModelConfig(context, modelType, sdkVersion) ?: return
        // hit feature and model list
        val features = config.response?.featureAndModel
        if (features.isNullOrEmpty()) return
        val preference = context.getSharedPreferences(IV_SDK_PREFERENCE, Context.MODE_PRIVATE)
        // A set makes each contains check in the loop below constant-time.
        val localModelNames = getLocalModels(context).toSet()
        // start from highest priority
        sortFeatures(features)

        for (feature in features.filterNotNull()) {
            val featureName = feature.name
            val pairs = feature.model
            // current check item is not inused, can not update
            if (featureName.isNullOrEmpty() || pairs.isNullOrEmpty()) continue

            // Counters default to 0 for a feature never seen; a value of 999 or more ends the
            // whole method, not just this feature.
            var frequency = preference.getInt(featureName, 0)
            // save the frequency 999
            if (frequency + 1 >= 1000) return
            val edit = preference.edit()

            // update the frequency of the feature if any of its models exists locally
            if (pairs.any { model -> model?.name != null && localModelNames.contains(model.name) }) {
                // able to update
                edit.putInt(featureName, ++frequency)
                // apply() writes asynchronously, so a getInt in the same process already sees the
                // new value while the disk write may still be pending.
                edit.apply()
            } else {
                // not able to update, no model of the feature exists locally
                edit.putInt(featureName, 999)
                edit.apply()
                Monitor.monitorPerformance(
                    Monitor.FlowType.ABTEST,
                    "",
                    userId,
                    sdkVersion,
                    "1",
                    "frequency",
                    featureName,
                    (frequency + 1).toLong()
                )
                // Stopping here leaves every lower-priority feature uncounted on this call.
                return
            }
        }
    }

    /**
     * Names only the plain files directly in filesDir/iv_sdk_files/model; subfolders are skipped
     * and a missing folder yields an empty list.
     */
    @JvmStatic
    fun getLocalModels(context: Context): List<String> {
        val saveDirs = File(context.filesDir, DIR_ROOT + File.separator + DIR_MODEL)
        val modelNames = mutableListOf<String>()
        if (saveDirs.exists() && saveDirs.isDirectory) {
            saveDirs.listFiles()?.forEach { file ->
                if (!file.isDirectory) {
                    modelNames.add(file.name)
                }
            }
        }
        return modelNames
    }

    /**
     * Each feature whose percentage draw hits is recorded in the returned list and flagged true in
     * rnConfig under its own name. Draws are fresh SecureRandom values on every call, so the same
     * percentage can give different results between calls.
     */
    private fun collectFitFeatures(config: ModelConfig, rnConfig: JSONObject): MutableList<String> {
        val features = mutableListOf<String>()
        config.response?.feature?.filterNotNull()
            ?.filter { featureBean -> !featureBean.name.isNullOrEmpty() && isHitPercentage(featureBean.percentage) }
            ?.forEach { featureBean ->
                features.add(featureBean.name)
                try {
                    // JSONObject.put throws JSONException for a null key or a non-finite number;
                    // the empty catch just skips that flag.
                    rnConfig.put(featureBean.name, true)
                } catch (throwable: Throwable) {
                }
            }
        Logger.info(TAG, "fetchFitFeature: " + Gson().toJson(features))
        return features
    }

    /**
     * Picks at most one entry from featureAndModel: the highest-priority one with a non-empty
     * name, a hit on its own percentage draw, and every listed model present on disk. Its name is
     * appended to features, its model paths become the result, and the full feature list is
     * written under ALGO_FEATURE. Example: fit features ["a","b"] and winning entry "c" give
     * "a-b-c".
     */
    private fun collectFitModels(
        context: Context,
        config: ModelConfig,
        features: MutableList<String>,
        rnConfig: JSONObject
    ): HashMap<String, String> {
        val ivModelPaths = HashMap<String, String>()
        val featureAndModels = config.response?.featureAndModel

        featureAndModels?.apply {
            // start from highest priority
            sortFeatures(this)

            for (featureAndModel in this) {
                // check if keys exist and map the key & value
                if (!featureAndModel.name.isNullOrEmpty()) {
                    // This draw is independent of the one in collectFitFeatures, even when the
                    // same name appears in both lists.
                    if (isHitPercentage(featureAndModel.percentage)) {
                        // check model, set model local path if suc
                        val pairs = featureAndModel.model
                        val temModelPaths: MutableMap<String, String> = HashMap()
                        // all() stops at the first missing model; the partly filled temModelPaths
                        // is then dropped, so no half set of paths ever reaches the result.
                        if (pairs != null && pairs.all { model ->
                                getModelPath(context, model)?.let {
                                    temModelPaths[model.name] = it
                                    true
                                } ?: false
                            }
                        ) {
                            // Because of the break below, this runs once at most and the result
                            // holds only the winner's models.
                            ivModelPaths.clear()
                            ivModelPaths.putAll(temModelPaths)
                            try {
                                features.add(featureAndModel.name)
                                rnConfig.put(featureAndModel.name, true)
                            } catch (throwable: Throwable) {
                            }
                            break
                        }
                    }
                }
            }
        }

        // Written even when no entry qualifies, so rnConfig always gets ALGO_FEATURE, possibly as
        // the plain feature names or an empty string.
        try {
            rnConfig.put(ALGO_FEATURE, features.joinToString("-"))
        } catch (throwable: Throwable) {
        }
        Logger.info(TAG, "fetchFitModel: " + Gson().toJson(ivModelPaths))
        return ivModelPaths
    }

    /**
     * Params only fill keys the caller has not already put in rnConfig; forceParams run after them
     * and overwrite any key, including ones just filled from params, so force values win when both
     * name the same key.
     */
    private fun applyParams(config: ModelConfig, rnConfig: JSONObject) {
        val params: Map<String, Any>? = config.response?.params
        if (!params.isNullOrEmpty()) {
            val tempPatams = mutableMapOf<String, Any>()

            for ((key, value) in params) {
                // Presence is checked against rnConfig as it was on entry, since new values are
                // held in tempPatams until the loop ends.
                val hasKey = rnConfig.has(key)
                if (hasKey) {
                    Logger.info(TAG, "the biz has set this key-value  $key: $value")
                }
                // do not cover the value of the key which is set by biz
                if (!hasKey) {
                    tempPatams[key] = value
                }
            }

            // put to original rnConfig if the biz has not set this key-value before
            for ((key, value) in tempPatams) {
                rnConfig.put(key, value)
            }
        }

        // force cover
        val forceParams: Map<String, Any>? = config.response?.forceParams
        if (!forceParams.isNullOrEmpty()) {
            for ((key, value) in forceParams) {
                rnConfig.put(key, value)
                Logger.info(TAG, "algo will force set this key-value  $key: $value")
            }
        }
    }

    /**
     * Model files live in iv_sdk_files/model and config files in iv_sdk_files/config under
     * Context.filesDir; the folder is not created here.
     */
    fun getSdkDir(context: Context, isModel: Boolean): File {
        return File(context.filesDir, DIR_ROOT + File.separator + if (isModel) DIR_MODEL else DIR_CONFIG)
    }

    /**
     * Returns the absolute path only when the name is non-empty and the file exists in the model
     * folder; every other case returns null, which collectFitModels treats as a missing model.
     */
    private fun getModelPath(context: Context, model: Model): String? {
        model.name?.apply {
            if (isNotEmpty()) {
                val dir: File = getSdkDir(context, true)
                if (dir.exists()) {
                    val file = File(dir, this)
                    return if (file.exists()) {
                        file.absolutePath
                    } else null
                }
            }
        }
        return null
    }

    /**
     * Dots in the version become underscores, so "alc_config_version.json" with "1.2.3" becomes
     * "alc_config_1_2_3.json"; an empty input returns oldName unchanged.
     */
    fun replaceVersion(oldName: String, sdkVersion: String): String {
        return if (oldName.isNotEmpty() && sdkVersion.isNotEmpty()) {
            oldName.replace(REPLACE_VERSION, sdkVersion.replace(".", "_"))
        } else oldName
    }

    /**
     * Parses the downloaded config first; if that fails to parse or has no response, the bundled
     * asset with the same name is parsed instead. A missing file reads as an empty string, which
     * Gson turns into null, so it also falls through to the asset. The result can still be null
     * when neither source gives valid JSON.
     */
    private fun getModelConfig(context: Context, modelType: ModelType, sdkVersion: String): ModelConfig? {
        val jsonFile = when (modelType) {
                ModelType.ALC -> replaceVersion(JSON_REFACTOR_ALC, sdkVersion)
                ModelType.SLC -> replaceVersion(JSON_REFACTOR_SLC, sdkVersion)
                ModelType.SAFE -> replaceVersion(JSON_REFACTOR_SAFE, sdkVersion)
                ModelType.ICAC -> replaceVersion(JSON_REFACTOR_ICAC, sdkVersion)
            }
        if (TextUtils.isEmpty(jsonFile)) {
            return ModelConfig()
        }

        var config: ModelConfig? = null
        val sdkDir = getSdkDir(context, false)
        try {
            val json = readJsonFromDir(sdkDir, jsonFile)
            config = Gson().fromJson(
                json,
                ModelConfig::class.java
            )
        } catch (e: JsonSyntaxException) {
            // invalid json
        }

        try {
            if (config?.response == null) {
                // in dynamic json not exists, load local config
                config = Gson().fromJson(
                    readAssetFile(context, jsonFile),
                    ModelConfig::class.java
                )
            }
        } catch (e: JsonSyntaxException) {

        }

        return config
    }

    /**
     * Reads from the DIR_ROOT preferences; an absent key yields an empty string.
     */
    fun getPreferenceString(context: Context, name: String): String? {
        return context.getSharedPreferences(
            DIR_ROOT,
            Context.MODE_PRIVATE
        ).getString(name, "")
    }

    /**
     * Reads a public static String field by reflection, since Field.get(null) reads a static; a
     * missing class or field, or a value that is not a String, is caught and yields an empty
     * string.
     */
    fun getSdkVersionName(pkm: String, sdkVersionFiled: String): String {
        return try {
            val clazz = Class.forName(pkm)
            clazz.getField(sdkVersionFiled)[null] as String
        } catch (e: Exception) {
            Logger.info(
                TAG,
                "GetSdkVersionName Error:$sdkVersionFiled"
            )
            ""
        }
    }

    /**
     * True when at least one feature lists a non-empty set of models, all with names present in
     * the local model folder; a missing config or feature list gives false.
     */
    @JvmStatic
    fun isModelDownloaded(context: Context, modelType: ModelType, sdkVersion: String): Boolean {
        // check if the config exists
        val modelConfig: ModelConfig = getModelConfig(context, modelType, sdkVersion)
            ?: return false
        // check if all models of a feature exist locally
        val localModels = getLocalModels(context).toSet()
        val models = modelConfig.response?.featureAndModel ?: return false
        return models.any { model -> !model.model.isNullOrEmpty() && model.model.all { !it.name.isNullOrEmpty() && localModels.contains(it.name) }}
    }

    @JvmStatic
    fun getGatewayDomainJson(context: Context): String {
        return readJsonFromDir(getSdkDir(context, false), JSON_GATEWAY_DOMAIN)
    }

    /**
     * Creates the folder when it is missing, so a call that only reads can leave an empty folder
     * behind; a failed mkdirs or an absent file yields an empty string.
     */
    fun readJsonFromDir(dir: File, jsonFilePath: String): String {
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return ""
            }
        }

        val file = File(dir, jsonFilePath)
        return readJsonFile(file)
    }

    /**
     * readLine strips line breaks, so lines are joined with no separator; JSON tolerates this
     * because its strings cannot hold raw line breaks.
     */
    private fun readJsonFile(file: File): String {
        if (!file.exists()) {
            return ""
        }
        try {
            val jsonBuilder = StringBuilder()
            BufferedReader(FileReader(file)).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    jsonBuilder.append(line)
                }
            }
            Logger.debug(TAG, "readJsonFromFile Finish:$jsonBuilder")
            return jsonBuilder.toString()
        } catch (e: IOException) {
            Logger.info(TAG, "readJsonFromFile Error")
        }
        return ""
    }

    /**
     * Reads a bundled asset the same way as readJsonFile, joining lines without breaks; a missing
     * asset or read error yields an empty string.
     */
    fun readAssetFile(context: Context, fileName: String): String {
        try {
            val fileContent = StringBuilder()
            context.assets.open(fileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        fileContent.append(line)
                    }
                }
            }
            Logger.info(TAG, "readAssetFile Finish:$fileContent")
            return fileContent.toString()
        } catch (e: IOException) {
            Logger.info(TAG, "readAssetFile Error:$fileName")
        }
        return ""
    }

    /**
     * A null or unknown country falls back to the "sg" domain, and EnvConfig.isTest() chooses the
     * test host over the production one.
     */
    fun getAlgoUrl(country: String?): String {
        var countryDomain = country?.let { countryDomains[it] }
        if (TextUtils.isEmpty(countryDomain)) {
            countryDomain = "sg"
        }
        val algoUrl: String =
            if (EnvConfig.isTest()) "https://msdk2.test.store.$countryDomain.example/api/v1/algorithm/get_matched_algorithm_infos" else "https://msdk.store.$countryDomain.example/api/v1/algorithm/get_matched_algorithm_infos"

        Logger.info(
            TAG, String.format(
                "env:%s   algo url:%s",
                EnvConfig.getEnv().name,
                algoUrl
            )
        )
        return algoUrl
    }

    /**
     * Values of 0 or less never hit and 100 or more always hit without drawing. Otherwise, with
     * percentage 30, the draw hits on 30 of its 100 equally likely values, 1 through 30.
     */
    fun isHitPercentage(percentage: Int): Boolean {
        if (percentage <= 0) {
            return false
        }
        if (percentage >= 100) {
            return true
        }

        // 保证随机数为1-100
        val range = SecureRandom().nextInt(100) + 1
        Logger.info(
            TAG,
            "hasFit==> range:$range   percentage:$percentage"
        )
        return range <= percentage
    }

    /**
     * Writes go to the DIR_ROOT preferences through apply(), which returns before the disk write
     * finishes.
     */
    fun putPreference(context: Context, name: String, value: String?) {
        val editor = context
            .getSharedPreferences(DIR_ROOT, Context.MODE_PRIVATE)
            .edit()
        editor.putString(name, value)
        editor.apply()
    }

    fun removePreference(context: Context, name: String) {
        val editor = context
            .getSharedPreferences(DIR_ROOT, Context.MODE_PRIVATE)
            .edit()
        editor.remove(name)
        editor.apply()
    }

    /**
     * Streams the response body into iv_sdk_files/zip under fileName, then compares the digest
     * from getFileMd5 with messageDigest5; a mismatch deletes the file and returns false, and only
     * a match returns true.
     */
    fun saveZipFile(context: Context, body: ResponseBody, fileName: String, messageDigest5: String): Boolean {
        val zipDir: File = File(context.filesDir, DIR_ROOT + File.separator + DIR_ZIP)
        if (!zipDir.exists()) {
            if (!zipDir.mkdirs()) {
                return false
            }
        }
        val zip: File = File(zipDir, fileName)
        try {
            body.byteStream().use { inputStream ->
                FileOutputStream(zip).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            if (getFileMd5(zip) == messageDigest5) {
                Logger.info(TAG, "File Save: " + zip.absolutePath)
                return true
            }
            Logger.info(TAG, "File Save Error ZIP File messageDigest5 Invalid $fileName")
            zip.delete()
            return false
        } catch (e: IOException) {
            Logger.info(TAG, "File Save Error")
        }
        return false
    }

    /**
     * Sorts the list in place, highest priority first, so the list held inside the config is
     * reordered for every later reader of that config.
     */
    private fun sortFeatures(list: List<FeatureAndModel>) {
        if (list.isNotEmpty()) {
            // highest priority first
            val comparator = { o1: FeatureAndModel, o2: FeatureAndModel -> o2.priority - o1.priority }
            Collections.sort(list, comparator)
        }
    }

    /**
     * Extracts each top-level, non-folder entry of a stored archive to zipDir/fileName, then moves
     * it into the model or config folder. Model files move only when their digest equals
     * modelMap[fileName]; config files move without a check. The archive is deleted when
     * extraction ends, whether it succeeded or threw an IOException.
     */
    fun unzipModel(
        context: Context,
        zipFileName: String,
        fileName: String,
        isModel: Boolean,
        modelMap: ConcurrentHashMap<String, String>
    ) {
        val zipDir: File = File(context.filesDir, DIR_ROOT + File.separator + DIR_ZIP)
        if (!zipDir.exists()) {
            if (!zipDir.mkdirs()) {
                return
            }
        }

        val sdkDir = getSdkDir(context, isModel)
        if (!sdkDir.exists()) {
            if (!sdkDir.mkdirs()) {
                return
            }
        }

        val zip: File = File(zipDir, zipFileName)
        if (!zip.exists()) {
            Logger.info(TAG, "Zip file not found: $zipFileName")
            return
        }

        val zin: ZipInputStream
        try {
            zin = ZipInputStream(FileInputStream(zip))
        } catch (e: IOException) {
            zip.delete()
            Logger.info(TAG, "Unzip File Error")
            return
        }

        try {
            // zin.use closes the stream and the underlying FileInputStream, even when an entry
            // fails.
            zin.use { zin ->
                generateSequence { zin.nextEntry }
                    // skip directories and entries inside folders
                    .filterNot { entry -> entry.isDirectory || entry.name.contains('/') }
                    .forEach { _ ->
                        val targetFile = File(zipDir, fileName)
                        // copyTo reads only up to the end of the current entry, because
                        // ZipInputStream reports end of stream at each entry boundary.
                        FileOutputStream(targetFile).use { fos ->
                            zin.copyTo(fos)
                        }
                        zin.closeEntry()

                        // 文件localPath路径可能会有多个目录，移动到的这个dir必须已经存在，renameTo不会自动创建目录
                        if (isModel) {
                        // Digests are looked up by the target name, so a model with no entry in
                        // modelMap is always deleted instead of moved.
                        val messageDigest5 = modelMap[fileName]
                        if (messageDigest5 != null && messageDigest5 == getFileMd5(
                                targetFile
                            )
                        ) {
                            var successCount = 0
                            // renameTo replaces the file in place without copying, so the
                            // extracted file leaves the zip folder once the move succeeds.
                            if (targetFile.renameTo(File(sdkDir, fileName))) successCount++

                            if (successCount == 1) {
                                Logger.info(
                                    TAG,
                                    "Unzip $zipFileName and Move file:$fileName Success"
                                )
                            }
                        } else {
                            // A rejected model is removed so that a file that failed its check
                            // never stays in the zip folder.
                            targetFile.delete()
                            Logger.info(
                                TAG,
                                "$zipFileName Unzip Error messageDigest5 Invalid"
                            )
                        }
                        } else {
                            // Config files are moved without a digest check; a failed rename
                            // leaves the extracted file in the zip folder and is only logged.
                            var successCount = 0
                            if (targetFile.renameTo(File(sdkDir, fileName))) successCount++

                            if (successCount == 1) {
                                Logger.info(
                                    TAG,
                                    "Unzip $zipFileName and Move file:$fileName Success"
                                )
                            } else {
                                Logger.info(
                                    TAG,
                                    "Unzip $zipFileName and Move file:$fileName Failed - renameTo failed"
                                )
                            }
                        }
                    }
            }

            // Deleting the archive means the same zipFileName must be downloaded again through
            // saveZipFile before another unzip.
            zip.delete()
        } catch (e: IOException) {
            zip.delete()
            Logger.info(TAG, "Unzip File Error")
        }
    }
}
