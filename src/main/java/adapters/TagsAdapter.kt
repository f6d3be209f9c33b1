package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.database.models.TagDBModel
import listeners.TagListener

/**
 * The rows of the tags picker: each tag's title, checked when selected. After every change of
 * the whole list (notifyDataSetChanged) the listener hears the current selection.
 */
class TagsAdapter(
    val tags: MutableList<TagDBModel>,
    private val listener: TagListener,
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    class TagViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                listener.onSelectionChanged(tags)
            }
        })
    }

    fun setTags(tags: List<TagDBModel>) {
        val copy = tags.toList()
        this.tags.clear()
        this.tags.addAll(copy)
    }

    /** The position of the tag with this id, or -1. */
    fun indexOfTagId(tagId: Long): Int = tags.indexOfFirst { it.idInDatabase == tagId }

    fun getItemAt(position: Int): TagDBModel = tags[position]

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.textView.text = tag.title
        holder.textView.isChecked = tag.isSelected
    }
}
