package com.rz.lib_user.entity

/**
 * Envelope of every user-server answer; code 10000 means success, otherwise msg says why.
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T?)
