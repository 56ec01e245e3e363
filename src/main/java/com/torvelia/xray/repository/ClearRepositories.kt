/*
 * A no-argument function returning a Completable, so callers invoke it directly.
 */
package com.torvelia.xray.repository

import io.reactivex.Completable

interface ClearRepositories: () -> Completable
