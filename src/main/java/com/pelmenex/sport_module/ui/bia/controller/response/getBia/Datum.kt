/*
 * Models one record of a bia reply so that Jackson can bind it from JSON and Android components
 * can pass it as a Parcelable. Jackson uses the no-argument constructor and the annotated
 * properties. The parcel constructor and writeToParcel copy the same 26 fields in one fixed order,
 * and CREATOR ties them together for the platform. The side map of unknown keys takes part only in
 * JSON.
 */
package com.pelmenex.sport_module.ui.bia.controller.response.getBia

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("id", "reg_date", "uid", "sex", "age", "h", "w", "devtype", "rs", "xs", "rp", "xp", "tbw", "icw", "ecw", "fm", "ffm", "bcm", "icm", "ecm", "bcmi", "bmi", "bmr", "fp", "nak", "iw")
class Datum() : Parcelable {

    /**
     * id is Int here, while the anthropometrics Datum uses Long for its id.
     */
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("reg_date")
    var regDate: String? = null
    @JsonProperty("uid")
    var uid: Long? = null
    @JsonProperty("sex")
    var sex: String? = null
    /**
     * Besides id and uid, age and h are the only numeric fields; everything from w onward is text.
     */
    @JsonProperty("age")
    var age: Int? = null
    @JsonProperty("h")
    var h: Int? = null
    @JsonProperty("w")
    var w: String? = null
    @JsonProperty("devtype")
    var devtype: String? = null
    @JsonProperty("rs")
    var rs: String? = null
    @JsonProperty("xs")
    var xs: String? = null
    @JsonProperty("rp")
    var rp: String? = null
    @JsonProperty("xp")
    var xp: String? = null
    @JsonProperty("tbw")
    var tbw: String? = null
    @JsonProperty("icw")
    var icw: String? = null
    @JsonProperty("ecw")
    var ecw: String? = null
    @JsonProperty("fm")
    var fm: String? = null
    @JsonProperty("ffm")
    var ffm: String? = null
    @JsonProperty("bcm")
    var bcm: String? = null
    @JsonProperty("icm")
    var icm: String? = null
    @JsonProperty("ecm")
    var ecm: String? = null
    @JsonProperty("bcmi")
    var bcmi: String? = null
    @JsonProperty("bmi")
    var bmi: String? = null
    @JsonProperty("bmr")
    var bmr: String? = null
    @JsonProperty("fp")
    var fp: String? = null
    @JsonProperty("nak")
    var nak: String? = null
    @JsonProperty("iw")
    var iw: String? = null
    /**
     * Not written to the parcel, so keys gathered here are lost after a round trip through
     * writeToParcel and the parcel constructor.
     */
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

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in only one of the two shifts every later read onto the wrong value. Calling this()
     * first gives the instance its empty side map.
     */
    constructor(parcel: Parcel) : this() {
        // The as? cast turns a null, or a value of another type, into null instead of throwing.
        // For example, a null id written by writeValue reads back as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        regDate = parcel.readString()
        uid = parcel.readValue(Long::class.java.classLoader) as? Long
        sex = parcel.readString()
        age = parcel.readValue(Int::class.java.classLoader) as? Int
        h = parcel.readValue(Int::class.java.classLoader) as? Int
        w = parcel.readString()
        devtype = parcel.readString()
        rs = parcel.readString()
        xs = parcel.readString()
        rp = parcel.readString()
        xp = parcel.readString()
        tbw = parcel.readString()
        icw = parcel.readString()
        ecw = parcel.readString()
        fm = parcel.readString()
        ffm = parcel.readString()
        bcm = parcel.readString()
        icm = parcel.readString()
        ecm = parcel.readString()
        bcmi = parcel.readString()
        bmi = parcel.readString()
        bmr = parcel.readString()
        fp = parcel.readString()
        nak = parcel.readString()
        iw = parcel.readString()
    }

    /**
     * Nullable Int and Long fields go through writeValue, which records a type tag and so can
     * carry null. String fields use writeString, which also preserves null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(regDate)
        parcel.writeValue(uid)
        parcel.writeString(sex)
        parcel.writeValue(age)
        parcel.writeValue(h)
        parcel.writeString(w)
        parcel.writeString(devtype)
        parcel.writeString(rs)
        parcel.writeString(xs)
        parcel.writeString(rp)
        parcel.writeString(xp)
        parcel.writeString(tbw)
        parcel.writeString(icw)
        parcel.writeString(ecw)
        parcel.writeString(fm)
        parcel.writeString(ffm)
        parcel.writeString(bcm)
        parcel.writeString(icm)
        parcel.writeString(ecm)
        parcel.writeString(bcmi)
        parcel.writeString(bmi)
        parcel.writeString(bmr)
        parcel.writeString(fp)
        parcel.writeString(nak)
        parcel.writeString(iw)
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator under the field name CREATOR, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Datum> {
        override fun createFromParcel(parcel: Parcel): Datum {
            return Datum(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Datum?> {
            return arrayOfNulls(size)
        }
    }

}
