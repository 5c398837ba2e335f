/*
 * Returns the auth call as an Observable for the caller to subscribe to; with a null handler,
 * AbstractRequest's callbacks report nothing.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.response.TokenResponse

import io.reactivex.Observable

class TokenRequest(context: Context) :  AbstractRequest<TokenResponse>(context, null) {
    fun Login(username: String, password: String): Observable<TokenResponse> {
        return vyvoInterface.token("demo_user", "PASSWORD_PLACEHOLDER")
    }
}
