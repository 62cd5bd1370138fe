/*
 * Sealed, covariant base type for results; it declares no members itself.
 */
package com.meltara.quickpush.util

sealed class Result2<out T>
