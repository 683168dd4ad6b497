package app.sky.duck

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.awaitSyncWork
import app.sky.duck.test.startStubServer
import app.sky.duck.test.useValidatedNetwork
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/**
 * The start command (README, "Start the app"), not a test: surefire's default includes leave it
 * out, `./start.sh` runs it. Starts the stand-in server, points the app at it, starts App and
 * LauncherActivity under Robolectric as Android would, lets the start-up sync run, then prints the
 * screen's texts and writes a screenshot.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
  companion object {
    private lateinit var server: StubServer

    /** Before Robolectric creates App, which builds the api from this address. */
    @BeforeClass @JvmStatic fun startServer() {
      server = startStubServer()
      println("[start] stand-in server at ${server.baseUrl}")
    }

    @AfterClass @JvmStatic fun stopServer() = server.stop()
  }

  @Test
  fun start() {
    useValidatedNetwork()
    val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    awaitSyncWork()
    val screen = activity.window.decorView

    println("[start] the screen shows:")
    screen.visibleTexts().forEach { println("  $it") }

    val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(shot))
    // In the build folder this run used (the parent of test-classes).
    val buildDir = File(javaClass.classLoader!!.getResource("robolectric.properties")!!.toURI()).parentFile.parentFile
    val file = File(buildDir, "start-screen.png")
    file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("[start] screenshot: ${file.absolutePath}")
  }

  /** Visible TextView texts, and a bottom navigation's item titles (it hides unselected labels). */
  private fun View.visibleTexts(): List<String> = when {
    !isShown -> emptyList()
    this is BottomNavigationView ->
      listOf("[bottom navigation] " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })
    this is TextView -> if (text.isNullOrBlank()) emptyList() else listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
  }
}
