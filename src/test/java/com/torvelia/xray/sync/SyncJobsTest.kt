/*
 * Runs the app's sync jobs: each test logs in as an inspector or an executor, feeds SyncAction
 * values to the SyncFeature the application provides, and waits for their request states before
 * checking Room through the repositories and the backend through direct HTTP calls. awaitSync
 * subscribes to the feature's state stream and passes once every given action is Idle, failing at
 * once if one fails; await is the poll underneath, which also runs the main looper. server and
 * serverItem call the backend with the stored auth token, while photo and sentPhotos write a known
 * three-byte photo and find its copies among uploads.
 */
package com.torvelia.xray.sync

import android.net.Uri
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvelia.xray.App
import com.torvelia.xray.JobTestSupport
import com.torvelia.xray.api.di.FeatureProvider
import com.torvelia.xray.arch.RequestState
import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.SelectAnswer
import com.torvelia.xray.model.Task
import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer
import com.torvelia.xray.repository.di.DaggerRepositoryComponent
import com.torvelia.xray.sync.redux.SyncAction
import com.torvelia.xray.sync.redux.SyncAction.*
import com.torvelia.xray.sync.redux.SyncFeature
import com.torvelia.xray.sync.redux.SyncState
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The sync jobs through the app's SyncFeature against the stand-in backend. Waits here leave the
 * Rx clock still, so the periodic CheckLocalSync / DownloadEssentialData never stand in for the
 * start under test.
 */
class SyncJobsTest : JobTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each use from the application, which implements FeatureProvider.
     */
    private val sync get() = (app as FeatureProvider).getFeature(SyncFeature::class.java)
    /**
     * Built on first use; reads through it see what the sync jobs wrote to Room.
     */
    private val repos by lazy { DaggerRepositoryComponent.builder().app(App(app)).build() }
    /**
     * The downloads awaited after an inspector logs in; the executor test waits on only four of
     * them.
     */
    private val inspectorDownloads = arrayOf(DownloadInspections, DownloadRechecks, DownloadQuestions,
        DownloadBranches, DownloadCancelReasons, DownloadTasks, DownloadUsers, DownloadUserAnswers)

    /**
     * Polls done every 5 ms for up to 20 s, idling the main looper each time so work posted there
     * runs; past the deadline check throws an IllegalStateException naming what was awaited.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Passes when every given action's entry in requestStateMap is Idle; a missing entry or any
     * other state keeps it waiting, and a Failed one throws an AssertionError with the failure as
     * its cause. The last state seen is returned after unsubscribing.
     */
    private fun awaitSync(vararg actions: SyncAction): SyncState {
        var state = SyncState()
        val subscription = Observable.wrap(sync).subscribe { state = it }
        await("sync of ${actions.toList()}") {
            actions.all { action ->
                state.requestStateMap[action].also { if (it is RequestState.Failed) throw AssertionError("$action failed", it.e) } == RequestState.Idle
            }
        }
        subscription.dispose()
        return state
    }

    /** A call to the stand-in as the logged-in user. */
    private fun server(path: String, method: String = "GET"): JsonObject {
        // The auth token stored at login, sent as a Bearer header.
        val token = repos.settingsRepository.getAuthToken().blockingFirst().value
        val request = Request.Builder().url(backend.apiUrl + path).header("Authorization", "Bearer $token")
            .method(method, if (method == "GET") null else ByteArray(0).toRequestBody()).build()
        // The reply is wrapped as {"r": reply} so arrays and objects both parse into one
        // JsonObject, read back under "r"; use closes the response.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString("{\"r\":" + it.body!!.string() + "}").asJsonObject }
    }

    /**
     * first throws NoSuchElementException when no item has the id.
     */
    private fun serverItem(list: String, id: String) =
        server(list)["r"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * A new cache file per call, named by nanoTime and holding PHOTO, returned as a file Uri for
     * the local photo insert.
     */
    private fun photo(): Uri = Uri.fromFile(File(app.cacheDir, "photo-${System.nanoTime()}.jpg").apply { writeBytes(PHOTO) })

    /**
     * Fetches an uploaded file's bytes by appending its url to the uploads base.
     */
    private fun bytesAt(url: String) = OkHttpClient().newCall(Request.Builder().url(backend.uploadsUrl + url).build()).execute().body!!.bytes()

    /** The photos of an item that match the one taken on the device. */
    private fun sentPhotos(item: JsonObject) = item.getAsJsonArray("uploads").filter { bytesAt(it.asJsonObject["url"].asString).contentEquals(PHOTO) }

    @Test
    fun inspectorEssentialDataLandsInRoom() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        assertTrue(repos.inspectionsRepository.getInspections().blockingFirst().any { it.id == "insp-1" })
        // Only rck-1 and rck-3 count as active; sorting makes the check independent of order.
        assertEquals(listOf("rck-1", "rck-3"), repos.rechecksRepository.getActiveRechecks().blockingFirst().map { it.id }.sorted())
        assertTrue(repos.questionsRepository.getQuestionsByInspectionId("insp-1").blockingFirst().any { it.id == "q-2" })
        assertEquals(Task.State.Created, repos.taskRepository.getTask("task-3").blockingFirst().state)
        // The counts come from the backend's test data: three cancel reasons, two branches and
        // three users.
        assertEquals(3, repos.cancelReasonRepository.getCancelReasons().blockingFirst().size)
        assertEquals(2, repos.branchRepository.getBranches().blockingFirst().size)
        assertEquals(3, repos.userRepository.getUsers().blockingFirst().size)
    }

    @Test
    fun executorEssentialDataIsTheExecutorsShare() {
        logIn(EXECUTOR)
        val state = awaitSync(DownloadBranches, DownloadCancelReasons, DownloadTasks, DownloadUserAnswers)
        // The executor receives six tasks, and task-3, the inspector's cancel target, is not among
        // them.
        assertEquals(listOf("task-1", "task-2", "task-4", "task-5", "task-6", "task-7"),
            repos.taskRepository.getTasks().blockingFirst().map { it.id }.sorted())
        // No entry for DownloadInspections means that download never ran for an executor.
        assertNull(state.requestStateMap[DownloadInspections])
    }

    @Test
    fun inspectionAnswersUploadPhotosFirstThenFinish() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        repos.questionsRepository.insertSingleOptionAnswer(SelectAnswer("q-1", "insp-1", setOf("v-1"))).blockingAwait()
        // A local photo answer with an empty file id, backed by a fresh file from photo().
        repos.userInputRepository.insertLocalPhotoAnswer(UserPhotoAnswer("q-2", ""), photo()).blockingAwait()
        // SequentialCompositeSync runs the upload before the finish; awaitSync then waits on the
        // two inner actions' own states.
        sync.accept(SequentialCompositeSync(listOf(UploadUserAnswersByInspectionId("insp-1"), FinishInspection("insp-1"))))
        awaitSync(UploadUserAnswersByInspectionId("insp-1"), FinishInspection("insp-1"))
        // The server's answers, keyed by question_id.
        val answers = server("flow/inspections/insp-1/answers/")["r"].asJsonArray.associate { it.asJsonObject["question_id"].asString to it.asJsonObject }
        assertEquals("v-1", answers.getValue("q-1")["variant_ids"].asJsonArray.single().asString)
        val photo = answers.getValue("q-2")["uploads"].asJsonArray.single().asJsonObject
        // Compared as lists because assertEquals on arrays compares references, not contents.
        assertEquals(PHOTO.toList(), bytesAt(photo["url"].asString).toList())
        assertEquals("finished", server("flow/inspections/insp-1")["r"].asJsonObject["state"].asString)
        // With everything sent, the sync table no longer marks insp-1 as needing sync.
        assertTrue(!repos.syncRepository.getEntity("insp-1").blockingFirst().requiresSync())
    }

    @Test
    fun executorAnswersUploadThenTaskFinishes() {
        logIn(EXECUTOR)
        awaitSync(DownloadTasks)
        // Executor answers are stored under this parent id, which the upload action carries beside
        // the task's id.
        val parent = "task-2_executor_answers"
        repos.userInputRepository.insertTextAnswer(UserTextAnswer(parent, "Lamps replaced.")).blockingAwait()
        repos.userInputRepository.insertLocalPhotoAnswer(UserPhotoAnswer(parent, ""), photo()).blockingAwait()
        sync.accept(SequentialCompositeSync(listOf(UploadUserAnswersByTaskId("task-2", parent), FinishTask("task-2"))))
        awaitSync(UploadUserAnswersByTaskId("task-2", parent), FinishTask("task-2"))
        val task = serverItem("flow/tasks/", "task-2")
        assertEquals("finished", task["state"].asString)
        assertEquals("Lamps replaced.", task["answer"].asJsonObject["comment"].asString)
        // Exactly one upload on the answer has the photo's bytes.
        assertEquals(1, sentPhotos(task["answer"].asJsonObject).size)
        assertEquals(Task.State.Finished, repos.taskRepository.getTask("task-2").blockingFirst().state)
    }

    @Test
    fun inspectorCancelsTask() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // A cancel must change both the server's copy and the local task's state.
        sync.accept(CancelTask("task-3"))
        awaitSync(CancelTask("task-3"))
        assertEquals("cancelled", serverItem("flow/tasks/", "task-3")["state"].asString)
        assertEquals(Task.State.Cancelled, repos.taskRepository.getTask("task-3").blockingFirst().state)
    }

    @Test
    fun recheckAccepted() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        sync.accept(AcceptRecheckTask("rck-1"))
        awaitSync(AcceptRecheckTask("rck-1"))
        assertEquals("finished", serverItem("flow/rechecks", "rck-1")["state"].asString)
        assertEquals(Inspection.State.Finished, repos.rechecksRepository.getRecheck("rck-1").blockingFirst().state)
    }

    @Test
    fun recheckDeclinedWithCommentAndPhotos() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // The rejection's comment and photo go under the parent id rck-3_rejection, which
        // DeclineRecheck carries.
        repos.userInputRepository.insertTextAnswer(UserTextAnswer("rck-3_rejection", "Still too short.")).blockingAwait()
        repos.userInputRepository.insertLocalPhotoAnswer(UserPhotoAnswer("rck-3_rejection", ""), photo()).blockingAwait()
        sync.accept(DeclineRecheck("rck-3", "rck-3_rejection"))
        awaitSync(DeclineRecheck("rck-3", "rck-3_rejection"))
        // The history endpoint returns an object whose rechecks array holds the chain; rck-3 is
        // picked from it.
        val recheck = server("flow/rechecks/rck-3/history")["r"].asJsonObject["rechecks"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "rck-3" }
        assertEquals("rejected", recheck["state"].asString)
        assertEquals("Still too short.", recheck["comment"].asString)
        assertEquals(1, sentPhotos(recheck).size)
    }

    @Test
    fun refusedCancelAndRecheckCallsFail() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // task-5 is finished on the server, rck-2 rejected there and rck-1 finished meanwhile
        server("flow/rechecks/rck-1/finish", "PATCH")
        val refused = listOf(CancelTask("task-5"), AcceptRecheckTask("rck-2"), DeclineRecheck("rck-1", "rck-1_rejection"))
        // awaitSync is not used here because it throws on Failed, the outcome this test expects
        // for all three calls.
        var state = SyncState()
        val subscription = Observable.wrap(sync).subscribe { state = it }
        refused.forEach { sync.accept(it) }
        // All three are sent before waiting, and the test passes once each one's state is Failed.
        await("the refused calls to fail") { refused.all { state.requestStateMap[it] is RequestState.Failed } }
        subscription.dispose()
    }

    @Test
    fun checkLocalSyncResendsCancelModifiedAfterSync() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // The local cancel is stamped with the current time, after the download, so the check
        // finds it needing sync and sends it again.
        repos.taskRepository.updateTaskState("task-3", Task.State.Cancelled).blockingAwait()
        repos.syncRepository.updateModified("task-3", System.currentTimeMillis()).blockingAwait()
        sync.accept(CheckLocalSync)
        // The entity stops requiring sync once the resend succeeds, and the server then holds the
        // task as cancelled.
        await("the cancel to be marked synced") { !repos.syncRepository.getEntity("task-3").blockingFirst().requiresSync() }
        assertEquals("cancelled", serverItem("flow/tasks/", "task-3")["state"].asString)
    }

    @Test
    fun pushAfterTokenRegistrationRunsInspectionDownloads() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // The token the messaging library reports for this device.
        val token = FirebaseMessaging.getInstance().token.result
        // Registration ends with this token stored in settings, which the wait uses as its signal.
        await("the push token to be registered") { repos.settingsRepository.getPushToken().blockingFirst().value == token }
        // Starting insp-1 on the server gives the push-driven download a change to bring into
        // Room.
        server("flow/inspections/insp-1/start", "PATCH")
        FirebaseMessagingService.deliver(app, mapOf("kind" to "inspection"))
        await("the pushed inspection change in Room") {
            repos.inspectionsRepository.getInspection("insp-1").blockingFirst().state == Inspection.State.Started
        }
    }

    @Test
    fun pushStillSyncsAfterAFailedTokenRegistration() {
        logIn(INSPECTOR)
        awaitSync(*inspectorDownloads)
        // Clearing the user and the push token, stopping the backend and then restoring the user
        // makes the next registration attempt reach a server that is down.
        val me = repos.userRepository.getSelf().blockingFirst().value
        repos.userRepository.putSelf(null).andThen(repos.settingsRepository.setPushToken(null)).blockingAwait()
        backend.stop()
        repos.userRepository.putSelf(me).blockingAwait()
        // A fixed second for the registration attempt to run and fail.
        val end = System.currentTimeMillis() + 1_000
        await("the registration to be tried") { System.currentTimeMillis() > end }
        FirebaseMessagingService.deliver(app, mapOf("kind" to "inspection"))
        // The push must still start DownloadInspections, which fails because the backend is
        // stopped; each poll reads the state stream's first emission.
        await("the pushed download to be tried") { Observable.wrap(sync).blockingFirst().requestStateMap[DownloadInspections] is RequestState.Failed }
    }

    private companion object {
        /**
         * The bytes every test photo holds and every upload check compares against.
         */
        val PHOTO = byteArrayOf(1, 2, 3)
    }
}
