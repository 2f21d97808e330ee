/*
 * Registers the device for push notifications and reads or changes notification settings, where
 * GET and PATCH share one path but carry distinct ApiIds.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.NotificationSettingsDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RegisterDeviceRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface NotificationsApi {
    /**
     * It returns Response<Unit>, so an HTTP error status does not throw, and the caller must check
     * isSuccessful itself.
     */
    @POST("notifications/register_device")
    @Api(apiId = ApiId.PUSH01)
    suspend fun registerDevice(@Body registerDeviceRequestDto: RegisterDeviceRequestDto):Response<Unit>

    @GET("notifications/settings")
    @Api(apiId = ApiId.PUSH02_GET)
    suspend fun getSettings(): NotificationResponseDto

    /**
     * It returns a NotificationResponseDto, the same type that getSettings yields, so one model
     * covers both reads and updates.
     */
    @PATCH("notifications/settings")
    @Api(apiId = ApiId.PUSH02_PATCH)
    suspend fun patchNotification(@Body notificationSettingsDto: NotificationSettingsDto): NotificationResponseDto
}
