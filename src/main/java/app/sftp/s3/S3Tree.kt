package app.sftp.s3

import com.amazonaws.services.s3.model.S3ObjectSummary
import java.util.Date

/** One folder or object of a bucket listing, with its children by name. */
class S3TreeNode(val name: String, var isFolder: Boolean) {
    val children: MutableList<S3TreeNode> = ArrayList()
    var summary: S3ObjectSummary? = null
    var date: Date? = null

    /** The object's size; 0 for a folder. */
    val size: Long
        get() = summary?.size ?: 0L

    /** The node at path ("a/b" or "a/b/") under this one; this node for "". */
    fun find(path: String): S3TreeNode? {
        var node: S3TreeNode = this
        for (part in path.split('/')) {
            if (part.isEmpty()) continue
            node = node.children.firstOrNull { it.name == part } ?: return null
        }
        return node
    }

    fun child(name: String, folder: Boolean): S3TreeNode =
        children.firstOrNull { it.name == name } ?: S3TreeNode(name, folder).also { children.add(it) }
}

/** A bucket's flat object keys ("a/b/c.txt", "a/") as a tree of folders and objects. */
class S3Tree {
    val root = S3TreeNode("", true)

    /** True once a listing has put objects in. */
    val isLoaded: Boolean
        get() = root.children.isNotEmpty()

    fun add(key: String, summary: S3ObjectSummary) {
        val parts = key.split('/')
        var node = root
        parts.forEachIndexed { index, part ->
            if (part.isEmpty()) return@forEachIndexed
            val isLast = index == parts.size - 1
            node = node.child(part, !isLast)
            if (isLast) {
                node.summary = summary
                node.date = summary.lastModified
            }
        }
        if (key.endsWith("/")) {
            node.isFolder = true
            node.date = summary.lastModified
        }
    }
}
