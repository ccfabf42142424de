package com.dalveren.appdirstat

import android.app.Activity
import android.os.Bundle
import android.text.format.Formatter
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dalveren.appdirstat.data.SearchResultItem
import java.io.File
import java.util.ArrayDeque

/**
 * Lists the files and directories under the app data directory with their sizes, largest first.
 * Tapping a directory opens it; back returns to the directory above until the first one opened.
 * A [SearchResultItem] under [EXTRA_SEARCH_RESULT] opens the browser at its directory, with its
 * path as the way back.
 */
class AppDirStatActivity : Activity() {

    private val dirs = ArrayDeque<String>()
    private var entries: List<Pair<File, Long>> = emptyList()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getSerializableExtra(EXTRA_SEARCH_RESULT) as? SearchResultItem
        if (item != null && item.path.isNotEmpty()) {
            dirs.addAll(item.path)
        } else {
            dirs.push(filesDir.parent ?: filesDir.path)
        }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        val list = ListView(this)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val file = entries[position].first
            if (file.isDirectory) {
                dirs.push(file.path)
                show()
            }
        }
        setContentView(list)
        show()
    }

    override fun onBackPressed() {
        if (dirs.size > 1) {
            dirs.pop()
            show()
        } else {
            super.onBackPressed()
        }
    }

    private fun show() {
        val dir = File(dirs.peek())
        title = dir.path
        entries = (dir.listFiles() ?: emptyArray()).map { it to sizeOf(it) }.sortedByDescending { it.second }
        adapter.clear()
        adapter.addAll(entries.map { (file, size) ->
            (if (file.isDirectory) file.name + "/" else file.name) + "  " + Formatter.formatFileSize(this, size)
        })
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()

    companion object {
        const val EXTRA_SEARCH_RESULT = "search-result-key"
    }
}
