/*
 * Pager adapter for template category tabs. It builds one SSZGridTemplatesFragment per tab and
 * keeps weak references to them by position, so callers can reach live pages without keeping them
 * alive. A reference is stored when a fragment is created and removed in destroyItem.
 * getFragmentAt returns null for positions never created, already destroyed or already collected.
 */
package com.dalveren.sz.mediasdk.template

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.ui.adapter.SSZMediaFragmentAdapter
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class GridTemplatesTabAdapter(
    fm: FragmentManager,
    tabs: ArrayList<SSZMediaTemplateCategory>,
    private val globalConfig: SSZMediaGlobalConfig?,
) : SSZMediaFragmentAdapter<SSZMediaTemplateCategory>(fm) {

    /**
     * Keyed by page position; being weak, an entry never keeps its fragment from being collected.
     */
    private val fragmentRefs: SparseArray<WeakReference<SSZGridTemplatesFragment>> = SparseArray()

    init {
        setDataList(tabs)
    }

    override fun getPageTitle(position: Int): CharSequence? = dataList.getOrNull(position)?.tabName

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun createFragment(
        tab: SSZMediaTemplateCategory,
        position: Int
    ): Fragment {
        val fragment: SSZGridTemplatesFragment =
            SSZGridTemplatesFragment.newInstance(tab, globalConfig)
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    fun getFragmentAt(position: Int): SSZGridTemplatesFragment? {
        val ref: Reference<SSZGridTemplatesFragment>? = fragmentRefs.get(position)
        return ref?.get()
    }
}
