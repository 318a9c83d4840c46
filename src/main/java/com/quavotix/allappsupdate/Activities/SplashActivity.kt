package com.quavotix.allappsupdate.Activities

import android.os.Bundle
import com.quavotix.allappsupdate.databinding.ActivitySplashBinding

/**
 * The launcher screen.
 */
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
