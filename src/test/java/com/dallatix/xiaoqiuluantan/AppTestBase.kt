package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app and follows its screens as a user does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @After
    fun stopApp() = stopKoin()

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    inline fun <reified F : Fragment> MainActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /** Shows the activity that [from] started last. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun waitFor(done: () -> Boolean) = repeat(500) {
        if (done()) return
        idle()
        Thread.sleep(20)
    }

    fun Activity.root(): View = findViewById(android.R.id.content)

    fun View.list(id: Int) = findViewById<RecyclerView>(id).also { list -> waitFor { list.childCount > 0 } }

    fun RecyclerView.clickItem(position: Int) = getChildAt(position).performClick()

    fun View.click(text: String) = views().first { it is TextView && it.text == text }.performClick()

    /** The texts shown under this view. */
    fun View.texts() = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()
}
