/*
 * Carries a status code, a UI message and a list of Datum records, with the same Jackson binding
 * as the other response classes. Nulls are omitted on write, and keys follow the fixed order.
 * Unknown keys are kept in a side map.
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
class GetUserAnswersResponse{

    @JsonProperty("statusCode")
    var statusCode: Int? = null
    @JsonProperty("uiMessage")
    var uiMessage: String? = null
    /**
     * A missing data key or a JSON null leaves this null rather than an empty list, so both cases
     * need handling.
     */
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
