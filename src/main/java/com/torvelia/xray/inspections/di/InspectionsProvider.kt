/*
 * Exposes the InspectionsFeature to code that holds the inspections component.
 */
package com.torvelia.xray.inspections.di

import com.torvelia.xray.inspections.redux.InspectionsFeature

interface InspectionsProvider {
    fun getInspectionsFeature(): InspectionsFeature
}
