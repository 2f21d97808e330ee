/*
 * Retrofit service that reads the data summary, categories and transactions, and changes the
 * category of one transaction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.CategoriesResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ChangeTransactionsCategoryRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.DataSummaryResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TransactionsResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface FinancialDataApi {
    @GET("data_summary")
    @Api(apiId = ApiId.LINK10)
    suspend fun getAllAccountsPositionsAll(): DataSummaryResponseDto

    /**
     * Retrofit repeats the query key once per list element, so groups [1, 2] becomes
     * account_groups=1&account_groups=2, while the variant above sends no filter at all.
     */
    @GET("data_summary")
    @Api(apiId = ApiId.LINK10)
    suspend fun getAccountsPositions(@Query("account_groups") groups: List<Long>): DataSummaryResponseDto

    @GET("categories")
    @Api(apiId = ApiId.LINK03)
    suspend fun getCategories(): CategoriesResponseDto

    @GET("transactions")
    @Api(apiId = ApiId.LINK05)
    suspend fun getTransactions(@Query("page[cursor]") cursor: String?): TransactionsResponseDto

    /**
     * The id fills {id} in the path and is URL-encoded by Retrofit, and the Unit result means HTTP
     * errors arrive as exceptions.
     */
    @PATCH("transactions/{id}")
    @Api(apiId = ApiId.LINK06)
    suspend fun changeTransactionsCategory(
        @Body changeTransactionsCategoryRequestDto: ChangeTransactionsCategoryRequestDto,
        @Path("id") id: String
    )
}
