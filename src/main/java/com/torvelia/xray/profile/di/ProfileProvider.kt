/*
 * Exposes the profile feature object to the dependency graph for its consumers.
 */
package com.torvelia.xray.profile.di

import com.torvelia.xray.profile.redux.ProfileFeature

interface ProfileProvider {
    val profileFeature: ProfileFeature
}
