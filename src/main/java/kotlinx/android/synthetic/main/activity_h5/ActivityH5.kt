package kotlinx.android.synthetic.main.activity_h5

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.lanrotro.basicmodule.R

// The views of activity_h5, as the Kotlin Android Extensions plugin once gave them.
val Activity.web_view: WebView get() = findViewById(R.id.web_view)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.view_progress: View get() = findViewById(R.id.view_progress)
