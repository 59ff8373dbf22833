// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, which no registry
// here serves): keeps the files in a local folder (system property gartatec.storage.dir, else
// gartatec-storage in the temporary folder), with only the members that the app calls.
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor(internal val root: File) {
    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseStorage(
            File(System.getProperty("gartatec.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "gartatec-storage").path)
        )
    }
}

class StorageException(message: String) : FirebaseException(message)

class ListResult internal constructor(val items: List<StorageReference>, val prefixes: List<StorageReference>)

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    private val file: File get() = File(storage.root, path)

    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String) =
        StorageReference(storage, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** A file Uri that image loaders open; fails when there is no such file. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(StorageException("Object does not exist at location: $path"))

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        return Tasks.forResult(UploadTask.TaskSnapshot(this))
    }

    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> {
        val bytes = try {
            ActivityThread.currentApplication().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        } catch (e: Exception) {
            return Tasks.forException(StorageException("Cannot read $uri: ${e.message}"))
        }
        return putBytes(bytes)
    }

    fun listAll(): Task<ListResult> {
        val children = file.listFiles().orEmpty().sortedBy { it.name }
        return Tasks.forResult(ListResult(
            children.filter { it.isFile }.map { child(it.name) },
            children.filter { it.isDirectory }.map { child(it.name) }
        ))
    }
}
