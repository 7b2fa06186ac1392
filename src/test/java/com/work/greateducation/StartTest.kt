/*
 * Drives the app's launch under Robolectric, with native graphics so that views really draw.
 * start() builds the splash from the package's own launcher intent, waits for the intent the
 * splash starts, and requires the splash to be finishing. Each test then launches that intent
 * itself, so the screen it reaches depends on whether signIn() ran first.
 */
package com.work.greateducation

import android.graphics.Bitmap
import android.graphics.Canvas
import com.work.greateducation.activities.LoginActivity
import com.work.greateducation.activities.MainActivity
import com.work.greateducation.activities.SplashActivity
import com.work.greateducation.utils.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start, also the README's start command: the app from its launcher to the login screen, saved as target/login.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    private fun start(): android.content.Intent {
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        var next: android.content.Intent? = null
        // The also keeps the intent from the same next() call that ended the wait, so the value
        // returned is the one that was seen to be non-null.
        waitUntil { splash.next()?.also { next = it } != null }
        assertTrue(splash.isFinishing) // back from the login screen does not return to it
        return next!!
    }

    @Test
    fun splashClosedWithinTwoSecondsOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.pause().stop().destroy()
        // Sleeping past the two seconds named in the test and then settling lets any delayed start
        // run, so a null next() afterwards means destroying the splash cancelled it.
        Thread.sleep(2500)
        settle()
        assertNull(splash.get().next())
    }

    @Test
    fun launcherShowsLoginScreen() {
        val next = start()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = launch(LoginActivity::class.java, next)
        val root = login.window.decorView
        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws on a
        // zero width or height, so a window that was never laid out fails here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/login.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(File("target/login.png").length() > 0)
    }

    @Test
    fun savedSessionGoesOnToMain() {
        signIn()
        val login = launch(LoginActivity::class.java, start())
        assertEquals(MainActivity::class.java.name, login.next()!!.component!!.className)
        assertTrue(login.isFinishing)
    }
}
