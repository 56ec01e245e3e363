/*
 * One-shot news values of RecheckFeature, delivered separately from its state.
 */
package com.torvelia.xray.recheck.redux

sealed class RecheckNews : RecheckData {
    object ShowRejectionForm : RecheckNews()
    object CloseRecheck : RecheckNews()
}
