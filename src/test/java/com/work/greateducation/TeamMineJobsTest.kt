/*
 * Tests the team, invite, mine, level, fruit, activity and cultural-package screens against
 * server. Rows are read out of RecyclerViews after a forced layout pass, and navigation is checked
 * by the intent a screen started. WeChat is played by a dynamic proxy installed as App.api, which
 * records what the app sends and hands a preset response to the entry screens; their RxBus posts
 * are collected per tag. The assertions cover both what the screens show and what reached the
 * server, through server.requests() and server.user().
 */
package com.work.greateducation

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.rxbus.RxBus
import com.flyco.tablayout.CommonTabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.work.greateducation.activities.*
import com.work.greateducation.dialogs.ShareWayDialog
import com.work.greateducation.fragments.MineFragment
import com.work.greateducation.fragments.TeamFragment
import com.work.greateducation.utils.App
import com.work.greateducation.wxapi.WXEntryActivity
import com.work.greateducation.wxapi.WXPayEntryActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate

/** Team, invite and WeChat's entry screens, mine, level, fruit, activity detail, cultural packages. */
class TeamMineJobsTest : AppTest() {


    /** One view's text in each row, after the layout pass that makes the view holders. */
    private fun RecyclerView.rows(id: Int): List<String> {
        // MeasureSpec 0 is UNSPECIFIED with size 0, so the list measures to its full content
        // height rather than a screen's. Laying it out at that height, 1080 px wide, keeps rows
        // from being cut off; the team list, for example, yields 10 rows and later 12.
        measure(0, 0)
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it).text(id) }
    }

    /**
     * single() fails unless exactly one fragment of type F is attached, and requireView() throws
     * if that fragment's view is not created yet.
     */
    private inline fun <reified F : Fragment> FragmentActivity.listIn(id: Int) =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView().v<RecyclerView>(id)

    /** Signs in (unless mobile is null), opens MainActivity and taps its tab i (2 team, 3 mine); the tab's fragment view. */
    private inline fun <reified F : Fragment> tab(i: Int, mobile: String? = PAID): Pair<MainActivity, View> {
        // A null mobile skips signing in, which gives the signed-out main screen used for the
        // waiting-for-data case.
        mobile?.let { signIn(it) }
        val main = launch(MainActivity::class.java)
        // The tab layout's first child holds one view per tab, so index i picks the tab to click.
        // The fragment lookup that follows needs this click to have added F.
        click((main.v<CommonTabLayout>(R.id.tab).getChildAt(0) as ViewGroup).getChildAt(i))
        return main to main.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /** Launches the screen this activity started last, after checking which it is. */
    private inline fun <reified A : Activity> Activity.opened(): A =
        launch(A::class.java, next()!!.also { assertEquals(A::class.java.name, it.component!!.className) })

    private fun MaterialDialog.heading() = view.titleLayout.v<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString()

    /** Plays the WeChat app: App.api records what is sent and answers handleIntent with [answer]. */
    private val sent = mutableListOf<Any>()
    /**
     * Stays null until a test sets it, and the proxy passes whatever it holds to onResp on each
     * handleIntent.
     */
    private var answer: BaseResp? = null
    private fun weChat() {
        App.api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a!![0]
            if (m.name == "handleIntent") (a!![1] as IWXAPIEventHandler).onResp(answer)
            // Returning null from a method whose return type is primitive boolean would throw on
            // unboxing, so those methods get false and every other method gets null.
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as IWXAPI
    }

    /** What is posted on RxBus under tag while the entry screen takes WeChat's answer; the screen must finish. */
    private fun posted(tag: String, screen: Class<out Activity>): List<Any> {
        val got = mutableListOf<Any>()
        // subscribeSticky can hand over an event posted earlier under the same tag. Clearing after
        // subscribing drops that event, so the list holds only what the launch below posts.
        RxBus.getDefault().subscribeSticky(this, tag, object : RxBus.Callback<Any>() { override fun onEvent(t: Any) { got += t } })
        got.clear()
        assertTrue(launch(screen).isFinishing)
        RxBus.getDefault().unregister(this)
        return got
    }

    @Test
    fun teamShowsReferrerActivityAndPagedMembersAndInvites() {
        val (main, team) = tab<TeamFragment>(2)
        assertEquals("我的推荐人：13800000005", team.text(R.id.referrer))
        assertEquals("我的团队活跃度：186", team.text(R.id.teamAty))
        val list = team.v<RecyclerView>(R.id.team)
        assertEquals(listOf("团队成员01(准将)", "账号：13900000001", "活跃度: 7", "团队活跃度: 0", "0"),
            listOf(R.id.name, R.id.account, R.id.aty, R.id.teamAty, R.id.teamNumber).map { list.rows(it)[0] })
        // Ten rows is the first page; the next two members arrive only through load-more.
        assertEquals(10, list.rows(R.id.name).size)
        waitUntil { list.getChildAt(0).v<ImageView>(R.id.avatar).drawable != null }
        val refresh = team.v<SmartRefreshLayout>(R.id.refresh)
        // The start call reports whether a load or refresh began. Idling the main looper for 2 s
        // and then settling lets it run to completion before the rows are read.
        fun pull(start: () -> Boolean) = start().also { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); settle() }
        assertTrue(pull(refresh::autoLoadMore))
        assertEquals(listOf("团队成员11(提督)", "团队成员12(总督)"), list.rows(R.id.name).drop(10))
        assertTrue(pull(refresh::autoLoadMore)) // page 3 is empty: no more data, load-more stops
        assertFalse(pull(refresh::autoLoadMore))
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(pull(refresh::autoRefresh))
        // Refresh replaces the list with page 1 again, so 12 rows drop back to 10.
        assertEquals(10, list.adapter!!.itemCount)
        // Each recorded fields value is a list, so page 1 prints as [1]. The expected [1][2][3][1]
        // is the first load, two load-mores and the refresh. The load-more that did not start sent
        // nothing.
        assertEquals("[1][2][3][1]", server.requests().filter { it["path"] == "/api/User/myTeam" }.joinToString("") { (it["fields"] as Map<*, *>)["page"].toString() })
        click(team.v(R.id.invite))
        assertEquals(InviteActivity::class.java.name, main.next()!!.component!!.className)
    }

    @Test
    fun inviteSharesQrToMomentsAndWeChatEntriesPostTheirEvents() {
        signIn()
        // The proxy is installed before the screen launches, so the screen and the entry screens
        // see it.
        weChat()
        val invite = launch(InviteActivity::class.java, InviteActivityStarter.getIntent(app))
        assertEquals("我的邀请码：GE0001", invite.text(R.id.qrCode))
        // The QR image is waited for as the sign that the invite data has arrived. Without that
        // data, share only toasts, as the next test shows.
        waitUntil { invite.v<ImageView>(R.id.qrImg).drawable != null }
        click(invite.v(R.id.share))
        val share = invite.supportFragmentManager.fragments.filterIsInstance<ShareWayDialog>().single()
        click(share.requireView().v(R.id.timeLine))
        // Choosing moments dismisses the dialog. The request reaches the proxy afterwards, hence
        // the wait.
        assertFalse(share.isAdded)
        waitUntil { sent.isNotEmpty() }
        val req = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertTrue((req.message.mediaObject as WXImageObject).imageData.isNotEmpty())
        // The entry screen's handleIntent reaches onResp with this response through the proxy, and
        // the auth code is what must appear under the login tag.
        answer = SendAuth.Resp().apply { code = "wx-code" }
        assertEquals(listOf("wx-code"), posted("login", WXEntryActivity::class.java))
        // A fresh PayResp has errCode 0, which is ERR_OK, and a successful payment posts 1 under
        // the pay tag.
        answer = PayResp()
        assertEquals(listOf(1), posted("pay", WXPayEntryActivity::class.java))
    }

    @Test
    fun shareWaitsForDataCancelSendsNothingAndCancelledPayIsToasted() {
        weChat()
        val noData = launch(InviteActivity::class.java, InviteActivityStarter.getIntent(app)) // not signed in: the data never comes
        click(noData.v(R.id.share))
        assertEquals("正在获取数据", toast())
        assertTrue(noData.supportFragmentManager.fragments.none { it is ShareWayDialog })
        signIn()
        // buildActivity keeps the controller, so this same screen can be recreated while its
        // dialog is open.
        val page = Robolectric.buildActivity(InviteActivity::class.java, InviteActivityStarter.getIntent(app)).setup()
        settle()
        click(page.get().v(R.id.share))
        page.recreate() // the open dialog is made again with the screen
        settle()
        // After recreation the fragment manager has restored exactly one ShareWayDialog, now on
        // the new activity.
        val share = page.get().supportFragmentManager.fragments.filterIsInstance<ShareWayDialog>().single()
        click(share.requireView().v(R.id.cancel))
        assertFalse(share.isAdded)
        // A cancelled payment posts nothing and shows a toast instead.
        answer = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        assertEquals(emptyList<Any>(), posted("pay", WXPayEntryActivity::class.java))
        assertEquals("付款已取消", toast())
        // Neither the cancel button nor the share without data reached sendReq.
        assertTrue(sent.isEmpty())
    }

    @Test
    fun mineShowsTheUserAndEachEntryOpensItsScreen() {
        val (main, mine) = tab<MineFragment>(3)
        // For the PAID user, the level, fruit, activity and package cells each hold a value and a
        // caption on two lines.
        assertEquals(listOf("张三", "参将", "13800000001", "LV2\n会员等级", "100\n总文化果", "50\n活跃度", "3包\n我的文化包", "平移资产申报"),
            listOf(R.id.name, R.id.identity, R.id.phone, R.id.level, R.id.culturalFruit, R.id.activity, R.id.culturalPkg, R.id.assetsDeclare).map { mine.text(it) })
        waitUntil { mine.v<ImageView>(R.id.avatar).drawable != null }
        val screens = mapOf(R.id.level to VipActivity::class, R.id.culturalFruit to CulturalFruitActivity::class, R.id.activity to AtyDetailActivity::class,
            R.id.culturalPkg to CulturalPkgActivity::class, R.id.identityInfo to PersonInfoActivity::class, R.id.assetsDeclare to AssetsDeclareActivity::class,
            R.id.give to SendActivity::class, R.id.feedback to FeedbackActivity::class, R.id.aboutUs to AboutUsActivity::class, R.id.setting to SettingActivity::class)
        // mapOf keeps insertion order, so clicking the keys in order yields the intents in the
        // order the values are listed, which the next line compares.
        val opened = screens.keys.associateWith { click(mine.v(it)); main.next()!! }
        assertEquals(screens.values.map { it.java.name }, opened.values.map { it.component!!.className })
        // Joins every extra as a string; getString(...)!! fails for an extra without a String
        // value.
        fun extras(id: Int) = opened[id]!!.extras!!.let { b -> b.keySet().joinToString { b.getString(it)!! } }
        // A result of just "100" means the fruit screen gets the balance as its only extra.
        assertEquals("100", extras(R.id.culturalFruit))
        assertTrue(extras(R.id.identityInfo).contains("\"mobile\":\"13800000001\""))
    }

    @Test
    fun mineDeclareEntryFollowsIdentityAndDeclareAndPersonInfoWaitsForData() {
        // Not signed in, the user data never comes, so the identity entry only toasts and starts
        // nothing.
        val (none, noData) = tab<MineFragment>(3, null)
        click(noData.v(R.id.identityInfo))
        assertEquals("正在获取数据，请稍后", toast())
        assertNull(none.next())
        // Other seeded users change this entry: one labels it for locked crystal and opens
        // MyAssetsActivity, and another has it hidden.
        val (main, mine) = tab<MineFragment>(3, "13800000002")
        assertEquals("锁仓智慧晶", mine.text(R.id.assetsDeclare))
        click(mine.v(R.id.assetsDeclare))
        assertEquals(MyAssetsActivity::class.java.name, main.next()!!.component!!.className)
        assertEquals(View.GONE, tab<MineFragment>(3, "13800000004").second.v<View>(R.id.assetsDeclare).visibility)
    }

    @Test
    fun levelShowsProgressWithFloatingLabelAndDescriptions() {
        signIn()
        val vip = launch(VipActivity::class.java, VipActivityStarter.getIntent(app))
        // Activity 50 puts the user at LV2. LV3 starts at 150, which leaves 150 - 50 = 100 to go.
        assertEquals(listOf("LV2", "LV3", "当前活跃度：50", "交易手续费  4%", "50", "再获得100点活跃度可升级"),
            listOf(R.id.level, R.id.nextLevel, R.id.aty, R.id.cost, R.id.atyFloat, R.id.atyLeft).map { vip.text(it) })
        val bar = vip.v<ProgressBar>(R.id.progress)
        val label = vip.v<TextView>(R.id.atyFloat)
        // The bar runs up to the next level's threshold of 150 and stands at the current activity
        // of 50.
        assertEquals(listOf(150, 50, View.VISIBLE), listOf(bar.max, bar.progress, label.visibility))
        assertTrue(bar.width > 0 && label.width > 0)
        // The label's start margin centres it over the end of the fill, in integer arithmetic. For
        // example, a 900 px bar and a 60 px label give 900 * 50 / 150 - 60 / 2 = 270.
        assertEquals(bar.width * 50 / 150 - label.width / 2, (label.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
        val desc = vip.v<RecyclerView>(R.id.desc)
        assertEquals(listOf("LV1  活跃度≥0", "LV2  活跃度≥50", "LV3  活跃度≥150", "LV4  活跃度≥400", "LV5  活跃度≥1000"), desc.rows(R.id.aty))
        assertEquals("交易手续费 1%", desc.rows(R.id.cost)[4])
    }

    @Test
    fun fruitCountFromMineThenDetailFilteredByMonth() {
        val (main, mine) = tab<MineFragment>(3)
        click(mine.v(R.id.culturalFruit))
        val fruit = main.opened<CulturalFruitActivity>()
        assertEquals("100", fruit.text(R.id.count))
        click(fruit.v(R.id.detail))
        val detail = fruit.opened<CulturalFruitDetailActivity>()
        val list = detail.v<RecyclerView>(R.id.details)
        // Gains carry a plus and the spend a minus. Rows 2 and 3, +20 and -50, show the two
        // colours checked next.
        assertEquals(listOf("+2", "+5", "+20", "-50", "+5"), list.rows(R.id.change))
        assertEquals(listOf("#57C25E", "#EC4343").map(Color::parseColor), (2..3).map { list.getChildAt(it).v<TextView>(R.id.change).currentTextColor })
        click(detail.v(R.id.time))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        fun wheel(tag: String) = picker.window!!.decorView.findViewWithTag<NumberPicker>(tag)
        val now = LocalDate.now()
        // Each wheel's maximum is the current year or month, so the picker cannot reach a future
        // month.
        assertEquals(listOf(now.year, now.monthValue), listOf(wheel("year").maxValue, wheel("month").maxValue))
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("%d年%02d月".format(now.year, now.monthValue), detail.text(R.id.time))
        assertEquals(listOf("+2", "+5"), list.rows(R.id.change))
        // The filter restarts at page 1 and sends the month zero-padded, so March goes as 03.
        assertEquals(mapOf("page" to listOf("1"), "year" to listOf("${now.year}"), "month" to listOf("%02d".format(now.monthValue))), server.requests().last()["fields"])
    }

    @Test
    fun activityDetailShowsTotalAndListUnderHeaderRow() {
        signIn()
        val aty = launch(AtyDetailActivity::class.java, AtyDetailActivityStarter.getIntent(app))
        assertEquals("当前活跃度：50", aty.text(R.id.aty))
        val list = aty.v<RecyclerView>(R.id.detail)
        // Row 0 of the same list is the header row, so each column reads its header first and then
        // one value per held package kind.
        assertEquals(listOf(listOf("包名", "初级文化包", "中级文化包"), listOf("数量", "2", "1"), listOf("活跃度", "20", "30")),
            listOf(R.id.name, R.id.amount, R.id.aty).map { list.rows(it) })
    }

    @Test
    fun culturalPackagesListExchangeUpToTheLimitAndExpired() {
        signIn()
        val pkg = launch(CulturalPkgActivity::class.java, CulturalPkgActivityStarter.getIntent(app))
        assertEquals(listOf("初级文化包", "中级文化包", "初级文化包"), pkg.listIn<MyCulturalPkgFragment>(R.id.pkg).rows(R.id.name))
        val tabs = pkg.v<SmartTabLayout>(R.id.tab)
        fun colors() = (0..1).map { (tabs.getTabAt(it) as TextView).currentTextColor }
        assertEquals(Color.parseColor("#FF583A"), colors()[0])
        click(tabs.getTabAt(1))
        assertEquals(listOf("#181818", "#FF583A").map(Color::parseColor), colors())
        val list = pkg.listIn<ExchangeCulturalPkgFragment>(R.id.pkg)
        assertEquals(listOf("2/3", "1/3", "0/1"), list.rows(R.id.currentOwn))
        click(list.getChildAt(0))
        assertEquals("是否兑换", dialog().heading())
        dialog().ok()
        assertEquals("恭喜您，兑换成功，前往答题赚取文化果吧", dialog().heading())
        // Reaching the maximum of 3 hides the row's exchange button but keeps its space, because
        // it is INVISIBLE, not GONE.
        assertEquals("3/3", list.rows(R.id.currentOwn)[0])
        assertEquals(View.INVISIBLE, list.getChildAt(0).v<View>(R.id.exchange).visibility)
        // The server took the price from the balance and counts a fourth held package.
        assertEquals(listOf("50", 4), server.user(PAID)!!.let { listOf(it["balance"], it["bag_number"]) })
        dialog().ok()
        assertEquals(QuestionActivity::class.java.name, pkg.next()!!.component!!.className)
        // The full row must not open another dialog: after the tap, the latest dialog is still the
        // one that was shown before it.
        val last = ShadowDialog.getLatestDialog()
        click(list.getChildAt(0))
        assertSame(last, ShadowDialog.getLatestDialog())
        click(pkg.v(R.id.expired))
        assertEquals(listOf("初级文化包"), pkg.opened<ExpiredActivity>().v<RecyclerView>(R.id.expired).rows(R.id.name))
    }

    @Test
    fun shortBalanceExchangesNothingAndOffersTheQuiz() {
        signIn("13800000002")
        val pkg = launch(CulturalPkgActivity::class.java, CulturalPkgActivityStarter.getIntent(app))
        click(pkg.v<SmartTabLayout>(R.id.tab).getTabAt(1))
        val list = pkg.listIn<ExchangeCulturalPkgFragment>(R.id.pkg)
        // Laying the list out first gives it child views to click.
        list.rows(R.id.name)
        click(list.getChildAt(0))
        dialog().ok()
        // A balance too small for the price is answered with this dialog, and the exchange does
        // not go through.
        assertEquals("抱歉，文化果不足，前往答题赚取文化果吧", dialog().heading())
        // Nothing changed: the row still shows 0/3 and the server balance stays at 30.
        assertEquals("0/3", list.rows(R.id.currentOwn)[0])
        assertEquals("30", server.user("13800000002")!!["balance"])
        dialog().ok()
        assertEquals(QuestionActivity::class.java.name, pkg.next()!!.component!!.className)
    }

    @Test
    fun emptyListsSayWhy() {
        signIn("13800000002")
        val pkg = launch(CulturalPkgActivity::class.java, CulturalPkgActivityStarter.getIntent(app))
        // An empty list shows a single row whose content text gives the reason.
        assertEquals(listOf("暂无文化包"), pkg.listIn<MyCulturalPkgFragment>(R.id.pkg).rows(R.id.content))
        click(pkg.v(R.id.expired))
        assertEquals(listOf("暂无过期文化包"), pkg.opened<ExpiredActivity>().v<RecyclerView>(R.id.expired).rows(R.id.content))
        val detail = launch(CulturalFruitDetailActivity::class.java, CulturalFruitDetailActivityStarter.getIntent(app))
        assertEquals(listOf("暂无明细"), detail.v<RecyclerView>(R.id.details).rows(R.id.content))
    }
}
