/*
 * A stateless singleton function that returns a new SelfPresenter on every call.
 */
package com.bratelix.app.ui.activity.self.adapter

import com.bratelix.app.ui.activity.self.presenter.SelfPresenter

internal object SelfHWPresenterFactory : () -> SelfPresenter {
    override fun invoke(): SelfPresenter {
        return SelfPresenter()
    }

}
