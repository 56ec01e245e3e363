/*
 * Empty class with no state; an instance carries only its type.
 */
package com.torvelia.xray.api;

public class RxSuccessResult {
}
