/*
 * Wraps a list of getBia data entries so it can be passed as Serializable.
 */
package com.pelmenex.sport_module.ui.bia.controller.modelclass

import com.pelmenex.sport_module.ui.bia.controller.response.getBia.Datum

import java.io.Serializable

data class GetBiaDataModel(
    var data: List<Datum>) : Serializable
