/*
 * Checks the repositories over the Room database, building them with the generated Dagger
 * component from an App wrapped around the Robolectric application. Each write returns a
 * Completable that is awaited before the next step, and each read takes the first emission of an
 * observable or the value of a Maybe, so every assertion sees committed rows. One test covers the
 * user's photo and text answers and an inspection's sections, questions, options and answers; the
 * other covers tasks, rechecks with their history, the signed-in user, the auth token and the sync
 * timestamps.
 */
package com.torvelia.xray.repository

import android.app.Application
import com.torvelia.xray.App
import com.torvelia.xray.model.AnswerOption
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.Question
import com.torvelia.xray.model.Recheck
import com.torvelia.xray.model.Section
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.TextAnswer
import com.torvelia.xray.model.User
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.repository.di.DaggerRepositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The repositories as the app's RepositoryComponent builds them, over the on-disk Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    /**
     * Built as a field, so each test method, run on its own test instance, gets its own component.
     */
    private val repos = DaggerRepositoryComponent.builder().app(App(RuntimeEnvironment.getApplication())).build()

    @Test
    fun answersOfTheFormsAreKept() {
        val input = repos.userInputRepository
        // a task's executor attaches two photos and edits the comment; a re-download repeats rows
        input.insertPhotoAnswer(UserPhotoAnswer("t1", "/p/1.jpg", "/p/1.jpg")).blockingAwait()
        input.insertPhotoAnswer(UserPhotoAnswer("t1", "/p/2.jpg", "/p/2.jpg")).blockingAwait()
        // Writing the same row twice stores it once: t1 and t2 later count three rows, two for t1
        // and one for t2.
        input.insertPhotoAnswers(listOf(UserPhotoAnswer("t2", "f9", null, "u9"))).blockingAwait()
        input.insertPhotoAnswers(listOf(UserPhotoAnswer("t2", "f9", null, "u9"))).blockingAwait()
        input.insertTextAnswer(UserTextAnswer("t1", "first")).blockingAwait()
        // A second text answer for the same parent replaces the first, so only "second" is read
        // back.
        input.insertTextAnswer(UserTextAnswer("t1", "second")).blockingAwait()
        // Gives the photo stored at /p/2.jpg the remote file id f2 and url u2; the t1 list then
        // reads /p/1.jpg, f2 in insertion order.
        input.updateLocalPhotoAnswerRemoteDetails("/p/2.jpg", "f2", "u2").blockingAwait()
        assertEquals(listOf("/p/1.jpg", "f2"), input.getPhotoAnswersByParentId("t1").blockingFirst().map { it.fileId })
        assertEquals(3, input.getPhotoAnswersByParentIds(listOf("t1", "t2")).blockingFirst().size)
        // Deleting by local path removes the first photo and leaves the updated one, whose url is
        // u2.
        input.deletePhotoAnswerByLocalPath("/p/1.jpg").blockingAwait()
        assertEquals(listOf("u2"), input.getPhotoAnswersByParentId("t1").blockingFirst().map { it.url })
        assertEquals(listOf(UserTextAnswer("t1", "second")), input.getTextAnswersByParentId("t1").blockingFirst())

        // an inspection with its form (the committed Inspection/Question DAOs) and answers
        val inspection = Inspection("i1", 1, Inspection.State.Created, "f", null, "Shop", "b", 9, emptyList())
        // The state change made on top of the replaced list is what the later read of a single
        // Started inspection checks.
        repos.inspectionsRepository.replaceInspections(listOf(inspection)).blockingAwait()
        repos.inspectionsRepository.updateInspectionState("i1", Inspection.State.Started).blockingAwait()
        val questions = repos.questionsRepository
        questions.replaceSections(listOf(Section("s1", "Hall", 0, "i1"))).blockingAwait()
        questions.insertQuestions(listOf(Question("q1", "Clean?", "", null, null, false, "s1", true, null))).blockingAwait()
        questions.insertOptions(listOf(AnswerOption("o1", "Yes", "q1", false, null, null))).blockingAwait()
        // A select answer and a text answer on the same question and inspection are both kept and
        // come back together for the section.
        questions.insertSingleOptionAnswer(SelectAnswer("q1", "i1", setOf("o1"))).blockingAwait()
        questions.insertQuestionTextAnswer(TextAnswer("q1", "i1", "ok")).blockingAwait()
        assertEquals(Inspection.State.Started, repos.inspectionsRepository.getInspections().blockingFirst().single().state)
        assertEquals(listOf("Hall"), questions.getSectionsByInspectionId("i1").blockingFirst().map { it.name })
        assertEquals(listOf("o1"), questions.getOptionsByInspectionId("i1").blockingFirst().map { it.id })
        assertEquals(setOf(SelectAnswer("q1", "i1", setOf("o1")), TextAnswer("q1", "i1", "ok")),
            questions.getUserAnswersBySectionId("s1").blockingFirst().toSet())
        // the same question picked in another inspection leaves i1's selection
        repos.inspectionsRepository.replaceInspections(listOf(inspection, inspection.copy(id = "i2"))).blockingAwait()
        questions.insertSingleOptionAnswer(SelectAnswer("q1", "i2", setOf("o1"))).blockingAwait()
        // Only select answers are compared, so i1's text answer stored earlier plays no part here.
        assertEquals(listOf(SelectAnswer("q1", "i1", setOf("o1"))),
            questions.getUserAnswersByInspectionId("i1").blockingFirst().filterIsInstance<SelectAnswer>())
    }

    @Test
    fun tasksRechecksUsersAndSettingsAreKept() {
        val task = Task("t1", "Fix", null, 1, 2, null, Task.State.Created, "b", "u1")
        repos.taskRepository.replaceTasks(listOf(task)).blockingAwait()
        // After the state update the Finished query returns t1.
        repos.taskRepository.updateTaskState("t1", Task.State.Finished).blockingAwait()
        assertEquals(listOf("t1"), repos.taskRepository.getTasksByState(Task.State.Finished).blockingFirst().map { it.id })

        val recheck = Recheck("r1", "t1", "t0", "b", "Re", "d", "u1", Inspection.State.Created, 1, 2, emptyList())
        // The map goes from a parent recheck id to the pair of its recheck chain and task chain;
        // both history reads for r1 return exactly those lists.
        repos.rechecksRepository.replaceRechecksWithTasksByParentRecheckId(mapOf("r1" to (listOf(recheck) to listOf(task))))
            .blockingAwait()
        assertEquals(listOf(recheck), repos.rechecksRepository.getRecheckHistoryByRecheckId("r1").blockingFirst())
        assertEquals(listOf(task), repos.rechecksRepository.getTaskHistoryByRecheckId("r1").blockingFirst())

        val user = User("u1", "Ann", "Lee", User.Role.Executor, null, "123", "b")
        repos.userRepository.putSelf(user).blockingAwait()
        // The stored user is read back equal through a Maybe.
        assertEquals(user, repos.userRepository.getSelfMaybe().blockingGet())
        repos.settingsRepository.setAuthToken("tok").blockingAwait()
        assertEquals("tok", repos.settingsRepository.getAuthToken().blockingFirst().value)
        // Setting the token to null clears it: the wrapper then holds a null value.
        repos.settingsRepository.setAuthToken(null).blockingAwait()
        assertEquals(null, repos.settingsRepository.getAuthToken().blockingFirst().value)
        // Stores 5 ms as the entity's modification time, read back as a Long.
        repos.syncRepository.updateModified("t1", 5).blockingAwait()
        assertEquals(5L, repos.syncRepository.getEntityMaybe("t1").blockingGet().modifiedAtMillis)
    }
}
