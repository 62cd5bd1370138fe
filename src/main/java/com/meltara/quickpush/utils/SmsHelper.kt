/*
 * Runs a resend countdown on a TextView: an interval Flowable emits 0 to 58, maps each value to 59
 * down to 1, and delivers it on the main thread to a subscriber that updates the view. startTimer
 * disables the view and shows the count in its hint over the off background, then restores the
 * text and the on background when the count completes; an attach-state listener cancels the
 * subscription if the view leaves its window. startSimpleTimer writes the count into the text
 * after the hint and has no detach handling.
 */
package com.meltara.quickpush.utils

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object SmsHelper {

    fun startTimer(timerTv: TextView) {
        val context = timerTv.context
        // Set only in onSubscribe; both the listener and the subscriber cancel through it.
        var disposable: Subscription? = null
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Removed first so the listener acts once; cancelling stops later ticks from
                // updating a view that has left its window.
                v.removeOnAttachStateChangeListener(this)
                disposable?.cancel()
            }
        }
        timerTv.addOnAttachStateChangeListener(detachListener)

        // An initial delay of 0 sends the first tick at once, so "59s" shows immediately and
        // completion comes about 58 seconds later.
        Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop() //背压处理
                .take(59)
                .map { second ->
                    (59 - second)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {

                    override fun onSubscribe(s: Subscription?) {
                        timerTv.isEnabled = false
                        // The text is emptied so that the hint set in onNext is what the TextView
                        // displays.
                        timerTv.text = ""
                        timerTv.background =
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_btn_sms_off
                                )
                        disposable = s
                        // With an unbounded request, onBackpressureDrop has no reason to drop
                        // ticks.
                        s?.request(java.lang.Long.MAX_VALUE)
                    }

                    override fun onNext(aLong: Long?) {
                        timerTv.hint = "${aLong}s后重发"
                    }

                    override fun onComplete() {
                        timerTv.isEnabled = true
                        timerTv.text = context.getString(R.string.sms_get)
                        timerTv.background =
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_btn_sms_on
                                )
                        // The listener is removed so that a later window detach does not act on
                        // this finished timer.
                        timerTv.removeOnAttachStateChangeListener(detachListener)
                        disposable?.cancel()
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                        timerTv.removeOnAttachStateChangeListener(detachListener)
                        disposable?.cancel()
                    }

                })

    }


    fun startSimpleTimer(timerTv: TextView) {
        var disposable: Subscription? = null
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop() //背压处理
                .take(59)
                .map { second ->
                    (59 - second)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {

                    override fun onSubscribe(s: Subscription?) {
                        timerTv.isEnabled = false
                        disposable = s
                        s?.request(java.lang.Long.MAX_VALUE)
                    }

                    override fun onNext(aLong: Long?) {
                        // Built from the hint, so a hint "X" shows "X(59)" down to "X(1)"; the
                        // hint must be set beforehand.
                        timerTv.text = "${timerTv.hint}($aLong)"
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                        disposable?.cancel()
                    }

                    override fun onComplete() {
                        timerTv.isEnabled = true
                        // Empty text lets the hint show again.
                        timerTv.text = ""
                        disposable?.cancel()
                    }
                })
    }
}
