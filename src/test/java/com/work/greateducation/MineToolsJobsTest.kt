/*
 * Robolectric tests, in native graphics mode so Bitmap drawing and PNG encoding really run, for
 * the screens reached from the Mine tab: personal info, asset declaration and list, give and its
 * record, feedback, about us, settings with password changes and logout, plus DemoActivity.
 * fromMine signs in, switches MainActivity's tab layout to index 3, taps an entry in MineFragment
 * and launches the screen the started intent names, checking its class first. type fills text
 * views, tap waits out the anti-shake window before clicking and returns the latest toast, and
 * pick answers a pending picture-selector request with noise PNG files. Tests then check toasts,
 * started intents, finishing state and the user rows the server holds.
 */
package com.work.greateducation

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.input.getInputField
import com.allen.library.SuperTextView
import com.flyco.tablayout.CommonTabLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.work.greateducation.activities.*
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.work.greateducation.adapters.FeedbackImgAdapter
import com.work.greateducation.fragments.MineFragment
import com.zalbenor.library.utils.User
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

/** The Mine entries person info, assets, give, feedback, about us, settings; DemoActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineToolsJobsTest : AppTest() {

    /** Signs in, opens the Mine tab and taps its entry; the screen it starts, launched. */
    private inline fun <reified A : Activity> fromMine(entry: Int, mobile: String = PAID, recreate: Boolean = false): A {
        signIn(mobile)
        val main = launch(MainActivity::class.java)
        // Index 3 shows MineFragment; settle lets the fragment make its view before the entry is
        // looked up in it.
        main.v<CommonTabLayout>(R.id.tab).currentTab = 3
        settle()
        click(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView().v(entry))
        // Fails early if the entry starts a different screen from the A the caller asked for.
        val intent = main.next()!!.also { assertEquals(A::class.java.name, it.component!!.className) }
        // With recreate the activity is set up, destroyed and made again, so the screen must
        // rebuild itself from saved state.
        return if (recreate) Robolectric.buildActivity(A::class.java, intent).setup().recreate().get() else launch(A::class.java, intent)
    }

    /**
     * Sets each view's text in argument order, so text watchers see the fields change one by one.
     */
    private fun Activity.type(vararg pairs: Pair<Int, String>) = pairs.forEach { v<TextView>(it.first).text = it.second }

    /** Taps after the anti-shake window, then says what the app answered. */
    private fun Activity.tap(id: Int): String? {
        later()
        click(v(id))
        return toast()
    }


    /** Answers the picker the activity started with images the test made (noise, so they are large). */
    private fun Activity.pick(n: Int, size: Int = 64) {
        // One PNG per image in the cache dir, named pick1.png, pick2.png and so on; a later call
        // reuses the same names and overwrites them.
        val media = (1..n).map {
            val f = File(cacheDir, "pick$it.png")
            val b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            b.setPixels(IntArray(size * size) { Random.nextInt() }, 0, size, 0, 0, size, size)
            f.outputStream().use { o -> b.compress(Bitmap.CompressFormat.PNG, 100, o) }
            LocalMedia().apply { path = f.path }
        }
        val a = shadowOf(this)
        // Delivers the files as the result of the latest startActivityForResult the activity made;
        // this throws if the activity started none.
        a.receiveResult(a.nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(media)))
        settle()
    }

    /**
     * Unspecified measure and a fixed 1080x1920 layout, so findViewHolderForAdapterPosition finds
     * holders for the visible rows.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun personInfoShowsTheUserAndSendsNicknameAndCompressedAvatar() {
        val info = fromMine<PersonInfoActivity>(R.id.identityInfo, recreate = true) // the user comes back from saved state
        fun row(id: Int) = info.v<SuperTextView>(id).rightString
        // Invite code, real name and nickname rows are filled from the signed-in user.
        assertEquals(listOf("GE0001", "张三", "文化学员"), listOf(row(R.id.inviteCode), row(R.id.realName), row(R.id.nickName)))
        // Confirm with nothing changed is refused.
        assertEquals("请先进行修改", info.tap(R.id.confirm))
        info.tap(R.id.nickName)
        dialog().apply { getInputField().setText("新昵称") }.ok()
        info.tap(R.id.avatar)
        // A 700x700 noise image is picked; the stored avatar name ends in .jpg even though a PNG
        // was picked.
        info.pick(1, 700)
        info.tap(R.id.confirm)
        // Saving is asynchronous, so the test waits for the success toast before it reads the
        // server row.
        waitUntil { toast() == "修改成功" }
        val user = server.user(PAID)!!
        assertEquals("新昵称", user["user_name"])
        assertTrue(user["avatar"].toString().endsWith(".jpg"))
        info.tap(R.id.verified)
        // The verified screen shows the real name and ID number of the same user.
        val verified = launch(VerifiedActivity::class.java, info.next())
        assertEquals("用户真实姓名：张三", verified.text(R.id.realName))
        assertEquals("身份证号：110101199001011234", verified.text(R.id.idNumber))
    }

    @Test
    fun personInfoSendsANicknameAlone() {
        val info = fromMine<PersonInfoActivity>(R.id.identityInfo)
        info.tap(R.id.nickName)
        dialog().apply { getInputField().setText("小明") }.ok()
        // The new nickname shows in the row at once, before it is confirmed.
        assertEquals("小明", info.v<SuperTextView>(R.id.nickName).rightString)
        assertEquals("修改成功", info.tap(R.id.confirm))
        val user = server.user(PAID)!!
        // With no new avatar picked, only the name changes and the avatar keeps its default path.
        assertEquals(listOf("小明", true), listOf(user["user_name"], user["avatar"].toString().endsWith("/img/avatar_1.png")))
    }

    @Test
    fun declaredAssetsAreStoredAndListed() {
        val form = fromMine<AssetsDeclareActivity>(R.id.assetsDeclare)
        // The nine count fields in form order; the server keeps the values in that same order,
        // checked below against 1 to 9.
        val ids = listOf(R.id.zhjCount, R.id.performanceARTCount, R.id.saleARTCount, R.id.usdtCount, R.id.gbtCount,
            R.id.cmaCount, R.id.gbtgCount, R.id.transVoucherCount, R.id.collegeEquityCount)
        // Empty fields are reported in form order: with none filled the first field is named, and
        // with the first eight filled the ninth is.
        assertEquals("请输入智慧晶数量", form.tap(R.id.apply))
        form.type(*ids.dropLast(1).mapIndexed { i, id -> id to "${i + 1}" }.toTypedArray())
        assertEquals("请输入学院股权数量", form.tap(R.id.apply))
        form.type(R.id.collegeEquityCount to "9")
        assertEquals("申请成功", form.tap(R.id.apply))
        assertEquals((1..9).map { "$it" }, (server.user(PAID)!!["assets"] as Map<*, *>).values.toList())
        val assets = launch(MyAssetsActivity::class.java, form.next())
        // Success starts MyAssetsActivity and finishes the form.
        assertTrue(form.isFinishing)
        assertEquals("12.5个", assets.text(R.id.count))
        val rv = assets.v<RecyclerView>(R.id.assets).laidOut()
        assertEquals(9, rv.adapter!!.itemCount)
        // Each row shows its own count with the 个 suffix; the first row holds the 1 entered first.
        assertEquals("1个", rv.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.count).text)
    }

    @Test
    fun withoutDeclareTheEntryOpensMyAssets() {
        // For this user the same entry leads straight to MyAssetsActivity.
        val assets = fromMine<MyAssetsActivity>(R.id.assetsDeclare, "13800000002")
        assertEquals("3.0个", assets.text(R.id.count))
    }

    @Test
    fun giveShowsTheFeeThenMovesFruitAndFinishes() {
        val send = fromMine<SendActivity>(R.id.give)
        send.type(R.id.count to "12.345678")
        // The count is cut to five decimals, so 12.345678 becomes 12.34567, not the rounded
        // 12.34568.
        assertEquals("12.34567", send.text(R.id.count))
        // The fee is 0.04 times the count: 0.04 x 12.34567 = 0.4938268, shown rounded as 0.49383.
        assertEquals("将收取手续费：0.49383元", send.text(R.id.fee))
        send.type(R.id.account to "13800000002", R.id.count to "10", R.id.password to "123456")
        // For a count of 10 the fee is 0.4, shown with no trailing zeros.
        assertEquals("将收取手续费：0.4元", send.text(R.id.fee))
        send.tap(R.id.send)
        dialog().ok()
        assertEquals("转赠成功", toast())
        assertTrue(send.isFinishing)
        // The sender pays the count plus the fee, 100 - 10 - 0.4 = 89.6, and the receiver's
        // balance ends at 40.
        assertEquals(listOf("89.6", "40"), listOf(PAID, "13800000002").map { server.user(it)!!["balance"] })
    }

    @Test
    fun giveChecksItsFieldsInOrderAndShowsTheServersReason() {
        assertEquals("正在获取数据，请稍后", launch(SendActivity::class.java).tap(R.id.send)) // signed out: no parameters
        signIn()
        val send = launch(SendActivity::class.java)
        // Fields are checked in order: phone, count, password present, then password length; each
        // toast names the first one that fails.
        assertEquals("请输入对方手机号", send.tap(R.id.send))
        send.type(R.id.account to "13800000002")
        assertEquals("请输入转赠数量", send.tap(R.id.send))
        send.type(R.id.count to "1000")
        assertEquals("请输入交易密码", send.tap(R.id.send))
        send.type(R.id.password to "12345")
        assertEquals("密码应不少于6位", send.tap(R.id.send))
        send.type(R.id.password to "123456")
        // Refusals from the server, too little fruit for 1000 and then a wrong password, come back
        // as toasts, leave the screen open and leave the balance unchanged.
        send.tap(R.id.send)
        dialog().ok()
        assertEquals("文化果不足", toast())
        send.type(R.id.count to "1", R.id.password to "654321")
        send.tap(R.id.send)
        dialog().ok()
        assertEquals("交易密码错误", toast())
        assertFalse(send.isFinishing)
        assertEquals("100", server.user(PAID)!!["balance"])
    }

    @Test
    fun giveRecordIsPagedAndSaysWhenEmpty() {
        signIn()
        val send = launch(SendActivity::class.java)
        send.tap(R.id.record)
        val record = launch(SendRecordActivity::class.java, send.next())
        val rv = record.v<RecyclerView>(R.id.record).laidOut()
        // The first record row shows the amount 10.
        assertEquals("10", rv.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.count).text)
        // Loading more requests page 2 after page 1, and the two pages together give two rows.
        record.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        later()
        settle()
        assertEquals(listOf(listOf("1"), listOf("2")), server.requests().filter { it["path"] == "/api/User/giveLog" }.map { (it["fields"] as Map<*, *>)["page"] })
        assertEquals(2, rv.adapter!!.itemCount)
        signIn("13800000005")
        val empty = launch(SendRecordActivity::class.java)
        // A user with no records sees the empty text instead of a list.
        assertEquals("暂无转让记录", empty.text(R.id.content))
    }

    @Test
    fun feedbackSendsContentContactAndUpToFourImagesInOneRequest() {
        val fb = fromMine<FeedbackActivity>(R.id.feedback)
        val rv = fb.v<RecyclerView>(R.id.img)
        val adapter = rv.adapter as FeedbackImgAdapter
        fun cell(i: Int) = rv.laidOut().findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("请输入反馈内容", fb.tap(R.id.apply))
        // The image grid starts with one cell, the add cell.
        assertEquals(1, adapter.itemCount)
        click(cell(0))
        fb.pick(4)
        // After four images are picked the grid holds four cells and no add cell, so four is the
        // limit.
        assertEquals(listOf(4, 4), listOf(adapter.realItems.size, adapter.itemCount))
        click(cell(1).v(R.id.delete))
        // Deleting one leaves three images, and the add cell comes back, so there are four cells
        // again.
        assertEquals(listOf(3, 4), listOf(adapter.realItems.size, adapter.itemCount))
        fb.type(R.id.content to "题目很好", R.id.phone to "13900000000")
        assertEquals("提交成功", fb.tap(R.id.apply))
        assertTrue(fb.isFinishing)
        val stored = server.feedback().single()
        // The contact number is stored under title, and the three remaining images go into the
        // single feedback record.
        assertEquals(listOf("题目很好", "13900000000", 3), listOf(stored["content"], stored["title"], (stored["images"] as List<*>).size))
    }

    @Test
    fun aboutUsShowsThePageAndTheServersQr() {
        val about = fromMine<AboutUsActivity>(R.id.aboutUs)
        assertEquals("关于好文化", about.text(R.id.title))
        // The title is fixed and the WebView loads the about page, while the QR image arrives
        // later from the server.
        assertEquals("http://edu-api.example//api/H5/about_us", shadowOf(about.v<WebView>(R.id.web)).lastLoadedUrl)
        waitUntil { about.v<ImageView>(R.id.qr).drawable != null }
    }

    @Test
    fun loginPasswordChangeIsCheckedAndTheNewOneSignsIn() {
        val setting = fromMine<SettingActivity>(R.id.setting)
        setting.tap(R.id.loginPassword)
        val pw = launch(PasswordActivity::class.java, setting.next())
        // Checks run in order: original password, new password present, new password length, then
        // the server's original-password check.
        assertEquals("请输入原密码", pw.tap(R.id.confirm))
        pw.type(R.id.password to "654321")
        assertEquals("请输入新密码（不少于6位）", pw.tap(R.id.confirm))
        pw.type(R.id.newPassword to "abcde")
        assertEquals("密码应不少于6位", pw.tap(R.id.confirm))
        pw.type(R.id.newPassword to "abcdef")
        assertEquals("原密码错误", pw.tap(R.id.confirm))
        pw.type(R.id.password to "123456")
        assertEquals("修改成功", pw.tap(R.id.confirm))
        assertTrue(pw.isFinishing)
        // The session is cleared so that the login screen can prove the new password works.
        User.logOut(false)
        val login = launch(LoginActivity::class.java)
        login.type(R.id.phone to PAID, R.id.password to "abcdef")
        login.tap(R.id.login)
        assertEquals(MainActivity::class.java.name, login.next()!!.component!!.className)
    }

    @Test
    fun transactionPasswordChangeChecksItsThreeFields() {
        signIn()
        val tp = launch(TransactionPasswordActivity::class.java)
        assertEquals("请输入原交易密码", tp.tap(R.id.apply))
        tp.type(R.id.password to "654321")
        assertEquals("请输入新交易密码（不少于6位）", tp.tap(R.id.apply))
        tp.type(R.id.newPassword to "abcdef")
        assertEquals("请再次输入新交易密码", tp.tap(R.id.apply))
        tp.type(R.id.newPasswordConfirm to "abcde")
        // The length rule is checked on the confirmation field: abcde there is refused even though
        // the new password itself is six characters.
        assertEquals("密码应不少于6位", tp.tap(R.id.apply))
        tp.type(R.id.newPasswordConfirm to "abcdef")
        assertEquals("原交易密码错误", tp.tap(R.id.apply))
        tp.type(R.id.password to "123456", R.id.newPasswordConfirm to "abcdeg")
        // With the right original password, a confirmation that differs by one character is
        // refused.
        assertEquals("两次输入的密码不一致", tp.tap(R.id.apply))
        tp.type(R.id.newPasswordConfirm to "abcdef")
        assertEquals("修改成功", tp.tap(R.id.apply))
        assertTrue(tp.isFinishing)
        // The new transaction password is stored as payment_password.
        assertEquals("abcdef", server.user(PAID)!!["payment_password"])
    }

    @Test
    fun settingOpensTheAgreementPagesAndLogsOutAfterAsking() {
        signIn()
        val setting = launch(SettingActivity::class.java)
        // Each pair holds the expected title extra and the last path segment of the url extra.
        for ((id, page) in listOf(R.id.protocol to "用户协议:user_agreement", R.id.privacy to "隐私政策:privacy_protocol")) {
            setting.tap(id)
            val web = setting.next()!!
            assertEquals(page, web.getStringExtra("title") + ":" + web.getStringExtra("url")!!.substringAfterLast('/'))
            assertEquals(WebActivity::class.java.name, web.component!!.className)
        }
        setting.tap(R.id.logOut)
        // Logout asks first; confirming clears the session, finishes settings and starts
        // SplashActivity from the application.
        assertEquals("确定要退出吗？", dialog().findViewById<TextView>(R.id.md_text_message)!!.text.toString())
        dialog().ok()
        assertFalse(User.isLogin())
        assertTrue(setting.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun demoOpensWithTheUserIdItsStarterPasses() {
        // userId stays 42 through recreate, so it is restored when the screen is made again.
        val demo = Robolectric.buildActivity(DemoActivity::class.java, DemoActivityStarter.getIntent(app, 42)).setup()
        assertEquals(42, demo.get().userId)
        assertEquals(42, demo.recreate().get().userId)
    }
}
