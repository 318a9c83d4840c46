/*
 * Inflates the wrapper layout and wires the back icon to handleClick. On first creation only, it
 * puts SettingFragmentNew into the container when the extra is "setting". After the activity is
 * recreated, the fragment manager restores the fragment by itself.
 */
package com.quavotix.allappsupdate.storagecleaner

import android.os.Bundle
import com.quavotix.allappsupdate.Activities.BaseActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.databinding.ActivityWrapperBinding

/** Hosts the fragment named by the extra "fragment": "setting" is the storage summary. */
class WrapperActivity : BaseActivity() {

    lateinit var binding: ActivityWrapperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imagebackapps.setOnClickListener { handleClick(this) }
        // The savedInstanceState check stops a second copy being added after a configuration
        // change; any other extra leaves the container empty and the title unchanged.
        if (savedInstanceState == null && intent.getStringExtra("fragment") == "setting") {
            binding.textView13.setText(R.string.storage_cleaner)
            supportFragmentManager.beginTransaction().replace(binding.container.id, SettingFragmentNew()).commit()
        }
    }

    companion object {
        /** The back icon: closes the screen. */
        @JvmStatic
        fun handleClick(activity: WrapperActivity) {
            activity.finish()
        }
    }
}
