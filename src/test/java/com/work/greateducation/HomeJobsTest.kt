/*
 * Robolectric tests that drive the home screen, the notice list, the quiz screen and the guide tab
 * against the server AppTest provides. Each test signs in first, then reads views, started
 * intents, the server's recorded requests and its user rows. Small extension helpers lay out a
 * RecyclerView at a fixed width so its rows exist, read a view's background resource id, unpack
 * the quiz starter extras and collect the state field of each answer request. Most tests click a
 * row and then use waitUntil for asynchronous steps, such as the result dialog closing or the next
 * question loading.
 */
package com.work.greateducation

import android.content.Intent
import android.os.Bundle
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.stx.xmarqueeview.XMarqueeView
import com.work.greateducation.activities.*
import com.work.greateducation.dialogs.AnswerResultDialog
import com.work.greateducation.fragments.GuideFragment
import com.work.greateducation.fragments.GuideSubFragment
import com.work.greateducation.fragments.HomeFragment
import com.youth.banner.Banner
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Home, notices, quiz and guide, and the rules they rest on. */
class HomeJobsTest : AppTest() {

    /**
     * RecyclerView makes its child rows only during layout, so this measures at an exact 1080 px
     * width with an unspecified height and lays out to the measured height before any getChildAt
     * call.
     */
    private fun View.list(id: Int) = findViewById<RecyclerView>(id)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Drawable resource id the view's background was inflated from, read through Robolectric's
     * shadow, so it can be compared with R.drawable or R.mipmap ids.
     */
    private fun View.bg(id: Int) = shadowOf(findViewById<View>(id)!!.background).createdFromResId

    /**
     * Title and category id extras of a QuestionActivity starter intent; the id falls back to 0
     * when absent, and the allTitle entry passes -1.
     */
    private fun Intent.quiz() = getStringExtra("com.work.greateducation.activities.titleStarterKey") to
            getIntExtra("com.work.greateducation.activities.idStarterKey", 0)

    /**
     * State field of each /api/Index/answer request in the order sent; each field value is a list,
     * so one wrong answer reads as listOf(listOf("2")) and one right answer as
     * listOf(listOf("1")).
     */
    private fun answers() = server.requests().filter { it["path"] == "/api/Index/answer" }.map { (it["fields"] as Map<*, *>)["state"] }

    private fun main(): MainActivity = launch(MainActivity::class.java)

    /**
     * single() fails the test unless exactly one HomeFragment is attached.
     */
    private fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()

    /**
     * Background id of each option row's container, from top to bottom, which tells default,
     * correct and incorrect marking apart.
     */
    private fun QuestionActivity.rows() = window.decorView.list(R.id.question).let { rv -> List(rv.childCount) { rv.getChildAt(it).bg(R.id.container) } }

    /**
     * Decor view of the showing result dialog; single() fails if no AnswerResultDialog, or more
     * than one, is attached.
     */
    private fun QuestionActivity.result() = supportFragmentManager.fragments.filterIsInstance<AnswerResultDialog>().single().dialog!!.window!!.decorView

    @Test
    fun homeShowsItsPartsAndOpensItsEntries() {
        signIn()
        // Built with setup() rather than launch so the test can pause and stop this same activity
        // later and watch the marquee.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val main = page.get()
        val v = main.home()
        assertEquals(3, v.findViewById<Banner<*, *>>(R.id.banner)!!.realCount)
        val notice = v.findViewById<XMarqueeView>(R.id.notice)!!
        assertEquals("每日答题奖励规则调整", notice.getChildAt(1).text(R.id.notice))
        // The balance appears with one decimal here although other tests read it from the server
        // as "100".
        assertEquals("100.0", v.text(R.id.culturalFruit))
        // seed: answered 4, 2 and 1 days ago, today still open
        val look = mapOf(1 to Triple("已答", R.mipmap.icon_dadui, "#FF6946"), 2 to Triple("未答", R.mipmap.icon_weida, "#999999"),
            3 to Triple("可补答", R.mipmap.icon_kebuda, "#CCCCCC"))
        val task = v.list(R.id.task)
        // Expected states for seven days, index 0 being six days ago and index 6 today: 1
        // answered, 2 not answered, 3 can still be answered late. Index 2 is 6 - 2 = 4 days ago,
        // the first answered day.
        listOf(3, 3, 1, 3, 1, 1, 2).forEachIndexed { i, state ->
            val row = task.getChildAt(i)
            val (label, icon, colour) = look[state]!!
            // Day label in MM-dd format for today minus (6 - i) days; for i = 6 that is today.
            assertEquals(LocalDate.now().minusDays(6L - i).format(DateTimeFormatter.ofPattern("MM-dd")), row.text(R.id.day))
            assertEquals(label, row.text(R.id.state))
            assertEquals(Color.parseColor(colour), row.findViewById<TextView>(R.id.state)!!.currentTextColor)
            assertEquals(icon, row.bg(R.id.day))
            // The right-hand marker shows on every row except the last one, which is today's.
            assertEquals(i < 6, row.findViewById<View>(R.id.right)!!.visibility == View.VISIBLE)
        }
        // The second category row starts the quiz with its own title and id 2.
        click(v.list(R.id.category).getChildAt(1))
        assertEquals("历史常识" to 2, main.next()!!.quiz())
        click(v.findViewById(R.id.more)!!)
        assertEquals(NoticeActivity::class.java.name, main.next()!!.component!!.className)
        click(v.findViewById(R.id.allTitle)!!)
        // The allTitle entry opens the quiz for all categories with id -1.
        assertEquals("在线答题" to -1, main.next()!!.quiz())
        // The marquee flips while the screen is resumed and stops once it is paused and stopped.
        assertTrue(notice.isFlipping)
        page.pause().stop()
        assertFalse(notice.isFlipping)
    }

    @Test
    fun noticeOpensItsPage() {
        signIn()
        val main = main()
        click(main.home().findViewById(R.id.more)!!)
        // Runs the intent the "more" click started, so the notice list opens exactly as the app
        // asked.
        val notices = launch(NoticeActivity::class.java, main.next())
        val rv = notices.window.decorView.list(R.id.notices)
        assertEquals(3, rv.childCount)
        click(rv.getChildAt(1))
        val web = notices.next()!!
        assertEquals("公告详情", web.getStringExtra("title"))
        // The url extra, resolved through server.target, serves a page containing the notice
        // title.
        assertTrue(URL(server.target(web.getStringExtra("url")!!)).readText().contains("每日答题奖励规则调整"))
    }

    @Test
    fun rightAnswerEarnsFruitAndNextQuestionLoads() {
        signIn()
        val main = main()
        click(main.home().list(R.id.category).getChildAt(0))
        val q = launch(QuestionActivity::class.java, main.next())
        val v = q.window.decorView
        assertEquals("国学经典", v.text(R.id.title))
        assertEquals("“学而时习之”出自哪部经典？", v.text(R.id.questionTitle))
        // Reward shown before answering; a right answer raises the balance by this amount, from
        // 100 to 105.
        assertEquals("5.0", v.text(R.id.cultural))
        click(v.list(R.id.question).getChildAt(0))
        val def = R.drawable.shape_option_default
        // Tapping the right option, row 0, marks only that row; the other three keep the default
        // shape.
        assertEquals(listOf(R.drawable.shape_option_correct, def, def, def), q.rows())
        assertNotEquals(View.VISIBLE, v.findViewById<View>(R.id.answer)!!.visibility)
        val dialog = q.result()
        assertEquals("恭喜答对啦", dialog.text(R.id.state))
        assertEquals("获得5.0文化果", dialog.text(R.id.content))
        // The balance is still 100 after the dialog has gone and reaches 105 only by the time the
        // next question shows, so the credit is recorded between those two steps.
        waitUntil { q.supportFragmentManager.fragments.none { it is AnswerResultDialog } }
        assertEquals("100", server.user(PAID)!!["balance"])
        waitUntil { v.text(R.id.questionTitle) == "“三字经”开篇第一句是？" }
        assertEquals("105", server.user(PAID)!!["balance"])
        // The new question starts with all four rows back to the default shape.
        assertEquals(List(4) { def }, q.rows())
    }

    @Test
    fun wrongAnswerShowsTheRightOneAndASecondTapDoesNothing() {
        signIn()
        // Opened straight from the starter with id -1; the question request then carries no fields
        // at all.
        val q = launch(QuestionActivity::class.java, QuestionActivityStarter.getIntent(app, "在线答题", -1))
        assertEquals(emptyMap<String, Any>(), server.requests().last()["fields"])
        click(q.window.decorView.list(R.id.question).getChildAt(1))
        val def = R.drawable.shape_option_default
        // A wrong tap on row 1 marks it incorrect and also marks row 0, the right answer, as
        // correct.
        val marked = listOf(R.drawable.shape_option_correct, R.drawable.shape_option_incorrect, def, def)
        assertEquals(marked, q.rows())
        assertEquals("正确答案： A", q.window.decorView.text(R.id.answer))
        assertEquals("答题错误", q.result().text(R.id.state))
        // A second tap after answering changes no marking and opens no second dialog, since
        // result() would fail on two.
        click(q.window.decorView.list(R.id.question).getChildAt(2))
        assertEquals(marked, q.rows())
        q.result() // still the one dialog
        // Exactly one answer with state 2 is sent, and a wrong answer leaves the balance at 100.
        waitUntil { answers() == listOf(listOf("2")) }
        settle()
        assertEquals("100", server.user(PAID)!!["balance"])
    }

    @Test
    fun quizLeftWhileTheResultShowsGoesOnWhenBackAndStopsWhenClosed() {
        signIn()
        val page = Robolectric.buildActivity(QuestionActivity::class.java, QuestionActivityStarter.getIntent(app, "在线答题", -1)).setup()
        settle()
        val q = page.get()
        click(q.window.decorView.list(R.id.question).getChildAt(0))
        // Leaves the screen while the result dialog shows, saving state the way a real stop does.
        page.pause().saveInstanceState(Bundle()).stop()
        waitUntil { q.supportFragmentManager.fragments.none { it is AnswerResultDialog } }
        page.start().resume()
        // After the screen resumes, one answer with state 1 is recorded and the next question
        // loads.
        waitUntil { answers() == listOf(listOf("1")) && q.window.decorView.text(R.id.questionTitle) == "“三字经”开篇第一句是？" }
        click(q.window.decorView.list(R.id.question).getChildAt(0))
        // The screen is answered again and then destroyed; after a 6.5 s wait no second answer
        // request has been recorded.
        page.pause().stop().destroy()
        Thread.sleep(6500)
        settle()
        assertEquals(1, answers().size)
    }

    @Test
    fun questionWithoutRewardOrInAnEmptyCategory() {
        signIn()
        // three rewarded answers use up the day's rewards (seed: daily_reward_cap 3), so the server gives -1
        val token = server.tokenFor(PAID)
        repeat(3) {
            OkHttpClient().newCall(Request.Builder().url(server.url() + "/api/Index/answer").header("token", token)
                .post(FormBody.Builder().add("topic_id", "1").add("state", "1").build()).build()).execute().close()
        }
        // With the day's rewards used up, the reward title, value and divider are hidden.
        val q = launch(QuestionActivity::class.java, QuestionActivityStarter.getIntent(app, "国学经典", 1))
        val v = q.window.decorView
        for (id in listOf(R.id.culturalTitle, R.id.cultural, R.id.divider3)) assertNotEquals(View.VISIBLE, v.findViewById<View>(id)!!.visibility)
        click(v.list(R.id.question).getChildAt(0))
        // The result dialog hides its reward line when there is no reward.
        assertEquals(View.GONE, q.result().findViewById<View>(R.id.content)!!.visibility)
        // The answer is still sent, making the fourth answer request after the three direct posts.
        waitUntil { answers().size == 4 }
        settle()
        launch(QuestionActivity::class.java, QuestionActivityStarter.getIntent(app, "空", 99))
        // A category with no questions shows a toast.
        assertEquals("该分类暂无题目", toast())
    }

    @Test
    fun guideTabsListArticlesAndOpenTheirPages() {
        signIn()
        val main = main()
        // Taps the view at index 1 inside the tab layout's first child, which brings up
        // GuideFragment.
        click((main.findViewById<CommonTabLayout>(R.id.tab)!!.getChildAt(0) as ViewGroup).getChildAt(1))
        val guide = main.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().single()
        val g = guide.requireView()
        val tabs = g.findViewById<SmartTabLayout>(R.id.category)!!
        // Text colours of the two category tabs; the selected one is #FF4E00 and the other
        // #181818.
        fun colours() = List(2) { (tabs.getTabAt(it) as TextView).currentTextColor }
        val on = Color.parseColor("#FF4E00")
        // Titles listed by each GuideSubFragment page, or null for a page whose view is not made
        // yet.
        fun rows() = guide.childFragmentManager.fragments.filterIsInstance<GuideSubFragment>().map { f ->
            f.view?.list(R.id.guide)?.let { rv -> List(rv.childCount) { rv.getChildAt(it).text(R.id.title) } } }
        assertEquals(listOf("如何注册并完成实名认证", "如何答题赚取文化果", "文化包的兑换与释放"), rows()[0])
        assertEquals(on, colours()[0])
        // Selecting tab 1 moves the highlight, and the second page lists its own three articles.
        click(tabs.getTabAt(1))
        val off = Color.parseColor("#181818")
        assertEquals(listOf(off, on), colours())
        assertEquals(listOf("收不到验证码怎么办", "转赠手续费如何计算", "忘记交易密码怎么办"), rows()[1])
        click(guide.childFragmentManager.fragments.filterIsInstance<GuideSubFragment>()[1].requireView().list(R.id.guide).getChildAt(1))
        val detail = launch(GuideDetailActivity::class.java, main.next())
        assertEquals("转赠手续费如何计算", detail.window.decorView.text(R.id.guideTitle))
        // The detail screen's WebView loads the article page for id 5 from the server base url.
        assertEquals(server.url() + "/api/H5/article?id=5", shadowOf(detail.findViewById<WebView>(R.id.guideContent)).lastLoadedUrl)
        // Paging the ViewPager back highlights tab 0 again, so the pager and the tabs stay in step
        // both ways.
        g.findViewById<ViewPager>(R.id.guides)!!.currentItem = 0
        assertEquals(listOf(on, off), colours())
        // its view made again, as when the tab's fragment is detached and attached, holds both pages again
        main.supportFragmentManager.beginTransaction().detach(guide).commitNow()
        main.supportFragmentManager.beginTransaction().attach(guide).commitNow()
        settle()
        assertEquals(2, guide.requireView().findViewById<ViewPager>(R.id.guides)!!.childCount)
    }
}
