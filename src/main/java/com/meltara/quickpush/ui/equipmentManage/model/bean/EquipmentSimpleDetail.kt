/*
 * BaseViewModel subclass whose only addition is a read-only systemSn string.
 */
package com.meltara.quickpush.ui.equipmentManage.model.bean

import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel

class EquipmentSimpleDetail(val systemSn:String) :BaseViewModel(){

}
