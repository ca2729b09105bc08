/*
 * Holds one record of read-only fields: counters and flags as Int, text such as title, content and
 * pubtime as String, and the rest typed Any? so they accept any value, including null.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * As a data class, equals, hashCode and copy cover all 23 constructor properties, so two instances
 * are equal only when every field matches.
 */
data class TestEntity(
        val author: Any?,
        val bigimg: Any?,
        val catid: Int,
        val catidName: Any?,
        val catids: Any?,
        val clicknum: Int,
        val content: String,
        val current: Int,
        val description: Any?,
        val href: Any?,
        val id: Int,
        val img: Any?,
        val isshow: Int,
        val istop: Int,
        val keywords: String,
        val pubtime: String,
        val secimg: Any?,
        val size: Int,
        val sort: Int,
        val title: String,
        val titlefontcolor: Any?,
        val type: Int,
        val videourl: Any?
)
