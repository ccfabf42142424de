/*
 * Obtains the Firebase instance ID asynchronously and delivers it to a FirebaseIdCallback wrapped
 * in an ApiResponse. getInstanceId attaches an InstanceIdCompleteListener to the instance-ID task,
 * and the listener turns the finished task into a success or a failure. Exceptions thrown while
 * starting the request are caught and reported through the same callback.
 */
package com.dalveren.addon.firebaseid.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.firebaseid.FirebaseIdProvider
import com.dalveren.addon.firebaseid.proto.FirebaseIdCallback
import com.dalveren.addon.firebaseid.proto.FirebaseInstanceIdResponse

class FirebaseIdAddonImpl : FirebaseIdProvider {
  override fun getInstanceId(callback: FirebaseIdCallback) {
    try {
      FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
          InstanceIdCompleteListener(callback)
      )
    } catch (e: Exception) {
      // A generic message is used when the exception carries none.
      callback.onResult(
          ApiResponse.failureWithMessage(e.message ?: "Error while initialising Firebase")
      )
    }
  }

  internal class InstanceIdCompleteListener(private val callback: FirebaseIdCallback) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
      if (task.isSuccessful) {
        // A successful task whose result or id is null is still reported as a failure, without a
        // message.
        task.result?.id?.let {
          callback.onResult(ApiResponse.successWithData(FirebaseInstanceIdResponse(it)))
        } ?: run {
          callback.onResult(ApiResponse.failure())
        }
      } else {
        // A failed task reports its exception's message, or an empty string when there is none.
        callback.onResult(ApiResponse.failureWithMessage(task.exception?.message ?: ""))
      }
    }
  }
}
