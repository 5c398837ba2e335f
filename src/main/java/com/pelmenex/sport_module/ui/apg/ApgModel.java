/*
 * Empty model implementing the contract's Model role, with no state or behavior.
 */
package com.pelmenex.sport_module.ui.apg;

public class ApgModel implements ApgContract.Model {

}
