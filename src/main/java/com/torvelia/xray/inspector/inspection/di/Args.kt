/*
 * Carries the inspection id into the Dagger graph as a component dependency.
 */
package com.torvelia.xray.inspector.inspection.di

data class Args(val inspectionId: String)
