/*
 * Lets the user pick a date or a date range on a calendar view and returns it to the caller as an
 * activity result. A caller opens it through a companion helper, which puts a CalendarBean under
 * the "calendarInfo" extra. initView reads that bean back and binds it, together with the
 * selection flag the calendar reports. When the calendar button is pressed, checkDate requires a
 * start date. sendData then puts the "start_time" and "end_time" strings in the result and closes
 * the screen.
 */
package com.meltara.quickpush.ui.datacenter.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityCalendarBinding
import com.meltara.quickpush.ui.datacenter.model.bean.CalendarBean
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.widge.view.calender.CalendarView
import kotlinx.android.synthetic.main.activity_calendar.*

class CalendarActivity:BaseActivity<ActivityCalendarBinding>(){

    companion object {
        /**
         * The default argument builds a fresh CalendarBean, so the extra is always put. The result
         * comes back to this activity's onActivityResult with requestCode.
         */
        fun startActivity(activity: Activity, requestCode: Int,bean:CalendarBean = CalendarBean()) {
            val intent = Intent(activity, CalendarActivity::class.java)
            intent.putExtra("calendarInfo",bean)
            activity.startActivityForResult(intent, requestCode)
        }
        /**
         * Starts through the fragment, so the result goes to that fragment and not to its host
         * activity. The context is used only to build the intent.
         */
        fun startFragment(context: Context, fragment: Fragment, requestCode: Int, bean:CalendarBean = CalendarBean()) {
            val intent = Intent(context, CalendarActivity::class.java)
            intent.putExtra("calendarInfo",bean)
            fragment.startActivityForResult(intent,requestCode)
        }
    }

    private var calendarBean:CalendarBean?=null
    override fun initView() {
        setToolbarTitle(R.string.calendar_title)
        calendarBean = intent.getParcelableExtra<CalendarBean>("calendarInfo")
        calendarBean?.let {
            mBinding.setCalendarBean(it)
        }
        // Keeps the binding's dateSelected flag in step with the calendar's selection.
        cv_calendar.setDateSelectedCallBackListener(object : CalendarView.OnDateSelectedListener {
            override fun onDateSelected(selected: Boolean) {
                mBinding.setDateSelected(selected)
            }
        })
    }

    override fun loadData() {

    }


    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_calendar->{
                if (checkDate()){
                    sendData()
                }
            }
        }
    }

    private fun sendData() {
        val intent = Intent()
        intent.putExtra("start_time",cv_calendar.mStartDateBean?.toDateString())
        // With no end date, one day is returned: end_time repeats start_time.
        if (cv_calendar.mEndDateBean == null){
            intent.putExtra("end_time",cv_calendar.mStartDateBean?.toDateString())
        }else{
            intent.putExtra("end_time",cv_calendar.mEndDateBean?.toDateString())
        }
        setResult(Activity.RESULT_OK,intent)
        DebugLog.error("日期："+cv_calendar.mStartDateBean?.toDateString()+"----"+cv_calendar.mEndDateBean?.toDateString())
        finish()
    }

    private fun checkDate(): Boolean {
        if (cv_calendar.mStartDateBean == null){
            ToastUtils.showShort(this,getString(R.string.please_select_calendar))
            return false
        }
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_calendar

}
