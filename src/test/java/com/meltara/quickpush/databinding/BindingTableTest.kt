/*
 * Checks every layout the binding compiler turned into a data-binding layout. Layouts are found by
 * reflecting over R.layout and recognised by the root tag that compiler writes. Each one must
 * inflate through DataBindingUtil into a binding. The binding must be an instance of the class its
 * layout name implies, when such a class exists. No public final field of the binding, or of its
 * superclasses up to ViewDataBinding, may be null. The number of layouts bound is pinned, so a
 * layout that drops out of, or joins, the table fails the test.
 */
package com.meltara.quickpush.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meltara.quickpush.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Every layout of the app's data-binding table inflates through DataBindingUtil into its binding
 * class, with every view the binding declares found in the layout.
 */
@RunWith(RobolectricTestRunner::class)
class BindingTableTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val layoutId = field.getInt(null)
            // library layouts that are <merge> roots don't inflate alone; none of them is a binding layout
            val tag = runCatching { inflater.inflate(layoutId, FrameLayout(context), false).tag }.getOrNull() as? String
            // A binding layout's root carries the tag layout/<name>_0; any other tag, or an
            // inflation that throws, skips the layout.
            if (tag != "layout/${field.name}_0") continue
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)
            assertNotNull("${field.name} has a binding", binding)
            // A name such as view_default_load_more becomes ViewDefaultLoadMoreBinding; when no
            // class of that name exists, the layout is only checked for null view fields.
            val standardName = field.name.split('_').joinToString("") { it.capitalize() } + "Binding"
            val standard = runCatching { Class.forName("com.meltara.quickpush.databinding.$standardName") }.getOrNull()
            if (standard != null) {
                assertTrue("${field.name} binds as $standardName", standard.isInstance(binding))
            }
            var type: Class<*> = binding!!.javaClass
            while (type != ViewDataBinding::class.java) {
                for (view in type.declaredFields.filter { Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) }) {
                    assertNotNull("${field.name}: ${type.simpleName}.${view.name}", view.get(binding))
                }
                type = type.superclass
            }
            bound++
        }
        // Pinning the count means a layout that stops being recognised as a binding layout, or a
        // new one, changes this number and fails here.
        assertEquals(183, bound)
    }
}
