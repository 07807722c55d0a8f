/*
 * Retrofit contract for device keys: one POST obtains a DeviceInfo record, and another posts a
 * DeviceInfo back under its key path.
 */
package tj.somon.somontj.retrofit.devicekey

import com.syverix.core.network.DeviceInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceApiService {
    @POST("items/device_api_key/")
    fun loadDeviceInfo(): Observable<DeviceInfo>

    @POST("items/device_api_key/{device_key}/")
    fun updateDeviceInfo(@Path("device_key") id: String, @Body device: DeviceInfo): Observable<DeviceInfo>
}
