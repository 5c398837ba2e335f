/*
 * Holds the envelope for a bia reply: a status code, a display message and a list of records.
 * Datum here resolves to the Parcelable class in this same package, not the anthropometrics one.
 * Other keys are kept in the side map and written back on output.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.getBia

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("statusCode", "uiMessage", "data")
class GetBiaResponse {

    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    @JsonProperty("data")
    var data: List<Datum>? = null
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
