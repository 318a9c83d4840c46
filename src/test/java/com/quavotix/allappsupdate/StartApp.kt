package com.quavotix.allappsupdate

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: mvn -q test -Dtest=StartApp [-Dseconds=N]. Starts the launcher
 * activity, runs the app's start-up for N seconds (default 5) and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val seconds = System.getProperty("seconds")?.toDoubleOrNull() ?: 5.0
        println(AppRunner.screen(AppRunner.start(seconds)))
    }
}
