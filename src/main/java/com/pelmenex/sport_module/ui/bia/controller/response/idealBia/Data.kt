/*
 * Holds a nested "data" object as nullable fields that Jackson binds, one field per listed JSON
 * key. Reading fills the keys that are present and leaves the rest null. Writing skips null fields
 * and emits the others in the fixed property order. Keys with no matching field go through the
 * any-setter into a private map, and the any-getter writes them back out, so they survive a
 * read-then-write round trip.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.idealBia

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("uid", "devtype", "sex", "age", "h", "w", "rs", "xs", "rp", "xp", "tbw", "icw", "ecw", "fm", "ffm", "bcm", "ecm", "icm", "bmi", "bcmi", "bmr", "fp", "nak", "iw")
class Data {

    @JsonProperty("uid")
    var uid: String? = null
    @JsonProperty("devtype")
    var devtype: String? = null
    @JsonProperty("sex")
    var sex: String? = null
    @JsonProperty("age")
    var age: Int? = null
    @JsonProperty("h")
    var h: Int? = null
    @JsonProperty("w")
    var w: Int? = null
    /**
     * The keys rs and xs bind to Int, while rp, xp and every key after them bind to Float.
     */
    @JsonProperty("rs")
    var rs: Int? = null
    @JsonProperty("xs")
    var xs: Int? = null
    @JsonProperty("rp")
    var rp: Float? = null
    @JsonProperty("xp")
    var xp: Float? = null
    @JsonProperty("tbw")
    var tbw: Float? = null
    @JsonProperty("icw")
    var icw: Float? = null
    @JsonProperty("ecw")
    var ecw: Float? = null
    @JsonProperty("fm")
    var fm: Float? = null
    @JsonProperty("ffm")
    var ffm: Float? = null
    @JsonProperty("bcm")
    var bcm: Float? = null
    @JsonProperty("ecm")
    var ecm: Float? = null
    @JsonProperty("icm")
    var icm: Float? = null
    @JsonProperty("bmi")
    var bmi: Float? = null
    @JsonProperty("bcmi")
    var bcmi: Float? = null
    @JsonProperty("bmr")
    var bmr: Float? = null
    @JsonProperty("fp")
    var fp: Float? = null
    @JsonProperty("nak")
    var nak: Float? = null
    @JsonProperty("iw")
    var iw: Float? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    /**
     * Returns the backing map itself, not a copy, so a map obtained earlier also shows entries
     * added later through setAdditionalProperty.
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
