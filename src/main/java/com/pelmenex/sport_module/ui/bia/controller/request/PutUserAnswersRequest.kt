package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.PutUserAnswersResponse

class PutUserAnswersRequest(context: Context, rHandler: ProcessResponseInterface<PutUserAnswersResponse>) : AbstractRequest<PutUserAnswersResponse>(context, rHandler) {

    fun putAnswer(qid: String, aid: String) {
        // qid and aid are sent as given. A non-2xx reply goes to processResponseError with its
        // error body's text.
        this.vyvoInterface.putUserAnswers(token,json,uid,qid,aid).enqueue(this)
    }

}
