/*
 * Handles taps on tool entries, with whatfor choosing the action. A value of 0 opens
 * LoadDataActivity. A value of 1 opens AppUsageActivity when usage-stats access is granted and the
 * usage-access settings screen otherwise. Any other value opens WrapperActivity once file access
 * is held; without it, Android 11 and later go to the all-files-access settings screen and earlier
 * versions get a runtime request for WRITE_EXTERNAL_STORAGE. Every launch goes through the
 * fragment, which must be attached when the click arrives, since requireContext and
 * requireActivity throw otherwise.
 */
package tools

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.quavotix.allappsupdate.Activities.ui.tools.ToolsFragment
import com.quavotix.allappsupdate.newworking.appusage.AppUsageActivity
import com.quavotix.allappsupdate.storagecleaner.WrapperActivity
import com.quavotix.allappsupdate.uninstall.LoadDataActivity

class ToolsClickListener(private val fragment: ToolsFragment, private val whatfor: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (whatfor) {
            0-> {
                fragment.startActivity(Intent(fragment.requireContext(), LoadDataActivity::class.java))
            }
            1-> {
                // checkOpNoThrow returns an AppOpsManager mode, and 0 is MODE_ALLOWED, so access
                // counts as granted only when the op is explicitly allowed, not when it is in its
                // default or ignored mode.
                var granted = try {
                    val packageManager: PackageManager = fragment.requireActivity().packageManager
                    // This lookup can throw NameNotFoundException, which the catch below turns
                    // into granted = false.
                    fragment.activity?.let { packageManager.getApplicationInfo(it.packageName, 0) }
                    val appOps = fragment.requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    (appOps.checkOpNoThrow(
                        "android:get_usage_stats",
                        fragment.requireActivity().applicationInfo.uid,
                        fragment.requireActivity().applicationInfo.packageName
                    ) == 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (granted) {
                    fragment.startActivity(Intent(fragment.requireContext(), AppUsageActivity::class.java))
                } else {
                    // The user enables access by hand on that screen; nothing waits for a result,
                    // so the next tap checks the op again.
                    fragment.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                }
            }
            else -> {
                val READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
                val permission: Boolean
                val apiVersion = Build.VERSION.SDK_INT
                // From Android 11 (R) broad file access means all-files access, checked with
                // isExternalStorageManager; on earlier versions both the read and the write
                // runtime permissions must be granted.
                permission = if (apiVersion >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(fragment.requireContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                }
                if (!permission) {
                    if (apiVersion >= Build.VERSION_CODES.R) {
                        // The first attempt opens the settings page scoped to this app through a
                        // package: URI; if launching it throws, the fallback opens the general
                        // all-files-access list instead.
                        try {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data =
                                Uri.parse(String.format("package:%s", fragment.requireContext().getPackageName()))
                            // The outcome returns to the fragment's onActivityResult under this
                            // request code; the same code is used in both branches, so one handler
                            // covers either screen.
                            fragment.startActivityForResult(intent, 2296)
                        } catch (e: Exception) {
                            val intent = Intent()
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            fragment.startActivityForResult(intent, 2296)
                        }
                    } else {
                        // Because the request is made on the activity rather than the fragment,
                        // the result is delivered to the activity's onRequestPermissionsResult
                        // with fragment.permissionRequestCode.
                        ActivityCompat.requestPermissions(
                            fragment.requireActivity(), arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            fragment.permissionRequestCode
                        )
                    }
                } else {
                    // Reached only when the check above succeeded for the running Android version.
                    val intent = Intent(fragment.requireContext(), WrapperActivity::class.java)
                    intent.putExtra("fragment", "setting")
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
