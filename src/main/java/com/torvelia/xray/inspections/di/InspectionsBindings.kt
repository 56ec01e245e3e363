/*
 * Dagger module that binds GetDateStringImpl to GetDateString and InspectionServiceImpl to
 * InspectionService. Only the service binding is Singleton-scoped, so one instance is shared
 * within the component.
 */
package com.torvelia.xray.inspections.di

import com.torvelia.xray.inspections.InspectionService
import com.torvelia.xray.inspections.InspectionServiceImpl
import com.torvelia.xray.inspections.util.GetDateString
import com.torvelia.xray.inspections.util.GetDateStringImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface InspectionsBindings {

    @Binds
    fun dateString(impl: GetDateStringImpl): GetDateString

    @Binds
    @Singleton
    fun getInspectionService(impl: InspectionServiceImpl): InspectionService
}
