/*
 * Shows host suggestions in a RecyclerView and hands the tapped one to the caller's callback. The
 * list passed to the constructor is the adapter's backing store, so updateItems changes that same
 * list in place. Each bind reads the suggestion at its position and sets a new click listener on
 * the row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import suggestions.HostSuggestion

/** The rows of the nearby host search: each host's name over its address and port; a tap picks it. */
class SuggestionsAdapter(
    private val items: MutableList<HostSuggestion>,
    private val onClick: (HostSuggestion) -> Unit,
) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws as soon as the holder is created if the layout lacks one of these
         * ids, instead of leaving a null view to fail later in onBindViewHolder.
         */
        val header: TextView = view.requireViewById<TextView>(R.id.header_text)
        val footer: TextView = view.requireViewById<TextView>(R.id.footer_text)
        val clickable: View = view.requireViewById<View>(R.id.clickable_layout)
    }

    /**
     * Clears and refills the caller's own list, then redraws every row because no per-item changes
     * are computed.
     */
    fun updateItems(suggestions: List<HostSuggestion>) {
        items.clear()
        items.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.suggestion_item, parent, false))

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = items[position]
        holder.header.text = suggestion.title
        holder.footer.text = "${suggestion.address}:${suggestion.port}"
        // Recycled holders get a new listener on each bind, and it captures the suggestion itself
        // rather than the position.
        holder.clickable.setOnClickListener { onClick(suggestion) }
    }
}
