/*
 * Robolectric tests for signing in, registering as a new or old user, paying for membership, the
 * real-name check, resetting a forgotten password and switching MainActivity's four tabs, all
 * against AppTest's server. fill sets text fields, and tap waits out the anti-shake window before
 * clicking, so a toast read right after belongs to that click. calls filters the server's recorded
 * requests by path, which lets tests show that checks failing on the device never reach the
 * server. backsToExit installs a SecurityManager whose exit check throws, so System.exit ends the
 * loop instead of the test JVM.
 */
package com.work.greateducation

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.flyco.tablayout.CommonTabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.work.greateducation.activities.*
import com.work.greateducation.dialogs.PayWayDialog
import com.work.greateducation.fragments.*
import com.zalbenor.library.utils.User
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission
import java.time.Duration
import kotlin.random.Random

/** Sign in, register, membership payment, real-name check, forgot password, main tabs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobsTest : AppTest() {

    private fun Activity.fill(vararg f: Pair<Int, String>) = f.forEach { (id, s) -> v<TextView>(id).text = s }

    /** Taps after the 1 s anti-shake window. */
    private fun tap(a: Activity, id: Int) {
        later()
        click(a.v(id))
    }

    private fun calls(path: String) = server.requests().filter { it["path"] == path }

    /**
     * Null when no PayWayDialog is attached; used both to expect the payment step and to rule it
     * out.
     */
    private fun FragmentActivity.payDialog() = supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().firstOrNull()

    /**
     * Signs in with the fixed password 123456.
     */
    private fun login(mobile: String) =
        launch(LoginActivity::class.java).apply { fill(R.id.phone to mobile, R.id.password to "123456"); tap(this, R.id.login) }

    /** Back presses until AppUtils.exitApp's System.exit, which is caught here; the number of presses it took. */
    private fun backsToExit(a: Activity): Int {
        // Keeps the current manager so the finally block puts it back even when an assertion
        // fails.
        val sm = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // All other permission checks pass, so the test code keeps running under this manager.
            override fun checkPermission(p: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            // Each press either shows the press-again toast or reaches exit; the number of the
            // exiting press is returned, so 2 means the first press warned and the second exited,
            // and 0 means three presses never exited.
            for (n in 1..3) try { a.onBackPressed(); assertEquals("再次按下返回键退出", toast()) } catch (e: SecurityException) { return n }
        } finally { System.setSecurityManager(sm) }
        return 0
    }

    // ---- sign in ----

    @Test
    fun paidUserSignsInToMain() {
        val login = login(PAID)
        val main = login.next()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // LoginActivity finishes itself once it has started MainActivity.
        assertTrue(login.isFinishing)
        val token = User.token!!
        launch(MainActivity::class.java, main)
        // The single home request carries the token saved at sign in.
        assertEquals(token, calls("/api/Index/index").single()["token"])
    }

    @Test
    fun signInChecksAndBackTwiceExits() {
        val a = launch(LoginActivity::class.java)
        // Each case fixes the field that failed before: empty phone, empty password, short
        // password, then a wrong password that only the server can judge.
        for ((phone, pwd, msg) in listOf(Triple("", "123456", "请输入手机号"), Triple(PAID, "", "请输入密码"),
                Triple(PAID, "12345", "密码应不少于6位"), Triple(PAID, "654321", "密码错误"))) {
            a.fill(R.id.phone to phone, R.id.password to pwd)
            tap(a, R.id.login)
            assertEquals(msg, toast())
        }
        // Only the last case reaches the login endpoint, so the first three are caught on the
        // device.
        assertEquals(1, calls("/api/Login/login").size)
        assertNull(a.next())
        assertEquals(2, backsToExit(a))
        assertTrue(a.isFinishing)
    }

    /** The code button after a code was sent: 60 s countdown, then enabled again. */
    private fun countsDown(a: Activity) {
        val b = a.v<TextView>(R.id.getCode)
        assertEquals(listOf("验证码已发送", "60s", false), listOf(toast(), b.text.toString(), b.isEnabled))
        // Advancing the main looper 61 s, past the 60 s countdown, enables the button again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(listOf("获取验证码", true), listOf(b.text.toString(), b.isEnabled))
    }

    // ---- register ----

    private fun register(identity: Int): RegisterActivity {
        val choose = launch(ChooseIdentityActivity::class.java)
        // Identity 0 picks the old-user entry and any other value the new-user entry.
        tap(choose, if (identity == 0) R.id.oldUser else R.id.newUser)
        return launch(RegisterActivity::class.java, choose.next())
    }

    @Test
    fun newUserRegistersThenPays() {
        val a = register(1)
        assertEquals("新用户注册", a.text(R.id.title))
        a.fill(R.id.phone to "13900009999")
        tap(a, R.id.getCode)
        // server.code reads the code the server sent; GE0001 is the invite code that gets stored
        // as referrer 13800000001.
        a.fill(R.id.code to server.code("13900009999"), R.id.password to "abcdef", R.id.inviteCode to "GE0001")
        a.findViewById<CheckBox>(R.id.protocol)!!.isChecked = true
        tap(a, R.id.register)
        val u = server.user("13900009999")!!
        assertEquals(listOf(1, "abcdef", "13800000001"), listOf(u["identity"], u["password"], u["referrer"]))
        // A new account is unpaid, so registering leads straight to the payment dialog.
        assertNotNull(a.payDialog())
    }

    @Test
    fun registerTitleLinksCodeAndChecks() {
        val a = register(0)
        assertEquals("老用户注册", a.text(R.id.title))
        val text = a.v<TextView>(R.id.protocolStr).text as Spanned
        // Fires each clickable span in the agreement text in order and reads the url each one
        // starts.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(a.v(R.id.protocolStr)); a.next()!!.getStringExtra("url")
        }
        assertEquals(listOf("http://school.example//api/H5/user_agreement", "http://school.example//api/H5/privacy_protocol"), pages)
        tap(a, R.id.getCode)
        assertEquals("请输入手机号", toast())
        a.fill(R.id.phone to "13900008888")
        tap(a, R.id.getCode)
        countsDown(a)
        // The short password is reported only once the invite code is filled, so the presence
        // checks all run before the length check and the agreement box is checked last.
        val says = { msg: String -> tap(a, R.id.register); assertEquals(msg, toast()) }
        says("请输入验证码"); a.fill(R.id.code to "0")
        says("请设置密码（不少于6位）"); a.fill(R.id.password to "12345")
        says("请输入邀请码"); a.fill(R.id.inviteCode to "GE0001")
        says("密码应不少于6位"); a.fill(R.id.password to "123456")
        says("请先阅读并同意“用户协议”和“隐私政策”"); a.findViewById<CheckBox>(R.id.protocol)!!.isChecked = true
        says("验证码错误")
        // A wrong code creates no account and opens no payment dialog.
        assertNull(server.user("13900008888"))
        assertNull(a.payDialog())
    }

    // ---- membership payment ----

    private fun PayWayDialog.tap(id: Int) = click(requireView().findViewById<View>(id)!!)

    @Test
    fun paidMembershipOpensIdentity() {
        val login = login("13800000003")
        // This account signs in but gets no token until membership is paid.
        assertNull(User.token)
        // Makes PayTask answer paid; it is reset in finally so later tests see unpaid again.
        PayTask.answerPaidForTests(true)
        try {
            login.payDialog()!!.tap(R.id.next)
            waitUntil { login.payDialog() == null }
        } finally { PayTask.answerPaidForTests(false) }
        assertEquals("支付成功", toast())
        assertEquals(true, server.user("13800000003")!!["paid"])
        // A paid membership leads on to IdentityActivity.
        assertEquals(IdentityActivity::class.java.name, login.next()!!.component!!.className)
    }

    @Test
    fun unpaidAnswerCancelsAndCloseDismisses() {
        val login = login("13800000003")
        login.payDialog()!!.tap(R.id.next)
        // ToastUtils' toast carries its own view
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "付款已取消" }
        // A cancelled payment makes one payment request and never asks for the payment state.
        assertEquals(listOf(1, 0), listOf(calls("/api/Login/payment").size, calls("/api/Login/checkPayState").size))
        assertNull(login.next())
        login.payDialog()!!.tap(R.id.close)
        assertNull(login.payDialog())
    }

    @Test
    fun payDialogIsRestoredWhenTheScreenIsMadeAgain() {
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup()
        page.get().fill(R.id.phone to "13800000003", R.id.password to "123456")
        tap(page.get(), R.id.login)
        assertNotNull(page.get().payDialog())
        // After recreate the dialog is still attached, restored along with the activity.
        page.recreate()
        assertNotNull(page.get().payDialog())
    }

    // ---- real-name check ----

    /** Picks a photo of side x side random pixels, written as PNG, and waits until it is shown. */
    private fun pick(a: Activity, side: Int) {
        val f = File(app.cacheDir, "photo$side.png")
        f.outputStream().use {
            Bitmap.createBitmap(IntArray(side * side) { Random.nextInt() }, side, side, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tap(a, R.id.img)
        val s = shadowOf(a)
        // Delivers the photo as the result of the picker request the tap started.
        s.receiveResult(s.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = f.path })))
        waitUntil { a.findViewById<ImageView>(R.id.img)!!.drawable != null }
    }

    @Test
    fun realNameCheckPassesBackToLogin() {
        val login = login("13800000004")
        assertNull(User.token)
        val a = launch(IdentityActivity::class.java, login.next())
        pick(a, 1000)
        a.fill(R.id.realName to "赵六", R.id.identity to "110101199505051234")
        tap(a, R.id.next)
        waitUntil { toast() == "认证成功，请登录" }
        val u = server.user("13800000004")!!
        assertEquals(listOf("赵六", "110101199505051234", true), listOf(u["real_name"], u["id_number"], u["complete"]))
        // The 1000x1000 noise PNG is over 500 * 1024 = 512000 bytes on disk, yet the server
        // records a portrait of at most that size, so the photo is shrunk before upload.
        assertTrue(File(app.cacheDir, "photo1000.png").length() > 500 * 1024)
        assertTrue(u["portrait_size"] as Int in 1..500 * 1024)
        assertTrue(a.isFinishing)
        // Only the identity screen finishes; login stays open for the user to sign in.
        assertFalse(login.isFinishing)
    }

    @Test
    fun realNameChecks() {
        val a = launch(IdentityActivity::class.java, IdentityActivityStarter.getIntent(app, 4))
        val says = { msg: String -> tap(a, R.id.next); assertEquals(msg, toast()) }
        // Fields are checked in order: ID present, name, photo, and the 18-digit rule last, which
        // the 17-digit number fails; no perfect request goes out.
        says("请输入18位身份证号"); a.fill(R.id.identity to "11010119950505123")
        says("请输入真实姓名"); a.fill(R.id.realName to "赵六")
        says("请上传照片"); pick(a, 8)
        says("身份证号码必须是18位")
        assertTrue(calls("/api/Login/perfect").isEmpty())
    }

    // ---- forgot password ----

    @Test
    fun forgottenPasswordIsReset() {
        val login = launch(LoginActivity::class.java)
        tap(login, R.id.forgetPassword)
        val a = launch(ForgetPasswordActivity::class.java, login.next())
        a.fill(R.id.phone to PAID)
        tap(a, R.id.getCode)
        countsDown(a)
        // The same new password is entered twice.
        a.fill(R.id.code to server.code(PAID), R.id.password to "654321", R.id.passwordConfirm to "654321")
        tap(a, R.id.submit)
        assertEquals("密码找回成功", toast())
        assertTrue(a.isFinishing)
        // The login screen left open behind accepts the new password.
        login.fill(R.id.phone to PAID, R.id.password to "654321")
        tap(login, R.id.login)
        assertEquals(MainActivity::class.java.name, login.next()!!.component!!.className)
    }

    @Test
    fun forgotPasswordChecks() {
        val a = launch(ForgetPasswordActivity::class.java)
        val says = { msg: String -> tap(a, R.id.submit); assertEquals(msg, toast()) }
        // Presence is checked first; the length rule then refuses 12345 before the code is judged.
        says("请输入手机号"); a.fill(R.id.phone to PAID)
        says("请输入验证码"); a.fill(R.id.code to "0")
        says("请输入新密码（不少于6位）"); a.fill(R.id.password to "12345")
        says("请再次输入新密码"); a.fill(R.id.passwordConfirm to "123456")
        says("密码应不少于6位"); a.fill(R.id.password to "1234567")
        // The wrong code 0 is refused before the passwords are compared; only after a real code is
        // requested and entered is the mismatch reported.
        says("验证码错误"); tap(a, R.id.getCode); a.fill(R.id.code to server.code(PAID))
        says("两次输入的密码不一致")
        // No failed attempt changes the stored password.
        assertEquals("123456", server.user(PAID)!!["password"])
    }

    // ---- main tabs ----

    @Test
    fun mainTabsLoadWhenShownAndBackTwiceExits() {
        signIn()
        val a = launch(MainActivity::class.java)
        val tab = a.findViewById<CommonTabLayout>(R.id.tab)!!
        // Tabs in order: home, guide, team, mine, each with the request that loads it.
        val loads = listOf("/api/Index/index", "/api/Article/articleList", "/api/User/myTeam", "/api/User/userInfo")
        val pages = listOf(HomeFragment::class, GuideFragment::class, TeamFragment::class, MineFragment::class)
        for (i in 0..3) {
            // The title view's grandparent is the tab's clickable view.
            click(tab.getTitleView(i).parent.parent as View)
            assertEquals(listOf("主页", "新手指南", "团队", "我的")[i], tab.getTitleView(i).text)
            assertTrue(pages[i].isInstance(a.supportFragmentManager.fragments.single { it.id == R.id.fragments && it.isVisible }))
            // Each tap adds exactly its own tab's request, so earlier tabs do not load again and
            // later tabs load only when shown.
            assertEquals(loads.take(i + 1), server.requests().map { it["path"] }.filter { it in loads })
        }
        // Back on MainActivity also needs two presses to exit.
        assertEquals(2, backsToExit(a))
    }
}
