package com.galvevel.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.galvevel.mod_main.module.main.MainActivity
import com.galvevel.mod_main.module.main.fragment.MainFragment
import com.galvevel.testsupport.appServer
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.startAt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the server replacement, then the app from MainActivity under Robolectric,
 * the host, through its six screens; a PNG of each under target/start/. Not part of `mvn test`
 * (run with -Dtest=StartTour).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTour {

    @Test
    fun tour() {
        println("server replacement at " + appServer().baseUrl)
        val (activity, _) = startAt<MainFragment>()
        for (page in 0 until activity.mFragments.size) {
            activity.mBinding.vpMain.setCurrentItem(page, false)
            idleUntil(3_000) { false }
            println("screen ${page + 1}: " + shoot(activity, page + 1).absolutePath)
        }
        appServer().stop()
    }

    private fun shoot(activity: MainActivity, page: Int): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start/screen-$page.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
