/*
 * Menu screen that turns taps on three entries into navigation. Distribute and recycle both open
 * DistributeAndRecycleEquipmentActivity, telling them apart only by the integer mode passed, 1 or
 * 2. Accept opens EquipmentAcceptActivity. No data is loaded and no state is kept here.
 */
package com.meltara.quickpush.ui.equipmentManage.view

import android.content.Context
import android.content.Intent
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ActivityEquipmentManageBinding
import com.meltara.quickpush.base.BaseActivity

class EquipmentManageActivity : BaseActivity<ActivityEquipmentManageBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_equipment_manage

    override fun initView() {
        setToolbarTitle(R.string.equipment_manage_title)
    }

    /**
     * Left empty because this screen only navigates and has nothing to fetch.
     */
    override fun loadData() {}

    override fun onClick(view: View?) {
        // A null view or any unlisted id reaches the empty else branch and does nothing.
        when (view?.id) {
            //派发设备
            R.id.cl_equipment_distribute -> {
                DistributeAndRecycleEquipmentActivity.startActivity(mContext,1)
            }
            //回收设备
            R.id.cl_equipment_recycle -> {
                DistributeAndRecycleEquipmentActivity.startActivity(mContext,2)
            }
            //接收设备
            R.id.cl_equipment_accept -> {
                EquipmentAcceptActivity.startActivity(this)
            }
            else->{}
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, so callers need to supply nothing but a Context.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EquipmentManageActivity::class.java))
        }
    }

}
