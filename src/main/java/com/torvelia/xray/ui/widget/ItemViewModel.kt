/*
 * Marker interface with no members, implemented by the row models here so that one list can hold
 * mixed row types.
 */
package com.torvelia.xray.ui.widget

interface ItemViewModel {
}
