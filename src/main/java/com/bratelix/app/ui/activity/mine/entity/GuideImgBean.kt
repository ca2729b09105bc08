/*
 * Wraps one Int image resource value, set by the constructor and later reassignable.
 */
package com.bratelix.app.ui.activity.mine.entity

class GuideImgBean {
    var imageRes = 0

    constructor(imageRes: Int) {
        this.imageRes = imageRes
    }
}
