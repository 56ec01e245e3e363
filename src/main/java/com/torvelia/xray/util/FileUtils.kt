package com.torvelia.xray.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.UUID

object FileUtils {

    /** Where the camera writes; must match the cache-path in res/xml/file_paths.xml. */
    private const val CAMERA_DIR = "camera"
    private const val TEMP_IMAGE_NAME = "temp_image.jpg"

    /** Where kept photos live, inside the app's private files. */
    internal const val PHOTOS_DIR = "photos"

    class MovedFile(val file: File)

    /**
     * The same content URI on every call, so the camera's output can be read back after it returns.
     */
    @JvmStatic
    fun getTempImageUri(context: Context): Uri {
        val file = File(File(context.cacheDir, CAMERA_DIR).apply { mkdirs() }, TEMP_IMAGE_NAME)
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /**
     * Copies the content behind uri into a new file among the app's photos and, if deleteSource,
     * removes the source afterwards.
     */
    @JvmStatic
    fun moveFileToInternalDir(uri: Uri, deleteSource: Boolean, context: Context): Observable<MovedFile> =
        Observable.fromCallable {
            val file = newPhotoFile(context)
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            if (deleteSource) {
                if (uri.scheme == "file") removeFile(uri) else context.contentResolver.delete(uri, null, null)
            }
            MovedFile(file)
        }

    /**
     * Deletes the file at the uri's path; false if there was none.
     */
    @JvmStatic
    fun removeFile(uri: Uri): Boolean = uri.path?.let { File(it).delete() } ?: false

    internal fun newPhotoFile(context: Context): File =
        File(File(context.filesDir, PHOTOS_DIR).apply { mkdirs() }, UUID.randomUUID().toString() + ".jpg")
}

/**
 * Writes bytes into a new file among the app's photos and gives back its absolute path.
 */
fun createPhotoFile(context: Context, bytes: ByteArray): Single<String> =
    Single.fromCallable {
        FileUtils.newPhotoFile(context).apply { writeBytes(bytes) }.absolutePath
    }
