/*
 * Extension functions for BottomNavigationView. One turns off shifting mode by setting a private
 * field through reflection and then refreshing each item. The other switches ViewPager pages by
 * menu position, in one direction only, so swiping pages does not update the menu.
 */
package com.meltara.quickpush.util

import android.annotation.SuppressLint
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.MenuItem

@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableShiftMode() {
    // Assumes the first child is the menu view; if it is not, the cast throws ClassCastException,
    // which is outside the try and not caught.
    val menuView = getChildAt(0) as BottomNavigationMenuView

    try {
        // If the field is missing, the exception also skips the item loop, so the items keep their
        // shifting state.
        val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode");
        shiftingMode.isAccessible = true
        shiftingMode.setBoolean(menuView, false)
        shiftingMode.isAccessible = false

        // Each child is cast to BottomNavigationItemView and has shifting turned off on its own as
        // well.
        for (iteam in 0 until menuView.childCount) {
            val item = menuView.getChildAt(iteam) as BottomNavigationItemView
            item.setShifting(false)
            //set once again checked value ,so view will be updated.
            item.setChecked(item.itemData.isChecked)

        }

    } catch (e: NoSuchFieldException) {
        Log.e("BNVHelper", "Unable to get shift mode field", e)
    } catch (e: IllegalAccessException) {
        Log.e("BNVHelper", "Unable to change value of shift mode", e)
    }
}


fun BottomNavigationView.setupWithViewPager(viewPager: ViewPager) {

    setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val menu = menu
            for (i in 0 until menu.size()) {
                if (item == menu.getItem(i)) {
                    // Menu index i is the page index, so tapping the third item opens page 2;
                    // false switches without the scroll animation.
                    viewPager.setCurrentItem(i, false)
                    return true
                }
            }
            // Returning false tells the view not to show the tapped item as selected.
            return false
        }

    })

}
