/*
 * Uploads twelve body measurements as strings together with the token and uid, and reports the
 * server's reply to rHandler.
 */
package com.pelmenex.sport_module.ui.bia.controller.request

import android.content.Context

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.PutAnthropometricsResponse

class PutAnthropometricsRequest(context: Context, rHandler: ProcessResponseInterface<PutAnthropometricsResponse>) : AbstractRequest<PutAnthropometricsResponse>(context, rHandler) {


    fun putAnthropometrics(waist: String, hip: String, chest: String, neck: String, arm_r: String, arm_l: String, wrist_r: String, wrist_l: String, thigh_r: String, thigh_l: String, calf_r: String, calf_l: String) {

        // The order must match VyvoInterface's fields. All are String, so a swapped pair still
        // compiles but posts values under the wrong names; hip fills hips.
        vyvoInterface.putAnthropometrics(token , json, uid, waist, hip, chest, neck, arm_r, arm_l, wrist_r, wrist_l, thigh_r, thigh_l, calf_r, calf_l).enqueue(this)

    }
}
