package com.torvelia.xray

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README (`mvn -B test -Dtest=StartApp`): the stand-in backend, XRayApp
 * from the manifest, its launcher activity, the first screen's texts and a PNG of it. Its name
 * matches no test pattern, so the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : JobTestSupport() {
    @Test
    fun start() {
        launch()
        settle()
        println("Visible texts:")
        texts().forEach { println("  $it") }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File(System.getProperty("xray.build") ?: "target", "start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }
}
