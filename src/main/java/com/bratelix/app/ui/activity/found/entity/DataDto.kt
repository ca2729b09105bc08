/*
 * Wraps a list of CommEntity items in a single data field.
 */
package com.bratelix.app.ui.activity.found.entity

import com.bratelix.app.ui.activity.mine.entity.CommEntity

data class DataDto(val data: List<CommEntity>)
