/*
 * Lets the user choose a store address and map position, then returns both to the caller. On start
 * it either geocodes an address passed in by the caller or asks for location permission and takes
 * a device fix. Later edits to the text field are geocoded into map coordinates. Location
 * callbacks, geocode callbacks and text changes all share the latitude, longitude, adCode, isFirst
 * and moveToCenter fields, and these flags decide which of them may overwrite the text field or
 * start a new search. The toolbar button sends back the text and coordinates only when both
 * coordinates are non-zero.
 */
package com.meltara.quickpush.ui.store.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreAddressBinding
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.LocationHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_store_address.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoreAddressActivity : BaseActivity<ActivityStoreAddressBinding>()
        , TextWatcher
        , AMapLocationListener
        , GeocodeSearch.OnGeocodeSearchListener {


    override fun getLayoutId(): Int = R.layout.activity_store_address

    // Extras from the launching intent, read on first access. The four region and address parts
    // are joined with no separator to form each geocode query string.
    private val address by lazy { intent.getStringExtra("address") }
    private val provinceName by lazy { intent.getStringExtra("provinceName") }
    private val cityName by lazy { intent.getStringExtra("cityName") }
    private val districtName by lazy { intent.getStringExtra("districtName") }
    // Stored as floats, and 0f is taken to mean no position yet, so onClick refuses to return a
    // result while either one is still 0f.
    private var latitude = 0f
    private var longitude = 0f
    // Empty until a successful location fix, and passed as the second argument of every
    // GeocodeQuery, so queries issued earlier carry an empty value.
    private var adCode: String = ""
    private var district = ""
    private var fullAddress = ""
    // set when the user asks to re-center the map on the current location
    private var moveToCenter = false
    // The AMap MapView must get the activity's lifecycle calls forwarded to it, starting here with
    // the saved state, before its map is configured.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        map_view.onCreate(savedInstanceState)
        map_view.map.isMyLocationEnabled = true
        map_view.map.uiSettings.isZoomControlsEnabled = false
        map_view.map.uiSettings.isZoomGesturesEnabled = true
    }

    override fun loadData() {
    }

    override fun initView() {
        setToolbarTitle(R.string.store_address)
        setToolbarRight(R.string.common_btn_ok)
        setToolbarRightColor(R.color.colorAccent)
        tv_toolbar_right.setOnClickListener(this)
        // The text is set before the TextWatcher is attached at the end, so this prefill does not
        // trigger onTextChanged.
        if (address.isNotEmpty()) {
            input_address.setText(address)
            input_address.setSelection(address!!.length)
            GlobalScope.launch {
                GeocodeSearch(this@StoreAddressActivity).apply {
                    setOnGeocodeSearchListener(this@StoreAddressActivity)
                    // The query runs asynchronously, and its result reaches onGeocodeSearched,
                    // which places the marker and clears isFirst.
                    getFromLocationNameAsyn(GeocodeQuery(provinceName + cityName + districtName + address.toString(), adCode))
                }
            }
        } else {
            requestLocationPermission()
        }
        input_address.addTextChangedListener(this)
    }

    private fun showMyLocation() {
        val myLocationStyle = MyLocationStyle()
        // Replaces the default location dot with the app's marker bitmap, and the transparent
        // stroke and fill hide the accuracy circle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_marker)))
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        map_view.map.setMyLocationStyle(myLocationStyle)
        map_view.map.isMyLocationEnabled = true
    }

    private fun requestLocationPermission() {
        addDispose(RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        LocationHelper.startLocation(this, this)
                    } else {
                        toast(getString(R.string.get_location_permissions_fail))
                        // Clearing isFirst on refusal means later typing is geocoded instead of
                        // restarting location.
                        isFirst = false
                    }
                })
    }


    // One MarkerOptions instance is reused, and its position is reset before every addMarker.
    private val markerOption = MarkerOptions()

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        if (result != null) {
            // Only the first match is used, and an empty list leaves the map and the stored
            // coordinates unchanged.
            if (result.geocodeAddressList.size != 0) {
                isFirst = false
                val latitude = result.geocodeAddressList[0].latLonPoint.latitude.toFloat()
                val longitude = result.geocodeAddressList[0].latLonPoint.longitude.toFloat()
                this.latitude = latitude
                this.longitude = longitude
                // Clearing the map removes the previous marker, so at most one search marker is
                // shown.
                map_view.map.clear()
                markerOption.position(LatLng(latitude.toDouble(), longitude.toDouble()))
                map_view.map.addMarker(markerOption)
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(LatLng(latitude.toDouble(), longitude.toDouble()), 18f, 30f, 0f))
                map_view.map.moveCamera(cameraUpdate)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Stays true until the first location fix, a geocode hit or a permission refusal, and while it
    // is true a text change restarts location instead of geocoding.
    var isFirst = true
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            // A geocode is started only for non-empty text after the first fix and outside a
            // re-centre. During a re-centre, onLocationChanged writes the text while moveToCenter
            // is still true, so that write starts no search.
            if (it.isNotEmpty() && !isFirst && !moveToCenter) {
                val geocodeSearch = GeocodeSearch(this)
                geocodeSearch.setOnGeocodeSearchListener(this)
                val query = GeocodeQuery(provinceName + cityName + districtName + it.toString(), adCode)
                geocodeSearch.getFromLocationNameAsyn(query)
            } else if (isFirst) {
                LocationHelper.startLocation(this, this)
            }
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // An errorCode of 0 is a successful AMap fix, and any other code leaves every field
            // and the map untouched.
            if (amapLocation.errorCode == 0) {
                showMyLocation()
                latitude = amapLocation.latitude.toFloat()
                longitude = amapLocation.longitude.toFloat()
                adCode = amapLocation.adCode
                district = amapLocation.district
                fullAddress = amapLocation.address
                //获取定位信息
                if (isFirst) {
                    if (address.isEmpty()) {
                        // Keeps only the text after the district name. For example, "A Province B
                        // City C District 5 Road" split on "C District" gives " 5 Road". If the
                        // district is not found, the split yields one element and getOrElse falls
                        // back to the full address.
                        val split = fullAddress.split(district)
                        input_address.setText(split.getOrElse(1) { fullAddress })
                        input_address.setSelection(input_address.text.length)
                    }
                    // Cleared after the text is written, so the write above is still handled as a
                    // first-run change.
                    isFirst = false
                }
                if (moveToCenter) {
                    val split = fullAddress.split(district)
                    input_address.setText(split.getOrElse(1) { fullAddress })
                    input_address.setSelection(input_address.text.length)
                    // Reset only after setText, so the text change triggered by that write skips
                    // the geocode branch.
                    moveToCenter = false
                }
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(LatLng(latitude.toDouble(), longitude.toDouble()), 18f, 30f, 0f))
                map_view.map.moveCamera(cameraUpdate)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_toolbar_right -> {
                KeyboardUtils.removeListener(this)
                val intent = Intent()
                // The text is added before the coordinate check, but the intent is discarded if
                // the check fails.
                intent.putExtra("storeAddress", input_address.text.toString())
                if (longitude == 0f || latitude == 0f) {
                    toast("定位失败，请重新定位或手动输入")
                    return
                }
                // Sent as Float extras, so the caller has to read them as floats.
                intent.putExtra("longitude", longitude)
                intent.putExtra("latitude", latitude)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.iv_to_center -> {
                KeyboardUtils.removeListener(this)
                addDispose(RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe {
                            if (it) {
                                // Set only after permission is granted. The next successful fix
                                // then rewrites the text field from the device address and
                                // recentres the camera.
                                moveToCenter = true
                                LocationHelper.startLocation(this, this)
                            } else {
                                toast(getString(R.string.get_location_permissions_fail))
                            }
                        })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map is destroyed before the superclass, and location updates are stopped afterwards.
        map_view.onDestroy()
        super.onDestroy()
        LocationHelper.stopLocation()
    }
}
