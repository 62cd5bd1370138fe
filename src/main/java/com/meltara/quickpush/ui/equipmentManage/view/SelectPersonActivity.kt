/*
 * Lists the people equipment can be handed to and returns the one that is tapped. loadData asks
 * SelectPersonModel for the list. The observer marks the entry whose grantId matches the one
 * passed in, refills the shared list, and shows the empty layout when nothing came back. A tap
 * marks only that person, puts them in the result under "person" and finishes.
 */
package com.meltara.quickpush.ui.equipmentManage.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SelectPersonAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ConstraintRecyclerBinding
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean
import com.meltara.quickpush.ui.equipmentManage.viewmodel.SelectPersonModel

/**
 * 选择接收人员：点选一人后带着 "person" 返回
 */
class SelectPersonActivity : BaseActivity<ConstraintRecyclerBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(SelectPersonModel::class.java)
    }

    private val persons = ArrayList<SelectPersonBean>()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SelectPersonAdapter(persons) { person ->
            persons.forEach { it.isSelect = it === person }
            // DistributeAndRecycleEquipmentActivity reads this extra back with
            // getSerializableExtra.
            setResult(Activity.RESULT_OK, Intent().putExtra("person", person))
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_person

    override fun initView() {
        setToolbarTitle(R.string.please_select_personnel)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        initBaseView(mViewModel, null)
    }

    override fun initRegisterObserver() {
        mViewModel.mSelectPersonList.observe(this, Observer { list ->
            list?.let {
                // The default of 0 applies when the caller had no choice yet, so nobody is marked
                // unless some person's grantId is 0.
                val selected = intent.getIntExtra("grantId", 0)
                it.forEach { person -> person.isSelect = person.grantId == selected }
                // Cleared and refilled in place because the adapter holds this same list.
                persons.clear()
                persons.addAll(it)
                adapter.notifyDataSetChanged()
                showEmptyLayout(it.isEmpty())
            }
        })
    }

    override fun loadData() {
        mViewModel.getPersonList()
    }

    companion object {
        fun startActivity(activity: Activity, grantId: Int, requestCode: Int) {
            val intent = Intent(activity, SelectPersonActivity::class.java)
            intent.putExtra("grantId", grantId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
