/*
 * Robolectric checks of adapter rows built from their real layouts, read back from a laid-out
 * RecyclerView.
 */
package com.work.greateducation

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.work.greateducation.adapters.ExchangeCulturalPkgAdapter
import com.work.greateducation.adapters.TaskAdapter
import com.work.greateducation.beans.HomeBean
import com.work.greateducation.beans.ExchangeCulturalPkgBean
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The adapters' rules through their real row layouts, where no job test shows them already
 * (QuestionAdapter and TaskAdapter's states 1-3: HomeJobsTest; fruit sign and colour, EmptyView: TeamMineJobsTest).
 */
class AdapterRulesTest : AppTest() {

    /** A list laid out with the adapter's rows for these items. */
    private fun <T> BaseQuickAdapter<T, *>.rows(vararg items: T): RecyclerView {
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); adapter = this@rows }
        setList(items.toList())
        // An exact 1080 width and an unspecified height make the list lay out every item as a
        // child, so getChildAt(row) matches the item index.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv
    }

    @Test
    fun exchangeRowHidesCostAndButtonAtTheLimit() {
        // The two rows differ only in the third argument, 2 or 3; the sixth argument is 3 in both.
        fun pkg(have: Int) = ExchangeCulturalPkgBean("10", "50", have, "2", "30", 3, 1, "初级文化包", "60")
        val rv = ExchangeCulturalPkgAdapter().rows(pkg(2), pkg(3))
        fun shown(row: Int) = listOf(R.id.cost, R.id.exchange).map { rv.getChildAt(row).findViewById<View>(it)!!.visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown(0))
        // At 3, both views are INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), shown(1))
    }

    @Test
    fun taskRowWithAnUnknownStateLooksUnanswered() {
        val state = TaskAdapter().rows(HomeBean.Task("12-01", 0)).getChildAt(0).findViewById<TextView>(R.id.state)!!
        // State 0 is outside the handled ones: the label is empty and its colour is #999999.
        assertEquals("" to Color.parseColor("#999999"), state.text.toString() to state.currentTextColor)
    }
}
