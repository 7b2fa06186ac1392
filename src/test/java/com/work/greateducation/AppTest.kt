package com.work.greateducation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.RuntimeEnvironment
import com.lzy.okgo.OkGo
import com.zalbenor.library.utils.User
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.util.Collections

/**
 * Test harness: starts the stand-in backend in-process for each test and installs on OkGo an OkHttpClient whose
 * interceptor sends every request to it, so the app's URLs stay as written. Helpers drive the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    private lateinit var client: OkHttpClient
    /** The app's own request URLs, before the interceptor points them at the server. */
    private val requested: MutableList<HttpUrl> = Collections.synchronizedList(mutableListOf())

    @Before
    fun startBackend() {
        server = StubServer().start()
        client = OkHttpClient.Builder().addInterceptor { chain ->
            requested += chain.request().url
            // Only the target changes; requested keeps the URL the app asked for.
            chain.proceed(chain.request().newBuilder().url(server.target(chain.request().url.toString())).build())
        }.build()
        OkGo.getInstance().setOkHttpClient(client)
        // SPUtils and OkGo keep the session in static state that outlives a test
        User.logOut(false)
    }

    @After
    fun stopBackend() {
        server.stop()
        // the session token and what the user types go with every request
        assertEquals(emptyList<HttpUrl>(), requested.filterNot { it.isHttps })
    }

    /** Tests begin behind the payment check: the paid seed user's session, as LoginActivity saves it. */
    fun signIn(mobile: String = PAID) = User.saveUserInfo(server.tokenFor(mobile))

    /**
     * Runs only tasks that are due now; delayed ones wait for the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    fun settle() {
        // Gives up after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            // The second idle runs callbacks posted by the call that just finished. The count is
            // then checked again, since those callbacks may start new calls.
            if (client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0) {
                idle()
                if (client.dispatcher.runningCallsCount() == 0) return
            }
            // Gives OkHttp's threads time to progress.
            Thread.sleep(5)
        }
        throw AssertionError("requests did not finish")
    }

    /** Waits in real time (coroutine delays run on real clocks) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            settle()
            Thread.sleep(20)
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        // setup takes the Activity through create, start and resume, so its first requests are
        // already sent.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun <V : View> Activity.v(id: Int): V = findViewById<V>(id)!!
    fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!
    fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    fun View.text(id: Int) = v<TextView>(id).text.toString()

    /** Lets the 1 s anti-shake window pass, so the same view can be tapped again. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    fun MaterialDialog.ok() = click(getActionButton(WhichButton.POSITIVE))

    /**
     * Each call takes the next started intent off the queue, so a second call returns the one
     * after it.
     */
    fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

    val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // The mobile of the seeded user that has paid.
        const val PAID = "13800000001"
    }
}
