/*
 * Adapts a Kotlin lambda to RxJava's Consumer, forwarding each accepted value.
 */
package a.a.h

import io.reactivex.functions.Consumer

internal class c(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
