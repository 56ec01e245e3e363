/*
 * Dagger factory that creates an AuthActor from an auth service, an SMS resend timeout in seconds,
 * Android resources and Rx schedulers. get reads each provider once per call in constructor order
 * and passes the values to newInstance, which calls the constructor. create builds the factory
 * from providers, and newInstance alone serves callers already holding the values.
 */
package com.torvelia.xray.auth.redux;

import android.content.res.Resources;

import com.torvelia.xray.auth.AuthService;
import com.torvelia.xray.util.di.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthActor_Factory implements Factory<AuthActor> {
    private final Provider<AuthService> authServiceProvider;

    private final Provider<Long> smsResendTimeoutSecondsProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    public AuthActor_Factory(
            Provider<AuthService> authServiceProvider,
            Provider<Long> smsResendTimeoutSecondsProvider,
            Provider<Resources> resourcesProvider,
            Provider<RxSchedulers> schedulersProvider) {
        this.authServiceProvider = authServiceProvider;
        this.smsResendTimeoutSecondsProvider = smsResendTimeoutSecondsProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public AuthActor get() {
        return newInstance(
                authServiceProvider.get(),
                smsResendTimeoutSecondsProvider.get(),
                resourcesProvider.get(),
                schedulersProvider.get());
    }

    public static AuthActor_Factory create(
            Provider<AuthService> authServiceProvider,
            Provider<Long> smsResendTimeoutSecondsProvider,
            Provider<Resources> resourcesProvider,
            Provider<RxSchedulers> schedulersProvider) {
        return new AuthActor_Factory(
                authServiceProvider,
                smsResendTimeoutSecondsProvider,
                resourcesProvider,
                schedulersProvider);
    }

    public static AuthActor newInstance(
            AuthService authService,
            long smsResendTimeoutSeconds,
            Resources resources,
            RxSchedulers schedulers) {
        // Each call constructs a new AuthActor; this factory keeps no instance.
        return new AuthActor(
                authService,
                smsResendTimeoutSeconds,
                resources,
                schedulers);
    }
}
