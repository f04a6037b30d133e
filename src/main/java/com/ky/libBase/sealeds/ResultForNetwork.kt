package com.ky.libBase.sealeds

/**
 * Covariance lets the Nothing-typed states stand for any ResultForNetwork<T>.
 */
sealed class ResultForNetwork<out T> {
    data class OnSuccess<T>(val data: T) : ResultForNetwork<T>()
    data class OnFail(val msg: String) : ResultForNetwork<Nothing>()
    object OnStart : ResultForNetwork<Nothing>()
    object OnFinish : ResultForNetwork<Nothing>()
}
