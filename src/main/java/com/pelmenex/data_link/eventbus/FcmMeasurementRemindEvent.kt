/*
 * Defines an empty class whose instances carry no data, so only their type tells them apart.
 */
package com.pelmenex.data_link.eventbus

class FcmMeasurementRemindEvent
