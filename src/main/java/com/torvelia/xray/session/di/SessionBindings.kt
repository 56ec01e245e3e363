/*
 * Binds SessionValidationServiceImpl as the SessionValidationService injected into SessionActor
 * and other injection points.
 */
package com.torvelia.xray.session.di

import com.torvelia.xray.session.SessionValidationService
import com.torvelia.xray.session.SessionValidationServiceImpl
import dagger.Binds
import dagger.Module

@Module
internal interface SessionBindings {

    @Binds
    fun sessionService(impl: SessionValidationServiceImpl): SessionValidationService

}
