/*
 * Holds one reference-value record from a JSON response mapped by Jackson; known keys go to typed
 * properties and any other keys are kept in a map, so they are not dropped on read and are written
 * back on serialization.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.refValuesResponse

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Null properties are left out when the object is written, and the listed keys are written in the
 * given order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("id", "param", "sex", "emin", "emax", "vmin", "vmax", "unit", "info_value", "tips_low", "tips_normal", "tips_high", "supplements_low", "supplements_high", "language")
class RefDatum {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("param")
    var param: String? = null
    @JsonProperty("sex")
    var sex: String? = null
    /**
     * Unlike vmin and vmax, which are kept as strings, these bounds are parsed as integers.
     */
    @JsonProperty("emin")
    var emin: Int? = null
    @JsonProperty("emax")
    var emax: Int? = null
    @JsonProperty("vmin")
    var vmin: String? = null
    @JsonProperty("vmax")
    var vmax: String? = null
    @JsonProperty("unit")
    var unit: String? = null
    @JsonProperty("info_value")
    var infoValue: String? = null
    @JsonProperty("tips_low")
    var tipsLow: String? = null
    @JsonProperty("tips_normal")
    var tipsNormal: String? = null
    @JsonProperty("tips_high")
    var tipsHigh: String? = null
    @JsonProperty("supplements_low")
    var supplementsLow: String? = null
    @JsonProperty("supplements_high")
    var supplementsHigh: String? = null
    /**
     * Typed as Any so a value of any JSON shape is accepted.
     */
    @JsonProperty("language")
    var language: Any? = null
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

}
