/*
 * Stand-in (no Compose library): the observable list and map of the Compose runtime; a write asks for a
 * recomposition like a MutableState write does.
 */
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateWrites

/**
 * Reads record nothing here; Compose's list reports each read to the snapshot.
 */
class SnapshotStateList<T> internal constructor(private val list: MutableList<T>) : AbstractMutableList<T>(), RandomAccess {
    constructor() : this(ArrayList())
    override val size: Int get() = list.size
    override fun get(index: Int): T = list[index]
    override fun add(index: Int, element: T) { list.add(index, element); StateWrites.changed() }
    override fun removeAt(index: Int): T = list.removeAt(index).also { StateWrites.changed() }
    override fun set(index: Int, element: T): T = list.set(index, element).also { StateWrites.changed() }
}

class SnapshotStateMap<K, V> internal constructor(private val map: MutableMap<K, V>) : AbstractMutableMap<K, V>() {
    constructor() : this(LinkedHashMap())
    /**
     * Entry changes skip StateWrites.changed; Compose's map records them as writes.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries
    override fun put(key: K, value: V): V? {
        val had = map.containsKey(key)
        val old = map.put(key, value)
        if (!had || old != value) StateWrites.changed()
        return old
    }
    override fun remove(key: K): V? {
        val had = map.containsKey(key)
        return map.remove(key).also { if (had) StateWrites.changed() }
    }
    override fun clear() { if (map.isNotEmpty()) { map.clear(); StateWrites.changed() } }
}
