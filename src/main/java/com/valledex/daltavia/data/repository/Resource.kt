package com.valledex.daltavia.data.repository

/** A loading state, a result or an error code, as the screens' view models post them. */
sealed class Resource<T>(@JvmField val data: T? = null, @JvmField val code: Int? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(code: Int? = null) : Resource<T>(null, code)
}
