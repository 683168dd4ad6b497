package app.sky.duck.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.sky.duck.test.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchShotTest {
  private fun texts(v: View, out: MutableList<String>) {
    if (v is TextView && v.isShown) out.add(v.javaClass.simpleName + ":" + v.text)
    if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
  }

  @Test
  fun shot() {
    val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val a = controller.get()
    for (i in 0 until 30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
    val root = a.window.decorView
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    File("/tmp/screens-main.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val out = mutableListOf<String>()
    texts(root, out)
    println("TEXTS: " + out)
  }
}
