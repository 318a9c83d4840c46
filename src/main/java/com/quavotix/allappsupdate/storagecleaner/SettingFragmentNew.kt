/*
 * Shows the total size of external storage at once, then hands the rest of the work to
 * DispatchTask. DispatchTask runs on a single background thread and gets a main-looper Handler and
 * the total, so it can post results back. The four size fields hold byte totals by category;
 * scanDirectory adds document sizes to otherSize using LoadFilesActivity's extension test. The
 * companion's formatting helpers are static, so the cleaner screens share formatSize.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.DispatchTask
import app.storage.SettingsClickListener
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.FragmentSettingNewBinding
import com.quavotix.allappsupdate.newworking.BaseFragment
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors

/**
 * The storage summary: the sizes of images, videos, audio and documents as shares of the storage,
 * each row opening its cleaner.
 */
class SettingFragmentNew : BaseFragment() {

    var binding: FragmentSettingNewBinding? = null
    /**
     * Byte totals starting at 0; scanDirectory only adds to otherSize, so a second scan without a
     * reset would count documents twice.
     */
    var imageSize = 0L
    var videoSize = 0L
    var audioSize = 0L
    var otherSize = 0L
    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // The four rows share one listener class, each with its own code.
        binding.consimage.setOnClickListener(SettingsClickListener(this, 1))
        binding.consdocoment.setOnClickListener(SettingsClickListener(this, 2))
        binding.consaudio.setOnClickListener(SettingsClickListener(this, 3))
        binding.consVideo.setOnClickListener(SettingsClickListener(this, 4))
        getLoadingDialog().show()
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Total bytes are block count times block size; for example, 1,000,000 blocks of 4096
        // bytes is 4,096,000,000 bytes, which shows as "3.81 GB".
        val total = stat.blockCountLong * stat.blockSizeLong
        binding.txtTotalSize.text = formatSize(total)
        Executors.newSingleThreadExecutor().execute(DispatchTask(this, Handler(Looper.getMainLooper()), total, 0))
    }

    /** Adds the size of every document under [dir] to otherSize. */
    fun scanDirectory(dir: File) {
        // listFiles returns null for unreadable directories, which are skipped; every subdirectory
        // is followed recursively.
        for (file in dir.listFiles() ?: return) {
            if (file.isDirectory) scanDirectory(file) else if (LoadFilesActivity.isDocument(file)) otherSize += file.length()
        }
    }

    /**
     * Built on first use and cached, so later calls return the same dialog; requireContext throws
     * if the fragment is detached.
     */
    fun getLoadingDialog(): Dialog =
        loadingDialog ?: Dialog(requireContext()).apply { setContentView(R.layout.loading_dialog) }.also { loadingDialog = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not kept after the view is destroyed.
        binding = null
    }

    companion object {
        /** Bytes as megabytes. */
        @JvmStatic
        fun convertSize(bytes: Long): Float = bytes / (1024f * 1024f)

        /** Bytes as text: "512 B", "1.5 KB", "3.2 MB", "1.1 GB". */
        @JvmStatic
        fun formatSize(bytes: Long): String {
            // The limits are inclusive: 1024 bytes gives "1 KB", 1536 gives "1.5 KB" and
            // 1610612736 gives "1.5 GB"; below 1024 the raw byte count is shown without decimals.
            val format = DecimalFormat("#.##")
            return when {
                bytes >= 1073741824L -> format.format(bytes / 1073741824.0) + " GB"
                bytes >= 1048576L -> format.format(bytes / 1048576.0) + " MB"
                bytes >= 1024L -> format.format(bytes / 1024.0) + " KB"
                else -> "$bytes B"
            }
        }
    }
}
