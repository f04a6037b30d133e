/*
 * Sealed two-state signal that tells observers to show or dismiss loading.
 */
package com.ky.libBase.sealeds

sealed class LoadingState {
    object ShowLoading : LoadingState()
    object DismissLoading : LoadingState()
}
