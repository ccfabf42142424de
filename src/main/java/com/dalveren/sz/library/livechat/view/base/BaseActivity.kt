/*
 * Base screen that sets the content from getLayoutId and only then calls initViews, so subclasses
 * can look up their views there.
 */
package com.dalveren.sz.library.livechat.view.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity(){

    abstract fun getLayoutId() : Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
    }
}
