package com.torvelia.xray.recheck.di

/**
 * Carries the recheck id into the component graph at build time.
 */
class Args(val recheckId: String)
