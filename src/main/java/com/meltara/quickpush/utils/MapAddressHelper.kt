/*
 * Lets the user choose an installed map app and opens a route in it to coordinates given to the
 * constructor; it also requests location permission before starting LocationHelper. showDialog
 * rebuilds the list of installed apps on each call. If none is installed it shows a toast;
 * otherwise a bottom-sheet fragment lists the apps, and a click picks the app by comparing the
 * item label with the string resources. Permission subscriptions are collected in a
 * CompositeDisposable that onCleared empties.
 */
package com.meltara.quickpush.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentManager
import android.view.View
import com.amap.api.location.AMapLocationListener
import com.meltara.quickpush.R
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.BottomDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonBottomDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.net.URISyntaxException

/**
 * Both coordinates default to 0f, so a caller that omits them gets a destination at 0,0.
 */
class MapAddressHelper(private val mContext: Context, private val latitude: Float? = 0f, private val longitude: Float? = 0f) {
    private var rxPermissions: RxPermissions? = null
    private val disposes = CompositeDisposable()

    fun showDialog(address: String, fragmentManager: FragmentManager) {
        // The same list instance backs every dialog, so without this clear a second call would
        // list each app twice.
        mapLists.clear()
        if (InstalledAppChecker.isAmapInstalled()) {
            mapLists.add(mContext.getString(R.string.gd_map))
        }
        if (InstalledAppChecker.isBaiduMapInstalled()) {
            mapLists.add(mContext.getString(R.string.bd_map))
        }

        if (mapLists.size == 0) {
            ToastUtils.toast(mContext, mContext.getString(R.string.no_map))
        } else {
            showMapDialog(address, fragmentManager)
        }
    }

    /**
     * NONE mode does no locking, so the first access must come from a single thread.
     */
    private val mapLists: ArrayList<String> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<String>()
    }

    private fun showMapDialog(address: String, manager: FragmentManager) {
        val dialogFragment = CommonBottomDialogFragment.instantiate(mContext, CommonBottomDialogFragment::class.java.name) as CommonBottomDialogFragment
        //创建构建器
        dialogFragment.setBuilder(BottomDialogBuilder.create(mContext)
                .setItems(mapLists)//添加菜单Item
                .setListener(object : BottomDialogBuilder.OnBottomItemClickListener {
                    //设置Item点击事件
                    override fun onItemClick(view: View, position: Int, data: String) {
                        // Matching by label rather than by position stays correct when only one
                        // app is installed; for example, Baidu alone sits at position 0.
                        if (data == mContext.getString(R.string.gd_map)) {
                            openGaodeMap(address)
                            dialogFragment.dismiss()
                        } else if (data == mContext.getString(R.string.bd_map)) {
                            openBaiduMap(address)
                            dialogFragment.dismiss()
                        }
                    }

                }))
        val transaction = manager.beginTransaction()
        transaction.add(dialogFragment, "CommonBottomDialogFragment")
        // commitAllowingStateLoss lets the fragment be added even after the host has saved its
        // state, but the transaction is lost if that state is later restored.
        transaction.commitAllowingStateLoss()
    }


    //高德导航
    private fun openGaodeMap(address: String) {

        // Builds an Amap route-plan URI; with latitude 30.5 and longitude 114.3 it yields
        // ...&dlat=30.5&dlon=114.3&dname=<encoded address>&dev=0&t=0.
        val stringBuffer =  StringBuffer("amapuri://route/plan/?sid=BGVIS1")
        stringBuffer.append("&dlat=").append(latitude)
        stringBuffer.append("&dlon=").append(longitude)
        stringBuffer.append("&dname=").append(Uri.encode(address))
        stringBuffer.append("&dev=").append(0)
        stringBuffer.append("&t=").append(0)
        val intent =Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()))

        // Setting the package makes only the Amap app receive the intent.
        intent.`package` = "com.autonavi.minimap"
        mContext.startActivity(intent)
    }

    private fun openBaiduMap(address: String) {
        val intent = Intent()
        try {
            // The address is URI-encoded so that characters such as | or & cannot break the name
            // part or the query; coord_type declares the coordinates as GCJ-02.
            intent.data = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude +
                    "|name:" + Uri.encode(address) + "&coord_type=gcj02")
            mContext.startActivity(intent)
        } catch (t: URISyntaxException) {
            t.printStackTrace()
        }
    }

    /**
     * 请求权限
     */
    fun requestPermissions(context: Context, listener: AMapLocationListener, permissions: RxPermissions) {
        rxPermissions = permissions
        if (rxPermissions != null) {

            // request emits a single Boolean that is true only if both location permissions are
            // granted, and only then does LocationHelper start with the given listener.
            rxPermissions!!
                    .request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(Consumer<Boolean> { b ->
                        if (b!!) {
                            //定位
                            LocationHelper.startLocation(context, listener)
                        } else {
                            ToastUtils.toast(context, context.getString(R.string.get_location_permissions_fail))
                        }
                    }).addDispose()
        }

    }

    /**
     * Call when the owner goes away. It also clears disposes and stops location.
     */
    fun onCleared() {
        // clear disposes the current subscriptions but leaves the container usable, so
        // requestPermissions still works after this call.
        disposes.clear()
        LocationHelper.destroyLocation()
    }

    /**
     * As a member extension it can be called only inside this class, and it adds to this
     * instance's disposes.
     */
    fun Disposable.addDispose() {
        disposes.add(this)
    }


}
