/*
 * Holds the envelope for the reply to a put of anthropometrics. It carries the same status code
 * and message as AnthropometricsResponse, but its data is a single String. Keys not named here are
 * kept in the side map.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("statusCode", "uiMessage", "data")
class PutAnthropometricsResponse {

    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    /**
     * Unlike the list in AnthropometricsResponse, data here is one String, so code reading it gets
     * no Datum records.
     */
    @JsonProperty("data")
    var data: String? = null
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
