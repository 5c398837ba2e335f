/*
 * Fetches the user's stored question answers. A successful non-null body reaches
 * rHandler.processResponse, while failures and non-2xx replies reach processResponseError.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.GetUserAnswersResponse

class GetUserAnswersRequest(context: Context, rHandler: ProcessResponseInterface<GetUserAnswersResponse>) : AbstractRequest<GetUserAnswersResponse>(context, rHandler) {

    fun answers() {
        // A 2xx reply with no body reaches neither handler method.
        vyvoInterface.answers(token,json, uid).enqueue(this)
    }
}
