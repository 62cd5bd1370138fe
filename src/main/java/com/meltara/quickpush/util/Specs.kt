package com.meltara.quickpush.util

/** The outcome that carries a value. */
class GenericSpec<out T>(val value: T) : Result2<T>()

/** The outcome that carries none. */
object DefaultSpec : Result2<Nothing>()
