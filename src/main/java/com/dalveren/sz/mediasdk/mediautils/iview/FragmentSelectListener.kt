package com.dalveren.sz.mediasdk.mediautils.iview

/** Told when a paged fragment's view exists, with the page position it holds. */
interface FragmentSelectListener<T> {
    fun onFragmentSelected(position: Int, fragment: T)
}
