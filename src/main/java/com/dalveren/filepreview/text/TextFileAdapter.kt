/*
 * Shows a list of text lines in a RecyclerView, one row per line; each row is inflated from
 * ItemTextLineBinding and filled by its view holder.
 */
package com.dalveren.filepreview.text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.filepreview.databinding.ItemTextLineBinding

class TextFileAdapter(private val lines: List<String>) : RecyclerView.Adapter<TextFileAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is fixed when the adapter is built, so each position maps directly to a line
        // index.
        holder.bindText(lines[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTextLineBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = lines.size

    class ViewHolder(private val binding: ItemTextLineBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String) {
            binding.textLine.text = text
        }

    }
}
