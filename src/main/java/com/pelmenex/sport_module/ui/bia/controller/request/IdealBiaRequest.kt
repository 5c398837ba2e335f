/*
 * Requests the ideal BIA values for the uid and delivers the parsed reply to rHandler once the
 * asynchronous call completes.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.idealBia.IdealBiaResponse

class IdealBiaRequest(context: Context, rHandler: ProcessResponseInterface<IdealBiaResponse>) : AbstractRequest<IdealBiaResponse>(context, rHandler) {

    fun idealBia() {
        // Sends the stored uid. A failed call reaches rHandler's processResponseError.
        vyvoInterface.idealBia(token, json, uid).enqueue(this)

    }
}
