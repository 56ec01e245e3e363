/*
 * Supplies the SMS resend timeout of 30 seconds under its qualifier.
 */
package com.torvelia.xray.auth.di

import dagger.Module
import dagger.Provides

@Module
class AuthModule {

    @Provides
    @SmsResendTimeoutInSeconds
    fun getSmsResendTimeout(): Long = 30
}
