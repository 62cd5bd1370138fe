package com.meltara.quickpush.util

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a call on the io scheduler and delivers its result on the main thread.
 */
object RxHelper {
    fun <T> wrap(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    /** wrap under the names other view models call it by. */
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = wrap(observable)

    fun <T> schedule(observable: Observable<T>): Observable<T> = wrap(observable)

    fun <T> handleApiCall(observable: Observable<T>): Observable<T> = wrap(observable)
}

fun <T> Observable<T>.applySchedulers(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** applySchedulers under the name some view models use. */
fun <T> Observable<T>.ioMain(): Observable<T> = applySchedulers()

/** applySchedulers under the name some view models use. */
fun <T> Observable<T>.ioToMain(): Observable<T> = applySchedulers()

/** applySchedulers for calls whose BaseResult the subscribed ResultObserver unpacks. */
fun <T> Observable<T>.applySchedulerHandleResult(): Observable<T> = applySchedulers()

fun Completable.applySchedulers(): Completable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
