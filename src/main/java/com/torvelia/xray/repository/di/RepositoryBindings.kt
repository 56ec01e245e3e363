/*
 * Tells Dagger which implementation class to supply for each repository interface, so any code
 * that asks for an interface such as TaskRepository receives the matching Impl class. As an
 * interface module made only of @Binds methods, it never creates objects itself. Each Impl type
 * must be injectable within the same component, RepositoryComponent, which combines this module
 * with RepositoryModule.
 */
package com.torvelia.xray.repository.di

import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.BranchRepositoryImpl
import com.torvelia.xray.repository.CancelReasonRepository
import com.torvelia.xray.repository.CancelReasonRepositoryImpl
import com.torvelia.xray.repository.ClearRepositories
import com.torvelia.xray.repository.ClearRepositoriesImpl
import com.torvelia.xray.repository.InspectionRepository
import com.torvelia.xray.repository.InspectionRepositoryImpl
import com.torvelia.xray.repository.QuestionRepository
import com.torvelia.xray.repository.QuestionRepositoryImpl
import com.torvelia.xray.repository.RecheckRepository
import com.torvelia.xray.repository.RecheckRepositoryImpl
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.repository.SettingsRepositoryImpl
import com.torvelia.xray.repository.SyncRepository
import com.torvelia.xray.repository.SyncRepositoryImpl
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.TaskRepositoryImpl
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.repository.UserInputRepositoryImpl
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.repository.UserRepositoryImpl
import com.torvelia.xray.repository.ViewedRepository
import com.torvelia.xray.repository.ViewedRepositoryImpl

import dagger.Binds
import dagger.Module

/**
 * No scope is declared on these bindings, so whether one instance is shared depends on each Impl
 * class's own binding. Dagger matches by parameter and return types, so method names such as
 * bindRechecksRepository have no effect.
 */
@Module
interface RepositoryBindings {

    @Binds
    fun bindTaskRepository(taskRepositoryImpl: TaskRepositoryImpl): TaskRepository

    @Binds
    fun bindInspectionRepository(inspectionRepositoryImpl: InspectionRepositoryImpl): InspectionRepository

    @Binds
    fun bindUserInputRepository(userInputRepositoryImpl: UserInputRepositoryImpl): UserInputRepository

    @Binds
    fun bindQuestionRepository(questionRepositoryImpl: QuestionRepositoryImpl): QuestionRepository

    @Binds
    fun bindRechecksRepository(recheckRepositoryImpl: RecheckRepositoryImpl): RecheckRepository

    @Binds
    fun bindBranchRepository(branchRepositoryImpl: BranchRepositoryImpl): BranchRepository

    @Binds
    fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    @Binds
    fun bindSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl): SettingsRepository

    @Binds
    fun bindSyncRepository(syncRepositoryImpl: SyncRepositoryImpl): SyncRepository

    @Binds
    fun bindViewedRepository(viewedRepositoryImpl: ViewedRepositoryImpl): ViewedRepository

    @Binds
    fun bindCancelReasonRepository(cancelReasonRepositoryImpl: CancelReasonRepositoryImpl): CancelReasonRepository

    /**
     * Bound the same way as the others, though RepositoryProvider exposes it through the function
     * clearRepositories() rather than a property.
     */
    @Binds
    fun clearRepositoriesFunction(clearRepositoriesFunction: ClearRepositoriesImpl): ClearRepositories
}
