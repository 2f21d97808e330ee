/*
 * Wraps Retrofit Call results so that failures reach callbacks as NetworkErrorMapper output,
 * tagged with the ApiId from the method's Api annotation. Non-Call return types get the next
 * adapter unchanged. The wrapping Call forwards every member except enqueue. There, failed
 * responses and transport errors are both mapped before onFailure, while execute passes through
 * unmapped.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

import java.lang.reflect.Type
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class ApiErrorAdapter @Inject constructor(
    private val networkErrorMapper: NetworkErrorMapper,
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *> {
        // This is asked first so that this factory is skipped and the next matching adapter does
        // the actual conversion.
        val nextCallAdapter = retrofit.nextCallAdapter(this, returnType, annotations)

        // The annotation is required for every method this factory sees, not only Call-returning
        // ones, so a method without Api fails at adapter lookup.
        val annotation = annotations.find { it is Api } as Api?
            ?: throw ApiAnnotationNotFoundException(returnType, annotations.toList())

        return if (getRawType(returnType) == Call::class.java) {
            val callAdapter = nextCallAdapter as CallAdapter<Any, Call<Any>>
            getCallAdapter(callAdapter, annotation.apiId)
        } else nextCallAdapter
    }

    private fun getCallAdapter(
        delegate: CallAdapter<Any, Call<Any>>,
        apiId: ApiId
    ) = object : CallAdapter<Any, Call<Any>> by delegate {
        override fun adapt(call: Call<Any>): Call<Any> {
            return object : Call<Any> by call {
                override fun enqueue(callback: Callback<Any>) {
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            // Only 2xx responses pass through; a 404, for example, becomes an
                            // HttpException and then a mapped error.
                            if (response.isSuccessful) {
                                callback.onResponse(call, response)
                            } else {
                                val error = networkErrorMapper(
                                    HttpException(response), apiId
                                )

                                callback.onFailure(call, error)
                            }
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            val error = networkErrorMapper(t, apiId)

                            callback.onFailure(call, error)
                        }
                    })
                }
            }
        }
    }
}
