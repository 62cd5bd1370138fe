/*
 * A dialog pinned to the bottom of the screen hosts an address picker. It records the chosen
 * province, city and district names and codes and passes them on. Callers seed the picker through
 * one of the getStorePickView overloads, then show the dialog, and onCreate routes the picker's
 * confirm callback back here. On confirm, onSureClick stores the selection, notifies the
 * registered listener and closes the dialog. When getAddress is set, dismiss then writes the
 * picker's address into the bound form line and reloads the codes from the picker.
 */
package com.meltara.quickpush.widge.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.widge.pickerview.AddressPickerView
import com.meltara.quickpush.widge.view.FormLineView
import kotlinx.android.synthetic.main.layout_pop_address.view.*
import me.jessyan.autosize.utils.LogUtils

class BottomAddressDialogView(private val mContext: Context?) : Dialog(mContext, R.style.CommonBottomDialogTheme), AddressPickerView.OnAddressPickerSureListener {
    private lateinit var cityText: FormLineView
    private var getAddress = false
    private var mOnAddressSureListener: OnAddressSureListener? = null
    private var isBackCancelable = true
    private val isEnable = true

    /**
     * The view is inflated on first access, so the setup calls can fill the picker before onCreate
     * attaches the same view. NONE does no locking, so only one thread should touch it.
     */
    private val view: View by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_address, null)
        view
    }
    private var mCityCode: String = ""
    private var mProvinceCode: String = ""
    private var mDistrictCode: String = ""

    private var mProvinceName: String? = ""
    private var mCityName: String? = ""
    private var mDistrictName: String? = ""
    private var isHtml: Boolean = false


    /**
     * Only this overload binds cityText. dismiss reads cityText when getAddress is true, and
     * onSureClick reads it when isHtml is false.
     */
    fun getStorePickView(text: FormLineView, mAddressBean: AddressBean, isGetAddress: Boolean) {
        view.apv_address.initData(mAddressBean)
        this.cityText = text
        this.getAddress = isGetAddress
    }


    fun getStorePickView(mAddressBean: AddressBean, isGetAddress: Boolean, isHtml: Boolean) {
        view.apv_address.initData(mAddressBean)
        this.getAddress = isGetAddress
        this.isHtml = isHtml
    }


    /**
     * The window spans the full width, wraps its content's height and sits at the bottom. Touching
     * outside the dialog or pressing back cancels it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        setCancelable(isBackCancelable)
        setCanceledOnTouchOutside(isEnable)

        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        view.apv_address.setOnAddressPickerSure(this)
    }


    fun getCityCode(): String {
        return mCityCode

    }

    fun setCityCode(cityCode: String) {
        mCityCode = cityCode
    }

    fun getProvinceCode(): String {
        return mProvinceCode
    }

    fun setProvinceCode(provinceCode: String) {
        mProvinceCode = provinceCode
    }

    fun getDistrictCode(): String {
        return if (mDistrictCode.isNotEmpty()) mDistrictCode
        else ""

    }

    fun setDistrictCode(districtCode: String) {
        mDistrictCode = districtCode
    }

    /**
     * onSureClick calls this after storing its codes, so with getAddress true those codes are
     * replaced by the picker's current ones. Each field is cleared first and refilled only when
     * the picker's code is non-empty, so no earlier value survives.
     */
    override fun dismiss() {
        super.dismiss()
        if (getAddress) {
            cityText.setEditText(view.apv_address.getAddress())
            mCityCode = ""
            mProvinceCode = ""
            mDistrictCode = ""

            if (view.apv_address.getCityCode().isNotEmpty())
                mCityCode = view.apv_address.getCityCode()

            if (view.apv_address.getProviceCode().isNotEmpty())
                mProvinceCode = view.apv_address.getProviceCode()

            if (view.apv_address.getDistrictCode().isNotEmpty())
                mDistrictCode = view.apv_address.getDistrictCode()

            LogUtils.e("===  mCityCode   $mCityCode   mProvinceCode   $mProvinceCode   mDistrictCode   $mDistrictCode")
        }
    }


    override fun onSureClick(province: String?, city: String?, county: String?, provinceCode: String, cityCode: String, districtCode: String) {
        if (!isHtml) {
            // With province "A" and city "B", county "" gives "A-B" and county "C" gives "A-B-C".
            // A null county takes the else branch, and the string template renders it as "null".
            if (county == "")
                cityText.setEditText("$province-$city")
            else
                cityText.setEditText("$province-$city-$county")

        }
        mProvinceName = province
        mCityName = city
        mDistrictName = county
        mCityCode = cityCode
        mProvinceCode = provinceCode
        mDistrictCode = districtCode


        LogUtils.e("==========onSureClick  ")
        // With no listener registered, the selection is only kept in the fields.
        mOnAddressSureListener?.setHtmlLocation(mProvinceName, mCityName, mDistrictName, mProvinceCode, mCityCode, mDistrictCode)

        dismiss()
    }


    fun setOnAddressPickerSure(listener: OnAddressSureListener) {
        this.mOnAddressSureListener = listener
    }

    /**
     * Receives the names, which may be null, and the codes, which are never null, from a confirmed
     * selection.
     */
    interface OnAddressSureListener {
        fun setHtmlLocation(province: String?, city: String?, county: String?, provinceCode: String, cityCode: String, areaCode: String)
    }


}
