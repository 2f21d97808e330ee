/*
 * Retrofit service for sign-in, token exchange, two-factor codes, sign-up and the start of
 * password reset, with each suspend call mapping its JSON body and reply through the listed DTO
 * types. Every method is tagged with an ApiId, and the three token methods share one endpoint and
 * one ID, differing only in body type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.LoginRequestRefreshDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.PasswordLoginRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshTokenLoginRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.StartPassWordResetDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TwoFactorVerificationRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserSignUpRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * login, loginRefresh and refreshToken all POST to oauth/token, so the request DTO alone
     * decides what the server receives.
     */
    @POST("oauth/token")
    @Api(apiId = ApiId.USER02)
    suspend fun login(@Body loginRequestDto: PasswordLoginRequestDto): TokenResponseDto

    @POST("oauth/token")
    @Api(apiId = ApiId.USER02)
    suspend fun loginRefresh(@Body loginRequestDto: LoginRequestRefreshDto): TokenResponseDto

    @POST("oauth/token")
    @Api(apiId = ApiId.USER02)
    suspend fun refreshToken(@Body loginRequestDto: RefreshTokenLoginRequestDto): TokenResponseDto

    /**
     * It has no body and a Unit result, so an HTTP error status surfaces as an exception, unlike
     * UserApi.restartOtpCode on the same path.
     */
    @POST("2fa/send")
    @Api(apiId = ApiId.USER04)
    suspend fun sendOTP()

    @POST("2fa/verify")
    @Api(apiId = ApiId.USER05)
    suspend fun verifyOTP(@Body twoFactorVerificationRequestDto: TwoFactorVerificationRequestDto): TokenResponseDto

    @POST("users")
    @Api(apiId = ApiId.USER01)
    suspend fun signUpUser(@Body userSignUpRequestDto: UserSignUpRequestDto): UserResponseDto

    @POST("password_reset/start")
    @Api(apiId = ApiId.USER06)
    suspend fun startPassWordReset(@Body startPassWordResetDto: StartPassWordResetDto): TokenResponseDto

}
