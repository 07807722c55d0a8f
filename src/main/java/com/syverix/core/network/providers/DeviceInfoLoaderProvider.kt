/*
 * Declares RxJava operations on DeviceInfo: an Observable that reads it, a Single that adds a
 * local record, and a Completable that uploads it.
 */
package com.syverix.core.network.providers

import com.syverix.core.network.DeviceInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DeviceInfoLoaderProvider {
    fun deviceInfo(): Observable<DeviceInfo>

    fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo>

    fun uploadDevice(deviceInfo: DeviceInfo): Completable
}
