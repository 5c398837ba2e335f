/*
 * Holds the envelope of an anthropometrics reply: a status code, a message for display and a list
 * of Datum records from this same package. Jackson fills the three named fields. Every other key
 * goes through the any-setter into the side map, and nulls are left out on output.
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
class AnthropometricsResponse {

    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    @JsonProperty("data")
    var data: List<Datum>? = null
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    /**
     * Returns the backing map itself, not a copy. Jackson flattens its entries into the top level
     * of the output object.
     */
    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

}
