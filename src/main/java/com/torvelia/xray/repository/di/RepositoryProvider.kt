/*
 * Lists the repositories that RepositoryComponent exposes to the rest of the app, so other
 * components or callers can depend on this interface instead of the generated component. Each
 * member is a Dagger provision method, satisfied by the @Binds entries in RepositoryBindings.
 */
package com.torvelia.xray.repository.di

import com.torvelia.xray.repository.BranchRepository
import com.torvelia.xray.repository.CancelReasonRepository
import com.torvelia.xray.repository.ClearRepositories
import com.torvelia.xray.repository.InspectionRepository
import com.torvelia.xray.repository.QuestionRepository
import com.torvelia.xray.repository.RecheckRepository
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.repository.SyncRepository
import com.torvelia.xray.repository.TaskRepository
import com.torvelia.xray.repository.UserInputRepository
import com.torvelia.xray.repository.UserRepository
import com.torvelia.xray.repository.ViewedRepository

interface RepositoryProvider {
    /**
     * Dagger resolves these properties by type, not by name, so the plural names need not match
     * the binding method names.
     */
    val inspectionsRepository: InspectionRepository
    val userInputRepository: UserInputRepository
    val questionsRepository: QuestionRepository
    val taskRepository: TaskRepository
    val rechecksRepository: RecheckRepository
    val branchRepository: BranchRepository
    val userRepository: UserRepository
    val settingsRepository: SettingsRepository
    val syncRepository: SyncRepository
    val viewedRepository: ViewedRepository
    val cancelReasonRepository: CancelReasonRepository
    /**
     * A function instead of a property, but it resolves to the same ClearRepositoriesImpl binding.
     */
    fun clearRepositories(): ClearRepositories
}
