// Stand-in for the JPTabBar view (not served here): a tab per entry of its activity's @Titles
// field, with the @NorIcons icon, or the @SeleIcons icon on the selected tab.
package com.jpeng.jptabbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles

class JPTabBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val activity = context as Activity
    private val normalIcons: IntArray
    private val selectedIcons: IntArray
    private var pager: ViewPager? = null

    init {
        normalIcons = field(NorIcons::class.java)
        selectedIcons = field(SeleIcons::class.java)
        field<Array<String>>(Titles::class.java).forEachIndexed { i, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { select(i) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(annotation: Class<out Annotation>) = activity.javaClass.declaredFields
        .first { it.isAnnotationPresent(annotation) }.apply { isAccessible = true }.get(activity) as T

    /** Tab i shows page i of pager. */
    fun setContainer(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, (if (i == index) selectedIcons else normalIcons)[i], 0, 0)
        }
        pager?.currentItem = index
    }
}
