// Replacement for Firebase Firestore, a cloud database. The server's data is the JSON file named by the
// system property "firestore.data": collection name to a list of documents (field to value).
// A missing or unreadable file, or a collection that it lacks, is a failed read.
package com.google.firebase.firestore

import java.io.File
import org.json.JSONObject

class FirebaseFirestore {
    fun collection(name: String) = CollectionReference(name)

    companion object {
        // This stub makes a new instance on each call, while the library's getInstance returns the
        // same instance for the default app.
        fun getInstance() = FirebaseFirestore()
    }
}

class CollectionReference(val name: String) {
    fun get() = try {
        val list = JSONObject(File(System.getProperty("firestore.data")).readText()).getJSONArray(name)
        Task(QuerySnapshot((0 until list.length()).map { DocumentSnapshot(list.getJSONObject(it)) }), null)
    } catch (e: Exception) {
        Task(null, e)
    }
}

class Task<T>(private val result: T?, private val exception: Exception?) {
    /**
     * Listeners run at once when added, on the caller's thread; the library's Task calls them
     * later, once the read completes, on the main thread.
     */
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (exception == null) listener(result!!) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let(listener) }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>)

class DocumentSnapshot(private val data: JSONObject) {
    fun getString(field: String) = data.opt(field).takeIf { it != JSONObject.NULL } as String?
}
