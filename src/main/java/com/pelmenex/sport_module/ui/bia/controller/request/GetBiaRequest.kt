/*
 * Exposes getBia as an Observable instead of a callback; with a null handler, AbstractRequest's
 * callbacks deliver nothing here.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.response.getBia.GetBiaResponse

import io.reactivex.Observable

class GetBiaRequest(context: Context) : AbstractRequest<GetBiaResponse>(context, null) {

    fun getBia(): Observable<GetBiaResponse> {
        return vyvoInterface.bia(token, json, uid)
    }
}
