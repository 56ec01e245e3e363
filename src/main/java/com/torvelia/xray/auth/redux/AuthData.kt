/*
 * Declares an interface with no members, so it adds no behavior.
 */
package com.torvelia.xray.auth.redux

interface AuthData {

}
