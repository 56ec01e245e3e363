/*
 * Function wrapper that stores a list of users by delegating to UserRepository.insertUsers and
 * returning its Completable.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.User
import com.torvelia.xray.repository.UserRepository
import io.reactivex.Completable

class InsertUsersFunction(private val repository: UserRepository) : (List<User>) -> Completable {

    override fun invoke(users: List<User>) = repository.insertUsers(users)
}
