/*
 * Declares an empty internal marker interface for the recheck redux package.
 */
package com.torvelia.xray.recheck.redux

internal interface RecheckData
