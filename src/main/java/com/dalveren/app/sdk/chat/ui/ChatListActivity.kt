/*
 * A titled screen whose content is a ChatListView bound to a ChatListViewModel obtained through
 * ViewModelProvider for this activity.
 */
package com.dalveren.app.sdk.chat.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalveren.app.R
import com.dalveren.app.ui.base.BetterBaseActionActivity

class ChatListActivity : BetterBaseActionActivity() {

  lateinit var viewModel: ChatListViewModel

  override fun getScreenTitle(): String {
    return getString(R.string.pa_chat_list)
  }

  override fun createContentView(savedInstanceState: Bundle?): View {
    // viewModel is assigned only here, so reading it before createContentView runs throws, as it
    // is lateinit.
    viewModel = ViewModelProvider(this).get(ChatListViewModel::class.java)
    return ChatListView(this, viewModel)
  }

}
