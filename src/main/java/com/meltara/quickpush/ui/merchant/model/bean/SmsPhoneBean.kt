package com.meltara.quickpush.ui.merchant.model.bean

import android.arch.lifecycle.MutableLiveData
import android.databinding.BaseObservable

/**
 * Observable model of the SMS-code screen: the phone the code goes to, and the code typed (two-way bound LiveData).
 */
class SmsPhoneBean(phone: String) : BaseObservable() {

    var phone: String = phone
        set(value) {
            field = value
            // the binding listens to the whole bean (BR._all = 0)
            notifyPropertyChanged(0)
        }

    val smsCode = MutableLiveData<String>()
}
