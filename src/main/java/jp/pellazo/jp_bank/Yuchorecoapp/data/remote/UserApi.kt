/*
 * Retrofit service for account management: sign-up, OTP verification and resend, password reset
 * and change, email change, and fetching or deleting the current user. Several calls repeat
 * AuthApi endpoints and ApiIds, so a path change must be made in both interfaces.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.PassWordChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.StartEmailChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdateOtpCodeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdateOtpCodeEmailChangeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UpdatePassWordResetDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserSignUpRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    /**
     * This uses the same POST users endpoint and USER01 ID as AuthApi.signUpUser.
     */
    @POST("users")
    @Api(apiId = ApiId.USER01)
    suspend fun saveUser(@Body userSignUpRequestDto: UserSignUpRequestDto): UserResponseDto

    /**
     * This uses the same 2fa/verify endpoint as AuthApi.verifyOTP, but with an UpdateOtpCodeDto
     * body.
     */
    @POST("2fa/verify")
    @Api(apiId = ApiId.USER05)
    suspend fun updateOtpCode(@Body updateOtpCodeDto: UpdateOtpCodeDto): TokenResponseDto

    @POST("users/email_change/verify")
    @Api(apiId = ApiId.USER13)
    suspend fun updateOtpCodeEmailChange(@Body updateOtpCodeEmailChangeDto: UpdateOtpCodeEmailChangeDto): UserResponseDto

    /**
     * Methods returning Response<Unit> do not throw on HTTP error statuses, so callers must test
     * isSuccessful or the status code, while the methods returning DTOs throw.
     */
    @POST("2fa/send")
    @Api(apiId = ApiId.USER04)
    suspend fun restartOtpCode():Response<Unit>

    @POST("password_reset/update")
    @Api(apiId = ApiId.USER07)
    suspend fun updatePassWordReset(@Body updatePassWordResetDto: UpdatePassWordResetDto): Response<Unit>

    @GET("users/me")
    @Api(apiId = ApiId.USER08)
    suspend fun getUser(): UserResponseDto

    /**
     * It returns Response<Unit>, so a refused deletion comes back as an unsuccessful response
     * rather than as an exception.
     */
    @DELETE("users/me")
    @Api(apiId = ApiId.USER09)
    suspend fun deleteUser():Response<Unit>

    @POST("users/password_change")
    @Api(apiId = ApiId.USER10)
    suspend fun passWordChange(@Body passWordChangeDto: PassWordChangeDto): Response<Unit>

    @POST("users/email_change/send")
    @Api(apiId = ApiId.USER12)
    suspend fun startEmailChange(@Body startEmailChangeDto: StartEmailChangeDto):Response<Unit>

}
