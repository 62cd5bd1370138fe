/*
 * Builds one flat list covering each month from the earliest shown to the current one, laid out
 * seven cells to a row. Each month has a title row, blank cells up to its first weekday and one
 * cell per day. items and viewTypes are parallel lists filled together by add, and both the grid's
 * span lookup and DateAdapter read them by position. Taps on day cells go to onDateClick, which
 * updates the selection fields and the beans' selection state, then redraws and tells the
 * listener.
 */
package com.meltara.quickpush.widge.view.calender

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.binding.BindingViewHolder
import java.util.Calendar

/**
 * A month-by-month calendar (the last maxMonth months up to today) in which the user taps a start
 * and an end date; later days are disabled and a range may span at most maxRange days (-1: any).
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Told whether a start date is chosen.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(selected: Boolean)
    }

    var mStartDateBean: DateBean? = null
    var mEndDateBean: DateBean? = null

    /**
     * The same index in items and viewTypes describes the same row; only add appends, so the two
     * lists stay the same length.
     */
    private val items = ArrayList<DateBean>()
    private val viewTypes = ArrayList<Int>()
    private var maxRange = -1
    private var listener: OnDateSelectedListener? = null
    private val dateAdapter = DateAdapter()

    init {
        val gridLayoutManager = GridLayoutManager(context, 7)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A title takes all seven columns, so each month starts on a new row.
            override fun getSpanSize(position: Int): Int = if (viewTypes[position] == TYPE_TITLE) 7 else 1
        }
        layoutManager = gridLayoutManager
        adapter = dateAdapter
        addItemDecoration(CalendarDateDecoration(context, object : CalendarDateDecoration.ChooseCallback {
            // Rows with the same year-month text form one group for the decoration; positions
            // outside the list give an empty id.
            override fun getGroupId(position: Int): String =
                    if (position in items.indices) items[position].yearMonthText else ""
        }))
    }

    fun setDateSelectedCallBackListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    fun setCalendarInfo(maxMonth: Int, maxRange: Int) {
        this.maxRange = maxRange
        items.clear()
        viewTypes.clear()
        mStartDateBean = null
        mEndDateBean = null
        val today = Calendar.getInstance()
        val month = today.clone() as Calendar
        month.set(Calendar.DAY_OF_MONTH, 1)
        // Goes back to the 1st of the first month shown: with maxMonth 3 that is two months before
        // the current one, and a maxMonth below 1 shows only the current month.
        month.add(Calendar.MONTH, -(maxMonth - 1).coerceAtLeast(0))
        while (!month.after(today)) {
            val title = newBean(month)
            title.label = title.yearMonthText
            add(title, TYPE_TITLE)
            // blank cells before the first day, Sunday first
            repeat(month.get(Calendar.DAY_OF_WEEK) - 1) { add(newBean(month), TYPE_BLANK) }
            for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                month.set(Calendar.DAY_OF_MONTH, day)
                val bean = newBean(month)
                bean.date = day
                bean.day = month.get(Calendar.DAY_OF_WEEK)
                bean.setToday(sameDay(month, today))
                // month keeps today's time of day from the clone, so only days after today compare
                // as after and are disabled.
                bean.isEnabled = !month.after(today)
                add(bean, TYPE_DATE)
            }
            // Back to the 1st before adding a month, so the loop test compares the next month's
            // first day with today and stops after the current month.
            month.set(Calendar.DAY_OF_MONTH, 1)
            month.add(Calendar.MONTH, 1)
        }
        dateAdapter.notifyDataSetChanged()
        scrollToPosition(items.size - 1)
        listener?.onDateSelected(false)
    }

    private fun newBean(calendar: Calendar): DateBean {
        val bean = DateBean()
        bean.year = calendar.get(Calendar.YEAR)
        bean.month = calendar.get(Calendar.MONTH) + 1
        return bean
    }

    private fun add(bean: DateBean, viewType: Int) {
        items.add(bean)
        viewTypes.add(viewType)
    }

    private fun sameDay(a: Calendar, b: Calendar) =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /**
     * The first tap picks the start; a tap on a later day within maxRange picks the end; any other
     * tap starts again from the tapped day.
     */
    private fun onDateClick(position: Int) {
        val bean = items[position]
        if (!bean.isEnabled) {
            return
        }
        val start = mStartDateBean
        val startPosition = items.indexOf(start)
        // Counts day cells from the start to the tapped day: starting on the 3rd and tapping the
        // 5th of one month gives 2. Across months, the title and blank rows in between are
        // subtracted. With no start, startPosition is -1 and the value is not used.
        val rangeDays = position - startPosition - blanksBetween(startPosition, position)
        // With maxRange 7, the end may be at most six days after the start, so at most seven days
        // are selected.
        if (start != null && mEndDateBean == null && position > startPosition && (maxRange < 0 || rangeDays < maxRange)) {
            mEndDateBean = bean
            // rangeState is 1 for the start, 2 for the days between and 3 for the end; title and
            // blank rows in between are left alone.
            for (i in startPosition + 1 until position) {
                if (viewTypes[i] == TYPE_DATE) {
                    items[i].isSelected = true
                    items[i].rangeState = 2
                }
            }
            bean.isSelected = true
            bean.rangeState = 3
        } else {
            // Any other tap clears the whole selection, including an earlier finished range,
            // before the tapped day becomes the new start.
            for (item in items) {
                item.isSelected = false
                item.rangeState = 0
            }
            mStartDateBean = bean
            mEndDateBean = null
            bean.isSelected = true
            bean.rangeState = 1
        }
        dateAdapter.notifyDataSetChanged()
        listener?.onDateSelected(mStartDateBean != null)
    }

    private fun blanksBetween(from: Int, to: Int) = (from + 1 until to).count { viewTypes[it] != TYPE_DATE }

    private inner class DateAdapter : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

        override fun getItemViewType(position: Int): Int = viewTypes[position]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
            val layout = when (viewType) {
                TYPE_TITLE -> R.layout.item_calendar_title
                TYPE_BLANK -> R.layout.item_calendar_blank
                else -> R.layout.item_calendar_date
            }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
            // data binding variable id of the day
            holder.binding.setVariable(14, items[position])
            holder.binding.executePendingBindings()
            if (viewTypes[position] == TYPE_DATE) {
                holder.itemView.setOnClickListener {
                    // The position is read at tap time, so the click follows the holder if its row
                    // has moved; NO_POSITION means the row is gone.
                    val clicked = holder.adapterPosition
                    if (clicked != RecyclerView.NO_POSITION) onDateClick(clicked)
                }
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_BLANK = 2
    }
}
