// Stand-in for the JPTabBar view (not served here): a tab per entry of its activity's @Titles
// field, with the @NorIcons icon, or the @SeleIcons icon on the selected tab.
package com.jpeng.jptabbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles

class JPTabBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var titles = emptyArray<String>()
    private var normalIcons = IntArray(0)
    private var selectedIcons = IntArray(0)
    private var pager: ViewPager? = null

    init {
        var activity = context
        while (activity !is Activity) activity = (activity as ContextWrapper).baseContext
        for (field in activity.javaClass.declaredFields) {
            field.isAccessible = true
            if (field.isAnnotationPresent(Titles::class.java)) titles = field.get(activity) as Array<String>
            if (field.isAnnotationPresent(NorIcons::class.java)) normalIcons = field.get(activity) as IntArray
            if (field.isAnnotationPresent(SeleIcons::class.java)) selectedIcons = field.get(activity) as IntArray
        }
        titles.forEachIndexed { i, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { select(i) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0)
    }

    /** A tab tap shows its page of pager; a page change selects its tab. */
    fun setContainer(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(index: Int) {
        titles.indices.forEach {
            val tab = getChildAt(it) as TextView
            tab.isSelected = it == index
            tab.setCompoundDrawablesWithIntrinsicBounds(0, if (it == index) selectedIcons[it] else normalIcons[it], 0, 0)
        }
        pager?.currentItem = index
    }
}
