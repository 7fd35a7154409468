/*
 * Shows a web page in a screen with a toolbar, a thin progress bar and a WebView, for the URL held
 * in mUrl. The title is mTitle when given, otherwise the page's own title once it finishes
 * loading. Links open inside the same WebView, downloads go to an outside app, and Back walks the
 * page history before leaving the screen. Settings turn JavaScript, DOM storage and geolocation
 * on, block file access and turn off caching.
 */
package com.lanrotro.basicmodule.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper

import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : BaseActivity() {

    // Plain public JVM field with no accessors; initSuperData requires it to be non-empty after
    // RouterHelper.inject runs.
    @JvmField
    var mUrl = ""
    // Optional; an empty value lets the loaded page's title fill the toolbar instead.
    @JvmField
    var mTitle = ""

    override fun initSuperData() {
        RouterHelper.inject(this)

        // Without a URL there is nothing to load, so the screen shows an error toast and closes.
        if (TextUtils.isEmpty(mUrl)) {
            showToast(R.string.error_unknow)
            finish()
        }

        StatusBarHelper.initGradientStatusBar(this, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWebview()

        // Called after initWebview so the clients and settings are already in place for the first
        // load.
        web_view.loadUrl(mUrl)

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initResponseListener() {

    }

    private fun initWebview() {
        web_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                // A title passed in always wins; the page title is used only when mTitle is empty
                // and the page has one.
                if (!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(mTitle)) {
                    setTitle(view.title)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false
            }
        }

        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The synthetic view reference can be null if the layout is gone by the time a
                // progress callback arrives.
                if (view_progress == null) {
                    return
                }
                if (newProgress == 100) {
                    view_progress.visibility = View.GONE
                } else {
                    view_progress.visibility = View.VISIBLE
                    // The bar's width tracks the load fraction of the screen width, e.g. 1080 px
                    // at 45% gives 1080 * 45 / 100 = 486 px; multiplying first keeps integer
                    // division from giving 0.
                    val start: Int = ScreenUtil.getScreenWidth() * newProgress / 100
                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(start, view_progress.layoutParams.height)
                    view_progress.layoutParams = params
                }
                super.onProgressChanged(view, newProgress)
            }

        }

        web_view.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                // Downloads are not handled in the WebView; the URL is handed to whatever app
                // answers ACTION_VIEW, and left alone when no app does.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        })


        val webSettings = web_view.settings
        // All three flags keep page scripts from reading local files through file URLs.
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // 设置局部布局算法
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 10.支持缩放
        webSettings.setSupportZoom(true)
        // 11.启用内置缩放装置
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        // 15.webview调用js的window.open方法时是否主动创建窗口
        webSettings.setSupportMultipleWindows(false)
        // 16.启用或禁用应用缓存，当需要提高web性能时可以开启
        webSettings.setAppCacheEnabled(false)
        // Resources are fetched from the network rather than from the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        // 允许访问位置信息
        webSettings.setGeolocationEnabled(true)
        // getDir creates the directory if missing and keeps it private to the app.
        val databasePath = getDir("databases", Context.MODE_PRIVATE).path
        webSettings.databasePath = databasePath
        val geolocationDatabasePath = getDir("geolocation",
            Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(geolocationDatabasePath)
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)

        // The sync manager must be created before getInstance can be called on it.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync()
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first; the screen closes only when no earlier
        // page is left.
        if (web_view.canGoBack()) {
            web_view.goBack()  //返回上一页面
        } else {
            super.onBackPressed()
        }
    }

    override fun setViewBinding() {
        // The synthetic web_view, toolbar and view_progress references resolve against this
        // layout.
        setContentView(R.layout.activity_h5)
    }
}
