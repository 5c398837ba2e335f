/*
 * Shares the status-code and UI-message shape of the other response classes under the same Jackson
 * rules. Nulls are omitted on write, keys follow the fixed order, and unknown keys are kept in a
 * side map.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("statusCode", "uiMessage", "data")
class PutUserAnswersResponse {

    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    /**
     * Typed as a plain String, unlike the object in IdealBiaResponse and the list in
     * GetUserAnswersResponse.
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
