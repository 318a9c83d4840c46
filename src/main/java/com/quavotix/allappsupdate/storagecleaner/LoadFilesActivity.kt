package com.quavotix.allappsupdate.storagecleaner

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import app.storage.FilesClickListener
import app.storage.LoadFilesTask
import app.storage.MediaRecord
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.ActivityCleanerBinding
import java.io.File
import java.util.concurrent.Executors

/** The file cleaner: the documents on external storage; a row opens its file, selected ones can be deleted. */
class LoadFilesActivity : BaseActivity() {

    lateinit var binding: ActivityCleanerBinding
    @JvmField
    val selectedFiles = ArrayList<String>()
    val fileList = ArrayList<Any?>()
    var m_root: File = Environment.getExternalStorageDirectory()
    var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.documents)
        binding.backIcon.setOnClickListener(FilesClickListener(this, 0))
        binding.actionIcon.setOnClickListener(FilesClickListener(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        progressDialog = Dialog(this).apply { setContentView(R.layout.loading_dialog); show() }
        Executors.newSingleThreadExecutor().execute(LoadFilesTask(this, 0))
    }

    /** Adds every document under [dir] to fileList: its name, size and path. */
    fun loadFiles(dir: File) {
        for (file in dir.listFiles() ?: return) {
            if (file.isDirectory) {
                loadFiles(file)
            } else if (isDocument(file)) {
                fileList.add(MediaRecord().apply {
                    title = file.name
                    type = SettingFragmentNew.formatSize(file.length())
                    path = file.absolutePath
                })
            }
        }
    }

    companion object {
        private val DOCUMENTS = setOf("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt", "rtf", "zip", "rar")

        /** Whether [file] is a document by its extension (what the file cleaner and the storage summary count). */
        fun isDocument(file: File) = file.extension.lowercase() in DOCUMENTS
    }
}
