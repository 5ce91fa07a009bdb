/*
 * Holds a username and password as plain strings, compared by value.
 */
package com.valledex.daltavia.data.model

data class Account (val username: String, val password: String)
