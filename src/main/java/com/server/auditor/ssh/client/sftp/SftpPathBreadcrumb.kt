/*
 * Shows a path as a horizontally scrolling row of clickable folder segments separated by dividers.
 * attachTo must run first to inflate the views. setPath then trims slashes, splits the path into
 * segments and rebuilds the row. Clicking a segment rebuilds the path up to it and reports that
 * path to the listener, unless it matches the one already shown.
 */
package com.server.auditor.ssh.client.sftp

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.server.auditor.ssh.client.R

class SftpPathBreadcrumb(private val context: Context, private val listener: PathChangeListener?) {

    companion object {
        private fun dispatchItemClick(breadcrumb: SftpPathBreadcrumb, view: View) {
            breadcrumb.onItemClick(view)
        }
    }

    private lateinit var scrollView: HorizontalScrollView
    private lateinit var pathItemsLayout: LinearLayout

    private var currentPath = ""
    /**
     * A root or empty path leaves one empty segment, for which the row stays empty.
     */
    private var pathSegments = ArrayList<String>()

    private fun rebuildPathItems() {
        pathItemsLayout.removeAllViews()

        if (isRootOnly()) return

        for ((index, segment) in pathSegments.withIndex()) {
            val item = View.inflate(context, R.layout.sftp_path_item, null)
            item.findViewById<AppCompatTextView>(R.id.folder_name).text = segment
            // A divider goes before each segment except the first.
            if (index != 0) {
                val divider = createDivider()
                divider?.let {
                    pathItemsLayout.addView(divider)
                }
            }
            // Holds the segment index that onItemClick reads back.
            item.tag = index
            item.setOnClickListener { view -> dispatchItemClick(this@SftpPathBreadcrumb, view) }
            pathItemsLayout.addView(item)
        }

        // Animates scrollX toward the row width so the end of the path comes into view.
        ObjectAnimator.ofInt(scrollView, "scrollX", pathItemsLayout.width)
            .apply { start() }
    }

    private fun onItemClick(view: View) {
        val tag = view.tag as Int

        // Path from the first segment up to the clicked one
        val newPath = if (tag < 0) ""
            else (0..tag).fold("") { acc, i -> "$acc/${pathSegments[i]}" }

        // currentPath is stored without outer slashes, so the built path is trimmed before
        // comparing; clicking the last segment matches and sends nothing.
        if (currentPath == newPath.trim('/')) return

        listener?.onPathSelected(newPath)
    }

    private fun createDivider(): View? {
        return View.inflate(context, R.layout.sftp_path_divider_view, null)
    }

    private fun isRootOnly(): Boolean {
        return pathSegments.size == 1 && pathSegments[0].isEmpty()
    }

    private fun splitPath(path: String) {
        pathSegments.clear()

        // Drops everything up to and including ":/", so host:/var/log splits into var and log.
        val index = path.indexOf(":/")
        val pathToSplit = if (index != -1) {
            path.substring(index + 2)
        } else {
            path
        }

        pathSegments.addAll(pathToSplit.split("/"))
    }

    fun attachTo(parent: ViewGroup) {
        val scrollViewParent = View.inflate(context, R.layout.sftp_path_view, parent)
        scrollView = scrollViewParent.findViewById(R.id.sftp_path_scroll_view)
        // The layout is inflated into parent, so the items row is looked up through parent.
        pathItemsLayout = parent.findViewById(R.id.sftp_path_items)
    }

    fun setPath(path: String) {
        currentPath = path.trim('/')
        splitPath(currentPath)
        rebuildPathItems()
    }
}
