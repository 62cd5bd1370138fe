package a.a.h

import a.a.d.a_2

/**
 * Wraps a Kotlin lambda so it can be passed where an a_2 is expected; a() runs it.
 */
internal class b_2(private val function: () -> Unit) : a_2 {

    override fun a() {
        function.invoke()
    }
}
