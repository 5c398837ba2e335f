/*
 * Fetches anthropometric measurements for the uid. The parsed reply goes to
 * rHandler.processResponse, and error bodies or failures go to processResponseError.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.AnthropometricsResponse

class  AnthropometricsRequest(context: Context, rHandler: ProcessResponseInterface<AnthropometricsResponse>)  : AbstractRequest<AnthropometricsResponse>(context, rHandler) {

    fun anthropometrics() {
        // enqueue returns at once, and the reply arrives later through the callback.
        vyvoInterface.anthropometrics(token, json, uid).enqueue(this)
    }
}
