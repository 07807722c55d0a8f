/*
 * Holds the preference file name and the keys for saved location-area and drawn-area settings.
 */
@file:JvmName("PrefManagerKt")

package tj.somon.somontj.model.system

val APPLICATION_SETTINGS = "com.syverix.bazaraki.application_settings"
val KEY_LOCATION_AREA = "com.syverix.bazaraki.key_location_area"
val KEY_DRAW_AREA = "com.syverix.bazaraki.key_draw_area"
