/*
 * Appointment details: region, contact, address and a visit date range, all mutable strings
 * defaulting to empty.
 */
package com.ralrevel.common_eval_sdk.model

data class AppointmentBean(
    var prov_name: String = "",
    var city_name: String = "",
    var dist_name: String = "",
    var concat_person_name: String = "",
    var concat_person_phone: String = "",
    var address: String = "",
    var visit_date: String = "",
    var visit_date_end: String = ""
)
