/*
 * Stands in for the MediaStore provider. install attaches it under MediaStore.AUTHORITY and
 * registers it with Robolectric's content resolver, so MediaStore queries and deletes from the
 * code under test land here. Each media kind keeps a list of files, and a row's id is its list
 * index plus one. Deletes of files in ownedByOtherApps throw RecoverableSecurityException. call
 * records a delete request, and allowDeleteRequest then carries it out.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** Test helper: MediaStore's images, videos and audio over files the test writes, with delete requests. */
class FakeMediaStore : ContentProvider() {
    val rows = mutableMapOf("images" to mutableListOf<File?>(), "video" to mutableListOf(), "audio" to mutableListOf())
    /**
     * Holds the URIs from the last call(), read later by allowDeleteRequest.
     */
    var lastDeleteRequest: List<Uri> = emptyList()
    /** Files another app owns: on Android 10 deleting one throws RecoverableSecurityException. */
    val ownedByOtherApps = mutableSetOf<File>()

    fun add(kind: String, name: String, bytes: Int): File {
        val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), kind).apply { mkdirs() }
        // Files go under the app's external files directory in a folder per kind; an unknown kind
        // throws at rows[kind]!!.
        return File(dir, name).apply { writeBytes(ByteArray(bytes)) }.also { rows[kind]!!.add(it) }
    }

    /** A row with no stored path, as MediaStore lists a file that is still pending. */
    fun addWithoutPath(kind: String) = rows[kind]!!.add(null)

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val list = rows[uri.pathSegments[1]]!!
        // A null projection gets the three default columns.
        val columns = projection ?: arrayOf("_id", "_data", "_display_name")
        val cursor = MatrixCursor(columns)
        list.forEachIndexed { i, f ->
            if (selection != null && args?.get(0) != f?.path) return@forEachIndexed
            // _id is index + 1, _data is the path (null for pathless rows) and any other column
            // gets the file name.
            cursor.addRow(columns.map { c -> when (c) { "_id" -> i + 1L; "_data" -> f?.path; else -> f?.name } })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val list = rows[uri.pathSegments[1]]!!
        // Id 3 maps to index 2; an out-of-range id or a pathless row both give null, so nothing is
        // removed and 0 is returned.
        val f = list.getOrNull(uri.lastPathSegment!!.toInt() - 1) ?: return 0
        if (f in ownedByOtherApps) {
            val pi = PendingIntent.getActivity(context, 0, Intent("allow.write"), PendingIntent.FLAG_IMMUTABLE)
            val allow = RemoteAction(Icon.createWithResource(context!!, android.R.drawable.ic_delete), "Allow", "Allow", pi)
            throw RecoverableSecurityException(SecurityException(), "owned by another app", allow)
        }
        f?.delete()
        // Removing shifts every later file down one place, so their ids drop by one.
        list.remove(f)
        return 1
    }

    /** MediaStore.createDeleteRequest: remembers the URIs and answers with a pending intent. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        @Suppress("DEPRECATION")
        val clip = extras!!.getParcelable<android.content.ClipData>("clip_data")!!
        // Each ClipData item holds one URI to delete.
        lastDeleteRequest = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        val pi = PendingIntent.getActivity(context, 0, Intent("delete.request"), PendingIntent.FLAG_IMMUTABLE)
        // The pending intent is returned under the "result" key.
        return Bundle().apply { putParcelable("result", pi) }
    }

    /** What the system does once the user allows a delete request. */
    fun allowDeleteRequest() {
        // Deleting from the highest id down keeps lower ids valid. With ids 1 and 3, deleting 3
        // first leaves 1 in place, whereas deleting 1 first would move file 3 to id 2.
        lastDeleteRequest.sortedByDescending { it.lastPathSegment!!.toInt() }.forEach { delete(it, null, null) }
    }

    companion object {
        fun install(): FakeMediaStore = FakeMediaStore().also {
            // attachInfo gives the provider its context and authority; registration then routes
            // the authority to this instance.
            it.attachInfo(RuntimeEnvironment.getApplication(), android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, it)
        }
    }
}
