/*
 * Declares access to users: the current user as an Optional stream or a Maybe, storing self with
 * null accepted, plus list and single-user reads and bulk inserts.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.User
import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface UserRepository {
    fun getSelf(): Observable<Optional<User>>

    fun getSelfMaybe(): Maybe<User>

    fun putSelf(user: User?): Completable

    fun getUsers(): Observable<List<User>>

    fun getUserMaybe(id: String): Maybe<User>

    fun getUser(id: String): Observable<User>

    fun insertUsers(users: List<User>): Completable
}
