/*
 * Declares an empty service class with no fields or methods.
 */
package com.pelmenex.sport_module.service;

public class VyvoNetworkPerstener {
}
