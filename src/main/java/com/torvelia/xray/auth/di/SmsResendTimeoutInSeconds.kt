package com.torvelia.xray.auth.di

import javax.inject.Qualifier

/**
 * Time in for how long user can ask SMS again
 */
@Qualifier
annotation class SmsResendTimeoutInSeconds
