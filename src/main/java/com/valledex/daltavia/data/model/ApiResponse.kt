/*
 * Pairs a server message with a token string, compared by value.
 */
package com.valledex.daltavia.data.model

data class ApiResponse (val message: String, val token: String)
