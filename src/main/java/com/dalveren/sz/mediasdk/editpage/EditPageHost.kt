package com.dalveren.sz.mediasdk.editpage

import android.app.Activity

/** The activity an edit page's compose view and bridge work in. */
interface EditPageHost {
    fun getActivity(): Activity

    /** The user asked to leave the page; a host without its own leave dialogs just finishes. */
    fun onClosePage() {
        getActivity().finish()
    }
}
