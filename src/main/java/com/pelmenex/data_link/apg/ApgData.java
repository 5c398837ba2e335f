/*
 * Plain Serializable holder for one APG reading passed between the APG screens; every field is a
 * String with a getter and setter, and nothing converts or checks the text.
 */
package com.pelmenex.data_link.apg;

import java.io.Serializable;

/**
 * One APG measurement as shown on the APG screens; values are kept as text.
 */
public class ApgData implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or renaming fields changes the computed
     * one, and serialized copies made before the change stop reading back.
     */
    private String measureDate;
    private String measureTime;
    private String ec;
    private String ae;
    private String rbv;
    private String value;

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getAe() {
        return ae;
    }

    public void setAe(String ae) {
        this.ae = ae;
    }

    public String getRbv() {
        return rbv;
    }

    public void setRbv(String rbv) {
        this.rbv = rbv;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
