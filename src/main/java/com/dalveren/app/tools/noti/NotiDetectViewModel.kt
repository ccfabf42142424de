/*
 * Loads notification check groups from a config and runs every check item in order, publishing the
 * groups, a 0–100 progress value and a running flag as LiveData. Groups and items are mutable
 * objects shared with observers: statuses are changed in place and the same list is reposted so
 * observers redraw. Call initConfig before startDetection, and clearResults before a rerun, since
 * items keep their last status. Snapshot and lookup methods hand out copies.
 */
package com.dalveren.app.tools.noti

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.app.tools.noti.config.DetectConfigLoader
import com.dalveren.app.tools.noti.data.DetectGroup
import com.dalveren.app.tools.noti.data.DetectItem
import com.dalveren.app.tools.noti.data.DetectStatus
import com.dalveren.app.tools.noti.data.NotiContext
import com.dalveren.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * NotiDetectViewModel - Manages notification detect logic, state and lifecycle
 *
 * Responsibilities:
 * - Hold and manage DetectGroup data
 * - Handle detect lifecycle (start, progress, completion, failure)
 * - Provide reactive data
 */
class NotiDetectViewModel : ViewModel() {

  // Core data
  private val detectGroups = MutableLiveData<List<DetectGroup>>()

  // Derived property: emits Unit whenever the groups change, without carrying data
  val detectDone: LiveData<Unit> = Transformations.map(detectGroups) { }

  // Progress tracking
  private val progress = MutableLiveData(0)
  val progressLive: LiveData<Int> = progress

  // Running state
  private val running = MutableLiveData(false)
  val runningLive: LiveData<Boolean> = running


  /**
   * The groups are stored with postValue, so detectGroups.value stays unset until the main thread
   * runs the posted update; startDetection called before that returns without doing anything.
   */
  fun initConfig(context: NotiContext) {
    Logger.debug(TAG, "Initializing detect configuration")

    val loader = DetectConfigLoader(context)
    val groups = loader.load()
    detectGroups.postValue(groups)

    Logger.info(TAG, "Initialized ${groups.size} detect groups with ${groups.sumOf { it.items.size }} total items")
  }

  /**
   * Runs all detect items one after another, tracking progress and running state
   */
  @MainThread
  fun startDetection() {
    // Returns silently when no config has been loaded yet.
    val groups = detectGroups.value ?: return
    val items = groups.flatMap { it.items }

    if (items.isEmpty()) {
      Logger.warn(TAG, "No detect items to execute")
      return
    }

    Logger.info(TAG, "Starting detection for ${items.size} items")
    // Set with value rather than postValue because this runs on the main thread, so observers see
    // running and zero progress before the first check starts.
    running.value = true
    progress.value = 0

    // Items run one at a time in flattened group order; each runDetection suspends until its check
    // returns.
    viewModelScope.launch {
      items.forEachIndexed { index, item ->
        runDetection(item, groups)
        // Integer percent of items finished: with 3 items this posts 33, 66 and then 100.
        progress.postValue((index + 1) * 100 / items.size)
      }
      running.postValue(false)
    }
  }

  /**
   * The group lookup may return null when the item belongs to no group; the item status is still
   * updated but nothing is reposted.
   */
  private suspend fun runDetection(item: DetectItem, currentGroups: List<DetectGroup>) {
    val group = findGroupContaining(currentGroups, item)

    try {
      // Mark as checking
      item.status = DetectStatus.CHECKING
      group?.let { g ->
        updateGroupStatus(g)
        // Reposts the same list instance so observers redraw the CHECKING state before the delay.
        detectGroups.postValue(currentGroups)
      }

      // Short delay before the detection runs
      delay(500)

      // Execute detection
      val response = item.checker.detect()
      item.status = response.result

    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Logger.error(TAG, "Detection failed for item: ${item.id}", e)
      // Any exception from the checker leaves the item UNKNOWN instead of stopping the rest of the
      // run.
      item.status = DetectStatus.UNKNOWN
    } finally {
      // Update group status based on child items
      group?.let { g ->
        val statusChanged = updateGroupStatus(g)
        // Reposts only when the recomputed group status differs from the stored one.
        if (statusChanged) {
          detectGroups.postValue(currentGroups)
        }
      }
    }
  }

  private fun findGroupContaining(groups: List<DetectGroup>, item: DetectItem): DetectGroup? {
    // Takes the first group whose items contain this item, using DetectItem equality.
    return groups.firstOrNull { group -> item in group.items }
  }

  /**
   * Update group status based on child items
   */
  private fun updateGroupStatus(group: DetectGroup): Boolean {
    val old = group.status
    val new = computeStatus(group)

    return if (old != new) {
      group.status = new
      Logger.debug(TAG, "Group ${group.id} status changed: $old -> $new")
      true
    } else {
      false
    }
  }

  /**
   * Compute overall status from child items
   */
  private fun computeStatus(group: DetectGroup): DetectStatus {
    val items = group.items
    // Order of the branches decides ties: with items PASS, FAIL and WAITING the group is FAIL,
    // because FAIL is checked before WAITING; PASS needs every item to pass.
    return when {
      items.isEmpty() -> DetectStatus.WAITING
      items.any { it.status == DetectStatus.CHECKING } -> DetectStatus.CHECKING
      items.all { it.status == DetectStatus.PASS } -> DetectStatus.PASS
      items.any { it.status == DetectStatus.FAIL } -> DetectStatus.FAIL
      items.any { it.status == DetectStatus.WAITING || it.status == DetectStatus.CHECKING } -> DetectStatus.WAITING
      items.any { it.status == DetectStatus.UNKNOWN } -> DetectStatus.UNKNOWN
      items.any { it.status == DetectStatus.HOLD_ON } -> DetectStatus.HOLD_ON
      else -> DetectStatus.UNKNOWN
    }
  }

  fun hasFailures(): Boolean {
    // False when nothing is loaded; only group statuses are read, not item statuses.
    return detectGroups.value?.any { it.status == DetectStatus.FAIL } ?: false
  }

  fun getGroupsSnapshot(): List<DetectGroup> {
    return detectGroups.value?.map { it.copyGroup() } ?: emptyList()
  }

  /**
   * Creates a deep copy of the specified group and its items
   */
  private fun DetectGroup.copyGroup(): DetectGroup {
    // Group and item objects are new, so status edits on the copy don't reach the live data, but
    // checker and meta are the same references.
    return DetectGroup(
      id = id,
      title = title,
      description = description,
      status = status,
      items = items.map { item ->
        DetectItem(
          id = item.id,
          title = item.title,
          description = item.description,
          status = item.status, // Keep original status
          checker = item.checker
        )
      }.toList(),
      meta = meta
    )
  }


  /**
   * Update the status of the test notification group
   */
  fun updateTestNotificationStatus(status: DetectStatus) {
    // toList copies only the list; the groups inside are the live objects, so the status change
    // below is seen through the current value too.
    val currentGroups = detectGroups.value?.toList() ?: return

    // Find the test notification group and update its status
    val testGroup = currentGroups.find { it.id == TEST_NOTIFICATION_GROUP_ID }

    // If no group has that id, nothing changes but the list is still reposted.
    testGroup?.let { group ->
      group.status = status
    }

    detectGroups.postValue(currentGroups)
    Logger.debug(TAG, "Test notification status updated to: $status")
  }


  /**
   * Reset all detection statuses to WAITING for the current groups.
   */
  fun clearResults() {
    // Leaves running as it is.
    val currentGroups = detectGroups.value?.toList() ?: return
    currentGroups.forEach { group ->
      group.status = DetectStatus.WAITING
      group.items.forEach { item ->
        item.status = DetectStatus.WAITING
      }
    }
    detectGroups.postValue(currentGroups)
    progress.postValue(0)
    Logger.debug(TAG, "All detection results cleared for recheck")
  }

  fun findGroup(groupId: String): DetectGroup? {
    // Returns a copy, so a caller editing it cannot change the live groups.
    val original = detectGroups.value?.firstOrNull { it.id == groupId }
    return original?.copyGroup()
  }

  companion object {
    private const val TAG = "NotiDetectViewModel"
    private const val TEST_NOTIFICATION_GROUP_ID = "TEST_NOTIFICATION"
  }

}
