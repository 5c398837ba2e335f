/*
 * Defines an empty, non-data class, so two instances are equal only when they are the same object.
 */
package com.pelmenex.data_link.eventbus

class FcmSubscriptionRemindEvent
