/*
 * Marker interface with no members; the profile news types implement it.
 */
package com.torvelia.xray.profile.redux

interface ProfileData
