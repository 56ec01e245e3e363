/*
 * Keeps users in the local database through the DAO and stores the id of the signed-in user,
 * called self, in shared preferences. Reads map database rows to model users, and getSelf combines
 * the stored id with the live user list, so it emits again when either one changes.
 */
package com.torvelia.xray.repository

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.torvelia.xray.model.User
import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class UserRepositoryImpl
@Inject constructor(private val dao: UserDao,
                    private val prefs: RxSharedPreferences): UserRepository {
    // Deletes stored users whose ids are not in the list, then inserts the list; andThen starts
    // the insert only after the deletion completes.
    override fun insertUsers(users: List<User>): Completable {
        return dao.deleteUsersByIdsExcept(users.map { it.id })
            .andThen(dao.insertUsers(users.map { it.toDbUser() }))
    }

    override fun getUsers(): Observable<List<User>> {
        return dao.getUsers()
            .map {it.map { it.toUser() }}
    }

    override fun getUser(id: String): Observable<User> {
        // A null row makes !! throw, which fails the stream with a NullPointerException.
        return dao.getUserById(id).map { it!!.toUser() }
    }

    override fun getUserMaybe(id: String): Maybe<User> {
        return dao.getUserMaybe(id).map { it!!.toUser() }
    }

    override fun putSelf(user: User?): Completable {
        return if (user != null)
            prefs.getString(selfKey)
                .putString(user.id)
                .andThen(dao.insertUsers(listOf(user.toDbUser())))
        else
            prefs.getString(selfKey).putString("")

    }

    override fun getSelf(): Observable<Optional<User>> {
        return Observables.combineLatest(prefs.getString(selfKey).asObservable().startWith(""),
            getUsers()) { id, users ->
            Optional(users.find { it.id == id })
        }
    }

    override fun getSelfMaybe(): Maybe<User> {
        return dao.getUserMaybe(
            prefs.getString(selfKey, "").get()
        ).map { it!!.toUser() }
    }

    companion object {
        private const val selfKey = "self"
    }
}
