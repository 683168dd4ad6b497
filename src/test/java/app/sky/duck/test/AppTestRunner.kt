package app.sky.duck.test

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Keeps the JNI classes of native-lib out of Robolectric's sandboxes: a native library loads into
 * one class loader only, and tests with another sandbox configuration get a new class loader.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
  override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
    InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
      .doNotAcquirePackage("app.sky.jumpy.gps")
      .build()
}
