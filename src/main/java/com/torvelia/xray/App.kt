package com.torvelia.xray

import android.content.Context

/**
 * Holds the application context for the Dagger components that take App as a dependency; they
 * read it through getContext().
 */
class App(val context: Context)
