package a.a.h

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin lambda to RxJava's Action so it can be passed where an Action is expected; run() runs it.
 */
internal class b_2(private val function: () -> Unit) : Action {

    override fun run() {
        function.invoke()
    }
}
