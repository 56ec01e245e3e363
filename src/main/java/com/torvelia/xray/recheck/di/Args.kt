/*
 * Carries the recheck id into the recheck Dagger graph.
 */
package com.torvelia.xray.recheck.di

data class Args(val recheckId: String)
