// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, which no registry here
// serves): a small in-memory document database with only the members that the app calls. Results
// travel in play-services Tasks, whose listeners run on the main thread as with the real client.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier
import java.util.UUID

/**
 * Keeps documents in a sorted in-memory map keyed by full path; every write re-runs all snapshot
 * listeners, each posting its delivery to the main looper, while reads and queries scan the map
 * directly.
 */
class FirebaseFirestore private constructor() {
    private val documents = sortedMapOf<String, Map<String, Any?>>()
    private val listeners = mutableListOf<() -> Unit>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun collectionGroup(collectionId: String) = Query(this, null, collectionId)

    fun batch() = WriteBatch(this)

    /** Drops every document held here. */
    fun clearPersistence(): Task<Void?> {
        // The real call fails while the instance is in use and clears only the local cache; this
        // stub succeeds at any time.
        documents.clear()
        changed()
        return Tasks.forResult(null)
    }

    internal fun read(path: String): Map<String, Any?>? = documents[path]

    internal fun paths(): List<String> = documents.keys.toList()

    internal fun write(path: String, data: Map<String, Any?>?) {
        if (data == null) documents.remove(path) else documents[path] = data
        changed()
    }

    internal fun listen(deliver: () -> Unit): ListenerRegistration {
        val listener = { Handler(Looper.getMainLooper()).post(deliver); Unit }
        listeners.add(listener)
        listener()
        return ListenerRegistration { listeners.remove(listener) }
    }

    /**
     * Every listener re-runs on any write to any path, even when its own result is unchanged,
     * whereas the real client delivers only on a change.
     */
    private fun changed() = listeners.toList().forEach { it() }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}

sealed class FieldValue {
    internal abstract fun applyTo(old: Any?): Any?

    private object ServerTimestamp : FieldValue() {
        override fun applyTo(old: Any?) = Timestamp.now()
    }

    private class ArrayUnion(val elements: List<Any?>) : FieldValue() {
        override fun applyTo(old: Any?): Any? {
            val list = (old as? List<*>).orEmpty().toMutableList()
            elements.map { normalize(it) }.forEach { if (it !in list) list.add(it) }
            return list
        }
    }

    private class Increment(val by: Long) : FieldValue() {
        override fun applyTo(old: Any?): Any? = if (old is Double) old + by else (old as? Long ?: 0L) + by
    }

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestamp

        @JvmStatic
        fun increment(l: Long): FieldValue = Increment(l)

        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
    }
}

/** Values come back as the real database gives them: whole numbers as Long, others as Double. */
internal fun normalize(value: Any?, old: Any? = null): Any? = when (value) {
    is FieldValue -> value.applyTo(old)
    is Int -> value.toLong()
    is Short -> value.toLong()
    is Byte -> value.toLong()
    is Float -> value.toDouble()
    is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to normalize(v) }
    is Iterable<*> -> value.map { normalize(it) }
    is Array<*> -> value.map { normalize(it) }
    else -> value
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(db, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Map<String, Any?>): Task<Void?> = set(data, null)

    fun set(data: Map<String, Any?>, options: SetOptions?): Task<Void?> {
        // Merge here is shallow: a nested map replaces the stored one whole, whereas the real
        // merge combines nested maps field by field.
        val old = if (options?.merge == true) db.read(path).orEmpty() else emptyMap()
        db.write(path, old + data.mapValues { (k, v) -> normalize(v, old[k]) })
        return Tasks.forResult(null)
    }

    /** Fails, as the real update does, when the document does not exist. */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void?> {
        val old = db.read(path) ?: return Tasks.forException(
            FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        )
        // Dotted names such as a.b become literal top-level keys here, unlike the real update,
        // which reads them as nested field paths.
        val changes = (listOf(field, value) + moreFieldsAndValues).chunked(2).associate { (k, v) -> k as String to v }
        db.write(path, old + changes.mapValues { (k, v) -> normalize(v, old[k]) })
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void?> {
        db.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.listen { listener.onEvent(snapshot(), null) }

    internal fun snapshot() = DocumentSnapshot(this, db.read(path))

    override fun equals(other: Any?) = other is DocumentReference && other.path == path

    override fun hashCode() = path.hashCode()
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    private val collectionPath: String?,
    private val collectionGroup: String?,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: List<Pair<String, Direction>> = emptyList()
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(db, collectionPath, collectionGroup, filters + (field to normalize(value)), order)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(db, collectionPath, collectionGroup, filters, order + (field to direction))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.listen { listener.onEvent(snapshot(), null) }

    private fun snapshot(): QuerySnapshot {
        // Equality filters use plain ==, so a stored Long 1 does not match Double 1.0, though the
        // real database compares numbers by value.
        val docs = db.paths().filter { path ->
            val parent = path.substringBeforeLast('/')
            if (collectionPath != null) parent == collectionPath else parent.substringAfterLast('/') == collectionGroup
        }.map { DocumentReference(db, it) }
            .filter { ref -> filters.all { (field, value) -> db.read(ref.path)?.get(field) == value } }
            // As in the real database, ordering by a field leaves out documents without it.
            .filter { ref -> order.all { (field, _) -> db.read(ref.path)?.get(field) != null } }
        val sorted = order.foldRight(docs) { (field, direction), list ->
            val byField = compareBy<DocumentReference> { comparable(db.read(it.path)?.get(field)) }
            list.sortedWith(if (direction == Direction.DESCENDING) byField.reversed() else byField)
        }
        return QuerySnapshot(sorted.map { QueryDocumentSnapshot(it, db.read(it.path)!!) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun comparable(value: Any?): Comparable<Any>? = when (value) {
        is Number -> value.toDouble() as Comparable<Any>
        else -> value as? Comparable<Any>
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, val path: String) :
    Query(db, path, null) {
    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val ref = document(UUID.randomUUID().toString().replace("-", "").take(20))
        ref.set(data)
        return Tasks.forResult(ref)
    }
}

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    val data: Map<String, Any?>?
) {
    val id: String get() = reference.id

    fun exists() = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String) = get(field) as? String

    fun getLong(field: String) = (get(field) as? Number)?.toLong()

    fun getDouble(field: String) = (get(field) as? Number)?.toDouble()

    fun getTimestamp(field: String) = get(field) as? Timestamp

    /** Fills the class's fields by name through its no-argument constructor; null when missing. */
    open fun <T> toObject(valueType: Class<T>): T? {
        // Fields match by declared name only; the real mapper also uses setters and property-name
        // annotations.
        val fields = data ?: return null
        val obj = valueType.getDeclaredConstructor().newInstance()
        for (field in valueType.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || !fields.containsKey(field.name)) continue
            val value = convert(fields[field.name], field.type) ?: continue
            field.isAccessible = true
            field.set(obj, value)
        }
        return obj
    }

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value !is Number -> value
        type == Int::class.java || type == Integer::class.java -> value.toInt()
        type == Long::class.java || type == java.lang.Long::class.java -> value.toLong()
        type == Double::class.java || type == java.lang.Double::class.java -> value.toDouble()
        type == Float::class.java || type == java.lang.Float::class.java -> value.toFloat()
        type == String::class.java -> value.toString()
        else -> value
    }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, data: Map<String, Any?>) :
    DocumentSnapshot(reference, data) {
    override fun <T> toObject(valueType: Class<T>): T & Any = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs

    val isEmpty: Boolean get() = docs.isEmpty()

    fun size() = docs.size

    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz) }

    override fun iterator() = docs.iterator()
}

class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val deletes = mutableListOf<DocumentReference>()

    fun delete(documentRef: DocumentReference): WriteBatch {
        deletes.add(documentRef)
        return this
    }

    fun commit(): Task<Void?> {
        deletes.forEach { db.write(it.path, null) }
        return Tasks.forResult(null)
    }
}
