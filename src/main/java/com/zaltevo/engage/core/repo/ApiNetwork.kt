package com.zaltevo.engage.core.repo

import android.content.Context

interface ApiNetwork {
    
    /**
     * This call blocks. ApiDataSource turns a SocketTimeoutException into
     * ApiError.FetchTimeoutException.
     */
    fun fetchWithJwt(getUrl: String, clientToken: String, requestCode: Int): String?
    
    fun reportCompletion(context: Context, doneUrl: String, bearerToken: String, code: String)
    
}
