/*
 * Dependencies the API component takes from the app: the application, resources, the photo URI and
 * time helpers, and Rx schedulers.
 */
package com.torvelia.xray.api.di

import android.content.res.Resources
import com.torvelia.xray.App
import com.torvelia.xray.util.GetDayStartMillis
import com.torvelia.xray.util.GetNowMillis
import com.torvelia.xray.util.GetPhotoUri
import com.torvelia.xray.util.di.RxSchedulers

interface AppProvider {
    val app: App
    val resources: Resources
    val photoUri: GetPhotoUri
    val getNowMillis: GetNowMillis
    val dayStartMillis: GetDayStartMillis
    val schedulers: RxSchedulers
}
