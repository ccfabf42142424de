/*
 * Describes the JSON report that is built up and written with Gson: a PortalInfo wraps a list of
 * Event objects plus a few envelope fields, and each Event nests optional groups for exceptions
 * with their stack frames, threads, breadcrumbs, app and device state, session counts and an Extra
 * block of runtime measurements. Every property carries @SerializedName, so the JSON key is
 * pinned: a Kotlin property can be renamed without changing the wire format, but editing an
 * annotation string changes it. Every class has a no-argument constructor, so Gson builds
 * instances through it and the field initializers act as defaults for keys missing from the JSON.
 * The types share no state and need no call order; only StacktraceElement and ExitInfo add
 * behaviour beyond holding data.
 */
package com.dalveren.luban.common.model.portal

import com.google.gson.annotations.SerializedName
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.ProcessInfoUtils
import com.dalveren.luban.common.model.page.PageInfo

/**
 * Top-level object passed to Gson. Only notifier is non-null from construction; under Gson's
 * default settings the null fields are left out of the output rather than written as null.
 */
class PortalInfo {
  @SerializedName("apiKey")
  var apiKey: String? = null

  @SerializedName("payloadVersion")
  var payloadVersion: String? = null

  @SerializedName("events")
  var events: List<Event>? = null

  /**
   * Starts as an empty Notifier, so with default Gson settings the output contains "notifier":{}
   * even when nothing else is set.
   */
  @SerializedName("notifier")
  var notifier: Notifier = Notifier()

  /**
   * The ANR state of the report: whether the ANR came from this process and whether the main
   * thread was found blocked (a MainThreadBlockState value).
   */
  @SerializedName("anrInfo")
  var anrInfo: List<AnrInfo>? = null

  class AnrInfo {
    @SerializedName("fromMyPid")
    var fromMyPid: Boolean? = null

    @SerializedName("mainThreadBlocked")
    var mainThreadBlocked: Int? = null
  }

  /**
   * Has no properties, so it serializes as an empty JSON object.
   */
  class Notifier

  /**
   * One reported event. Every property is nullable and starts as null, so a caller fills only the
   * groups that matter for that event and the rest are omitted under default Gson settings.
   */
  class Event {
    @SerializedName("exitInfo")
    var exitInfo: ExitInfo? = null

    @SerializedName("logCatFileInBase64")
    var logCatFileInBase64: String? = null

    @SerializedName("context")
    var context: String? = null

    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null

    @SerializedName("severity")
    var severity: String? = null

    @SerializedName("severityReason")
    var severityReason: SeverityReason? = null

    @SerializedName("unhandled")
    var unhandled: Boolean? = null

    @SerializedName("exceptions")
    var exceptions: List<ExceptionInfo>? = null

    @SerializedName("projectPackages")
    var projectPackages: List<String>? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("metaData")
    var metaData: MetaData? = null

    @SerializedName("app")
    var app: AppInfo? = null

    @SerializedName("device")
    var device: DeviceInfo? = null

    @SerializedName("breadcrumbs")
    var breadcrumbs: List<Breadcrumb>? = null

    @SerializedName("threads")
    var threads: List<ThreadInfo>? = null

    @SerializedName("session")
    var session: Session? = null

    @SerializedName("commonInfo")
    var commonInfo: CommonInfo? = null

    @SerializedName("eventType")
    var eventType: String? = null

    @SerializedName("eventUuid")
    var eventUuid: String? = null

    @SerializedName("extra")
    var extra: Extra? = null

    @SerializedName("abortMessage")
    var abortMessage: String? = null

    @SerializedName("fromMyPid")
    var fromMyPid: Boolean? = null

    @SerializedName("nativeFromMyPid")
    var nativeFromMyPid: Boolean? = null

    /**
     * Typed as Int, not Boolean, so the JSON carries a number here, and a reader expecting true or
     * false will not match it; isSampled below is the same.
     */
    @SerializedName("isMainThreadBlocked")
    var isMainThreadBlocked: Int? = null

    @SerializedName("processErrorStateInfo")
    var processErrorStateInfo: Int? = null

    @SerializedName("criticalNonfatalIssueId")
    var criticalNonfatalIssueId: String? = null

    @SerializedName("isSampled")
    var isSampled: Int? = null
  }

  /**
   * Extra block for an event. Unlike Event, most members here are non-null with defaults, so a new
   * Extra always writes anr_report_by_java, bread_crumb_supplement_on, webViewVersion when
   * non-null, extraData and extraInfo.
   */
  class Extra {
    @SerializedName("activityInfo")
    var activityInfo: ActivityInfo? = null

    @SerializedName("dreCommonData")
    var dreCommonData: DreInfo? = null

    @SerializedName("maxMemory")
    var maxMemory: Int? = null

    @SerializedName("cpuCores")
    var cpuCores: Int? = null

    /**
     * Keys in this class mix snake_case with camelCase. A reader must match the annotation string,
     * not the property name.
     */
    @SerializedName("anr_time")
    var anrTime: Long? = null

    @SerializedName("anr_report_by_java")
    var anrReportByJava: Boolean = false

    @SerializedName("bread_crumb_supplement_on")
    var breadCrumbSupplementOn: Boolean = false

    /**
     * The initializer reads ProcessInfoUtils.webViewVersion every time an Extra is constructed,
     * including when Gson deserializes one. A value present in the JSON then overwrites it.
     */
    @SerializedName("webViewVersion")
    var webViewVersion: String? = ProcessInfoUtils.webViewVersion

    /**
     * Mutable so callers can add entries after construction. Values must be strings, so numbers
     * have to be converted before they are put in.
     */
    @SerializedName("extraData")
    var extraData: MutableMap<String, String> = mutableMapOf()

    @SerializedName("extraInfo")
    var extraInfo: ImportantExtraInfo = ImportantExtraInfo()
  }

  /**
   * All three default to empty strings, so an unfilled instance writes "" for each key instead of
   * leaving it out.
   */
  class DreInfo {
    @SerializedName("dre_bundle_version")
    var bundleVersion: String = ""

    @SerializedName("dre_bundle_name")
    var bundleName: String = ""

    @SerializedName("dre_engine_version")
    var engineVersion: String = ""
  }

  class ActivityInfo {
    /**
     * If never assigned, -1 is what gets written, which keeps it apart from a real count of zero.
     */
    @SerializedName("activityNum")
    var activityNum: Int = -1

    @SerializedName("activityList")
    var activityList: String = ""
  }

  /**
   * All members are non-null with defaults, so an unfilled instance still writes
   * unhandledOverridden false, an empty type and an attributes object holding an empty signalType.
   */
  class SeverityReason {
    @SerializedName("unhandledOverridden")
    var unhandledOverridden: Boolean = false

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    var attributes: Attributes = Attributes()
  }

  class Attributes {
    @SerializedName("signalType")
    var signalType: String = ""
  }

  /**
   * One exception entry. The stacktrace uses StacktraceElement, the same frame type that
   * ThreadInfo uses.
   */
  class ExceptionInfo {
    @SerializedName("errorClass")
    var errorClass: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("stacktrace")
    var stacktrace: List<StacktraceElement>? = null

    @SerializedName("tags")
    var tags: List<String>? = null

    /**
     * Values are typed Any, so Gson writes them by their runtime type. When reading them back it
     * produces generic JSON types, with numbers read as Double by default, so a value written as
     * an Int is not an Int after a round trip; rn below behaves the same way.
     */
    @SerializedName("data")
    var data: Map<String, Any>? = null

    @SerializedName("rn")
    var rn: Map<String, Any>? = null

    @SerializedName("rnData")
    var rnData: String? = null

    @SerializedName("dreJSErrorData")
    var dreJSErrorData: String? = null
  }

  /**
   * The empty primary constructor is what Gson calls when reading JSON. The secondary constructor
   * sets all nine fields in one call for frames built in code.
   */
  class StacktraceElement() {
    @SerializedName("method")
    var method: String? = null

    @SerializedName("file")
    var file: String? = null

    @SerializedName("lineNumber")
    var lineNumber: Int? = null

    @SerializedName("frameAddress")
    var frameAddress: Long? = null

    @SerializedName("symbolAddress")
    var symbolAddress: Long? = null

    @SerializedName("loadAddress")
    var loadAddress: Long? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("inProject")
    var inProject: Boolean? = null

    @SerializedName("buildId")
    var buildId: String? = null

    constructor(
        method: String?,
        file: String?,
        lineNumber: Int?,
        frameAddress: Long?,
        symbolAddress: Long?,
        loadAddress: Long?,
        type: String?,
        inProject: Boolean?,
        buildId: String?) : this() {
      // Each argument is copied straight to the property of the same name without any check, so
      // nulls pass through unchanged.
      this.method = method
      this.file = file
      this.lineNumber = lineNumber
      this.frameAddress = frameAddress
      this.symbolAddress = symbolAddress
      this.loadAddress = loadAddress
      this.type = type
      this.inProject = inProject
      this.buildId = buildId
    }

    /**
     * Builds one plain-text frame. With file "Main.kt", lineNumber 42 and method "run" it gives
     * "Main.kt:42|run" followed by a newline. A null field prints as the text null.
     */
    fun toPrintString() = "$file:$lineNumber|$method\n"

    /**
     * Lists all nine fields in declaration order for logging. Unlike toPrintString, it includes
     * the address fields and buildId.
     */
    override fun toString(): String {
      return "StacktraceElement(method=$method, file=$file, lineNumber=$lineNumber, frameAddress=$frameAddress, symbolAddress=$symbolAddress, loadAddress=$loadAddress, type=$type, inProject=$inProject, buildId=$buildId)"
    }
  }

  /**
   * Defaults are empty strings, so an unfilled User still writes all three keys with "" values.
   */
  class User {
    @SerializedName("id")
    var userId: String = ""

    @SerializedName("name")
    var userName: String = ""

    @SerializedName("email")
    var email: String = ""
  }

  /**
   * Groups app and device metadata. Either one may be null and is then left out under default Gson
   * settings.
   */
  class MetaData {
    @SerializedName("app")
    var app: AppMetaData? = null

    @SerializedName("device")
    var device: DeviceMetaData? = null
  }

  class AppMetaData {
    @SerializedName("memoryUsage")
    var memoryUsage: Long? = null

    @SerializedName("activeScreen")
    var activeScreen: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("lowMemory")
    var lowMemory: Boolean? = null

    @SerializedName("backgroundWorkRestricted")
    var backgroundWorkRestricted: Boolean? = null
  }

  class DeviceMetaData {
    @SerializedName("locationStatus")
    var locationStatus: String? = null

    @SerializedName("emulator")
    var emulator: Boolean? = null

    @SerializedName("networkAccess")
    var networkAccess: String? = null

    @SerializedName("charging")
    var charging: Boolean? = null

    @SerializedName("screenDensity")
    var screenDensity: Double? = null

    @SerializedName("dpi")
    var dpi: Double? = null

    @SerializedName("screenResolution")
    var screenResolution: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("batteryLevel")
    var batteryLevel: Double? = null
  }

  /**
   * All fields are non-null. Strings start empty, versionCode, duration and durationInForeground
   * start at -1, and region starts as "SG", so every key is written even when nothing was
   * assigned.
   */
  class AppInfo {
    @SerializedName("inForeground")
    var inForeground: Boolean = false

    @SerializedName("isLaunching")
    var isLaunching: Boolean = false

    @SerializedName("binaryArch")
    var binaryArch: String = ""

    @SerializedName("id")
    var appId: String = ""

    @SerializedName("buildUUID")
    var buildUuid: String = ""

    @SerializedName("releaseStage")
    var releaseStage: String = ""

    @SerializedName("type")
    var appType: String = ""

    @SerializedName("version")
    var version: String = ""

    @SerializedName("versionCode")
    var versionCode: Int = -1

    @SerializedName("duration")
    var duration: Long = -1

    @SerializedName("durationInForeground")
    var durationInForeground: Long = -1

    @SerializedName("region")
    var region: String = "SG"
  }

  /**
   * time holds a string and timestamp holds a number. Each is written on its own, so setting one
   * does not update the other.
   */
  class DeviceInfo {
    @SerializedName("jailbroken")
    var jailbroken: Boolean = false

    /**
     * Declared as ArrayList, so Gson reads the JSON array back into that concrete type.
     */
    @SerializedName("cpuAbi")
    var cpuAbi: ArrayList<String> = arrayListOf()

    @SerializedName("id")
    var deviceId: String = ""

    @SerializedName("locale")
    var locale: String = ""

    @SerializedName("manufacturer")
    var manufacturer: String = ""

    @SerializedName("model")
    var model: String = ""

    @SerializedName("osName")
    var osName: String = ""

    @SerializedName("osVersion")
    var osVersion: String = ""

    @SerializedName("runtimeVersions")
    var runtimeVersions: RuntimeVersions = RuntimeVersions()

    @SerializedName("freeDisk")
    var freeDisk: Long = -1

    @SerializedName("totalMemory")
    var totalMemory: Long = -1

    @SerializedName("freeMemory")
    var freeMemory: Long = -1

    @SerializedName("orientation")
    var orientation: String = ""

    @SerializedName("time")
    var time: String = ""

    @SerializedName("timestamp")
    var timestamp: Long = -1
  }

  /**
   * An unset instance writes androidApiLevel -1 and osBuild "".
   */
  class RuntimeVersions {
    @SerializedName("androidApiLevel")
    var androidApiLevel: Int = -1

    @SerializedName("osBuild")
    var osBuild: String = ""
  }

  /**
   * timestamp is a string here. timeMillis is marked transient, and Gson skips transient fields by
   * default, so it exists only in memory and comes back null after a JSON round trip.
   */
  class Breadcrumb {
    @SerializedName("timestamp")
    var timestamp: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("metaData")
    var metaData: BreadcrumbMetaData? = null

    // Not serialized
    @Transient var timeMillis: Long? = null
  }

  class BreadcrumbMetaData {
    @SerializedName("previous")
    var previous: String? = null

    @SerializedName("hasBundle")
    var hasBundle: Boolean? = null
  }

  /**
   * Thread snapshot whose frames use the same StacktraceElement type as exceptions.
   * errorReportingThread is nullable, so it is left out when unset under default Gson settings.
   */
  class ThreadInfo {
    @SerializedName("id")
    var threadId: Long? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("stacktrace")
    var stacktrace: List<StacktraceElement>? = null

    @SerializedName("errorReportingThread")
    var errorReportingThread: Boolean? = null
  }

  /**
   * Session id and start time as strings, plus the nested handled and unhandled counts in
   * SessionCounts.
   */
  class Session {
    @SerializedName("id")
    var sessionId: String? = null

    @SerializedName("startedAt")
    var startedAt: String? = null

    @SerializedName("events")
    var events: SessionCounts? = null
  }

  class SessionCounts {
    @SerializedName("handled")
    var handled: Int? = null

    @SerializedName("unhandled")
    var unhandled: Int? = null
  }

  /**
   * Mixes nullable fields, which are omitted when unset under default Gson settings, with non-null
   * fields that default to -1, "", false or an empty list and are always written.
   */
  class ImportantExtraInfo {
    @SerializedName("activities")
    var activities: Long? = null

    @SerializedName("fdCount")
    var fdCount: Int? = null

    @SerializedName("firstLoad1")
    var firstLoad1: Float? = null

    @SerializedName("firstLoad15")
    var firstLoad15: Float? = null

    @SerializedName("firstLoad5")
    var firstLoad5: Float? = null

    @SerializedName("foreground")
    var foreground: Boolean? = null

    @SerializedName("graphicsMem")
    var graphicsMem: Int? = null

    /**
     * Map of names to Long values. On deserialization Gson reads these values as Long because the
     * declared type says so.
     */
    @SerializedName("hermesHeapInfo")
    var hermesHeapInfo: Map<String, Long>? = null

    @SerializedName("isAnr")
    var isAnr: Boolean = false

    @SerializedName("javaHeapMem")
    var javaHeapMem: Int? = null

    @SerializedName("lastBlockingGcHistogram")
    var lastBlockingGcHistogram: String? = null

    @SerializedName("lastGcHistogram")
    var lastGcHistogram: String? = null

    @SerializedName("load1")
    var load1: Float? = null

    @SerializedName("load15")
    var load15: Float? = null

    @SerializedName("load5")
    var load5: Float? = null

    @SerializedName("nativeHeapMem")
    var nativeHeapMem: Int? = null

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("privateMem")
    var privateMem: Int? = null

    @SerializedName("systemMem")
    var systemMem: Int? = null

    @SerializedName("totalMem")
    var totalMem: Int? = null

    @SerializedName("totalSwapMem")
    var totalSwapMem: Int? = null

    @SerializedName("viewRoots")
    var viewRoots: Long? = null

    @SerializedName("webViews")
    var webViews: Long? = null

    @SerializedName("gcCount")
    var gcCount: Int = -1

    @SerializedName("gcTime")
    var gcTime: Long = -1

    @SerializedName("gcHistogram")
    var gcHistogram: String = ""

    @SerializedName("blockingGcCount")
    var blockingGcCount: Int = -1

    @SerializedName("blockingGcTime")
    var blockingGcTime: Long = -1

    @SerializedName("blockingGcHistogram")
    var blockingGcHistogram: String = ""

    @SerializedName("freeMemoryUntilOOME")
    var freeMemoryUntilOOME: Int = -1

    /**
     * A list of CpuInfo objects, while anrCpuInfo below is a single string. The two are filled
     * independently.
     */
    @SerializedName("cpuInfo")
    var cpuInfo: ArrayList<CpuInfo> = arrayListOf()

    @SerializedName("anrCpuInfo")
    var anrCpuInfo: String = ""
  }

  /**
   * Types come from the initializers: every counter is Int and name is String. tid starts at 0 and
   * the counters start at -1.
   */
  class CpuInfo {
    @SerializedName("tid")
    var tid = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("usage")
    var usage = -1

    @SerializedName("user")
    var user = -1

    @SerializedName("kernel")
    var kernel = -1

    @SerializedName("minor")
    var minor = -1

    @SerializedName("major")
    var major = -1
  }

  /**
   * Numeric fields default to 0 and string fields to null. equals and hashCode below cover all
   * eighteen properties.
   */
  class ExitInfo {
    @SerializedName("processId")
    var processId: String? = null

    @SerializedName("eventUuid")
    var eventUuid: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("timestamp")
    var timestamp = 0L

    @SerializedName("pid")
    var pid = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("importance")
    var importance = 0

    @SerializedName("pss")
    var pss = 0L

    @SerializedName("rss")
    var rss = 0L

    @SerializedName("reason")
    var reason = 0

    @SerializedName("definingUid")
    var definingUid = 0

    @SerializedName("packageUid")
    var packageUid = 0

    @SerializedName("realUid")
    var realUid = 0

    @SerializedName("subreason")
    var subreason = 0

    /**
     * Holds a String, not a stream, so the trace text itself is what gets serialized.
     */
    @SerializedName("traceInputStream")
    var traceInputStream: String? = null

    @SerializedName("appVersion")
    var appVersion: String? = null

    @SerializedName("buildUuid")
    var buildUuid: String? = null

    @SerializedName("region")
    var region: String? = null

    /**
     * Checks identity first, then the type, so null or any non-ExitInfo returns false. After that
     * it compares field by field, and because Kotlin's == on nullable strings is null-safe, two
     * null processIds count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExitInfo) return false

      if (processId != other.processId) return false
      if (eventUuid != other.eventUuid) return false
      if (description != other.description) return false
      if (timestamp != other.timestamp) return false
      if (pid != other.pid) return false
      if (status != other.status) return false
      if (importance != other.importance) return false
      if (pss != other.pss) return false
      if (rss != other.rss) return false
      if (reason != other.reason) return false
      if (definingUid != other.definingUid) return false
      if (packageUid != other.packageUid) return false
      if (realUid != other.realUid) return false
      if (subreason != other.subreason) return false
      if (traceInputStream != other.traceInputStream) return false
      if (appVersion != other.appVersion) return false
      if (buildUuid != other.buildUuid) return false

      return region == other.region
    }

    /**
     * Combines the same eighteen fields as equals, in the same order, with the usual
     * multiply-by-31 fold; Int overflow simply wraps. Keep this list and the one in equals in
     * step: a field hashed here but not compared in equals would let equal objects get different
     * hashes.
     */
    override fun hashCode(): Int {
      // Nullable strings use Kotlin's Any?.hashCode(), which returns 0 for null, so unset fields
      // do not throw.
      var result = processId.hashCode()
      result = 31 * result + eventUuid.hashCode()
      result = 31 * result + description.hashCode()
      // Long fields go through Long.hashCode(), which XORs the high and low 32 bits. Int fields
      // are added directly.
      result = 31 * result + timestamp.hashCode()
      result = 31 * result + pid
      result = 31 * result + status
      result = 31 * result + importance
      result = 31 * result + pss.hashCode()
      result = 31 * result + rss.hashCode()
      result = 31 * result + reason
      result = 31 * result + definingUid
      result = 31 * result + packageUid
      result = 31 * result + realUid
      result = 31 * result + subreason
      result = 31 * result + traceInputStream.hashCode()
      result = 31 * result + appVersion.hashCode()
      result = 31 * result + buildUuid.hashCode()
      result = 31 * result + region.hashCode()
      return result
    }

    /**
     * Prints every field in declaration order, including the full traceInputStream text, which can
     * make the result long.
     */
    override fun toString(): String {
      return "ExitInfo(processId=$processId, eventUuid=$eventUuid, description=$description, timestamp=$timestamp, pid=$pid, status=$status, importance=$importance, pss=$pss, rss=$rss, reason=$reason, definingUid=$definingUid, packageUid=$packageUid, realUid=$realUid, subreason=$subreason, traceInputStream=$traceInputStream, appVersion=$appVersion, buildUuid=$buildUuid, region=$region)"
    }
  }
}
