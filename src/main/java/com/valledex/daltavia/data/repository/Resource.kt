package com.valledex.daltavia.data.repository

/**
 * The state of a load that a view model publishes: Loading, Success with its data, or Error with an optional
 * code. Java callers read `data` and `code` as fields.
 */
sealed class Resource<T>(@JvmField val data: T? = null, @JvmField val code: Int? = null) {
    class Loading<T>(step: Int = 0) : Resource<T>()
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(code: Int? = null) : Resource<T>(null, code)
}
