/*
 * Serializable model of an update-check response. It holds a code, message and time, and its data
 * carries the force-update flag, a version flag and the package URL and details.
 */
package com.bratelix.app.home_module.bean

import java.io.Serializable

class CheckUpdate : Serializable {
    var code = 0
    var msg: String? = null
    var data: DataBean? = null
    var time: String? = null

    class DataBean : Serializable {
        var app_force_update: String? = null
        var is_version = 0
        var version: VersionBean? = null

        class VersionBean : Serializable {
            var pack_url: String? = null
            var details: String? = null
        }
    }
}
