/*
 * Requests reference values for the current user's sex and passes the parsed reply to the given
 * handler through AbstractRequest's callback.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.data_link.user_pre.ModuleRouteUserInfoService
import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.refValuesResponse.RefValuesResponse

class RefValueRequest(context: Context, rHandler: ProcessResponseInterface<RefValuesResponse>) : AbstractRequest<RefValuesResponse>(context, rHandler) {
    fun refValues() {
        val sex:String
        // Sex is read from the stored user info on every call: isMale true sends "M", otherwise
        // "F".
        sex = if(ModuleRouteUserInfoService.getInstance().getUserInfo(this.context).isMale) "M" else "F"
        this.vyvoInterface.refValues(token,json,uid,sex).enqueue(this)
    }

}
