package stubs

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import com.rousetime.android_startup.StartupManager
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q.rorbin.badgeview.QBadgeView

@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the mask formats what is typed and reports the value and completeness`() {
        val field = EditText(context)
        val reported = mutableListOf<Triple<Boolean, String, String>>()
        val listener = MaskedTextChangedListener(
            "[0000]-[0000]", emptyList(), emptyList(), AffinityCalculationStrategy.WHOLE_STRING,
            false, false, field, null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    reported += Triple(maskFilled, extractedValue, formattedValue)
                }
            }
        )
        field.addTextChangedListener(listener)

        field.setText("12345")
        assertEquals("1234-5", field.text.toString())
        assertEquals(Triple(false, "12345", "1234-5"), reported.last())

        field.setText("1234a5678x9")
        assertEquals("1234-5678", field.text.toString())
        assertEquals(Triple(true, "12345678", "1234-5678"), reported.last())
        assertEquals(9, field.selectionEnd)
    }

    @Test
    fun `the badge shows the number it is given and hides on hide`() {
        val parent = FrameLayout(context)
        val target = TextView(context)
        parent.addView(target)
        val badge = QBadgeView(context).setShowShadow(false).stroke(0, 1.5f, true).bindTarget(target)

        badge.setBadgeText("3")
        assertEquals("3", badge.getBadgeText())
        assertTrue((badge as View).parent is ViewGroup)
        badge.hide(true)
        assertNull(badge.getBadgeText())
    }

    @Test
    fun `the startups run in dependency order`() {
        val order = Collections.synchronizedList(mutableListOf<String>())

        class First : AndroidStartup<String>() {
            override fun create(context: Context) = "first".also { order += it }
            override fun callCreateOnMainThread() = false
            override fun waitOnMainThread() = true
        }

        class Second : AndroidStartup<Unit>() {
            override fun create(context: Context) { order += "second" }
            override fun callCreateOnMainThread() = true
            override fun waitOnMainThread() = false
            override fun dependencies(): List<Class<out Startup<*>?>?> = listOf(First::class.java)
        }

        StartupManager.Builder().addStartup(Second()).addStartup(First()).build(context).start().await()

        assertEquals(listOf("first", "second"), order)
    }

    @Test
    fun `the discrete scroll view reports its centred item`() {
        val items = (0 until 5).toList()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(100, 100)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position].toString()
            }
            override fun getItemCount() = items.size
        }
        val view = DiscreteScrollView(context)
        val infinite = InfiniteScrollAdapter(adapter)
        val current = mutableListOf<Int>()
        view.addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
                current += infinite.toRealPosition(adapterPosition)
            }
        })
        view.adapter = infinite
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(view, ViewGroup.LayoutParams(300, 100))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(current.isNotEmpty())
        view.smoothScrollToPosition(view.currentItem + 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(current.first() + 1, current.last())
        assertEquals(1, infinite.toRealPosition(Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % 5 + 1))
    }

    @Test
    fun `huawei services answer not available`() {
        assertFalse(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS)
    }
}
