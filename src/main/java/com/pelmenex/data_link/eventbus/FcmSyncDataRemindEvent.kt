/*
 * Defines a class with no fields, so a receiver gets nothing from an instance beyond its type.
 */
package com.pelmenex.data_link.eventbus

class FcmSyncDataRemindEvent
