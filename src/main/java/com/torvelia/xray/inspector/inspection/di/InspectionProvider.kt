/*
 * Exposes the inspection feature to whoever holds the built component.
 */
package com.torvelia.xray.inspector.inspection.di

import com.torvelia.xray.inspector.inspection.redux.InspectionFeature

interface InspectionProvider {
    val inspectionFeature : InspectionFeature
}
