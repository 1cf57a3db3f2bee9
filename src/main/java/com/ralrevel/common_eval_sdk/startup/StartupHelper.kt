/*
 * Holds startup and utility code for an Android app. initializeFromBundle scans a bundle for class
 * names flagged with the startup resource string. It passes the qualifying classes to
 * initializeComponent, which enforces the DisplayMode process restriction, runs androidx.startup's
 * AppInitializer and then performs a one-time deferred SDK setup for LaterInitializer results. The
 * other companion functions are independent helpers: hex encoding and decoding, permission labels,
 * screen width, lenient JSON parsing and camera teardown. No state is shared between these paths
 * beyond the application context from AppUtils.
 */
package com.ralrevel.common_eval_sdk.startup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.startup.AppInitializer
import com.ralrevel.common_eval_sdk.huitong.DisplayMode
import com.ralrevel.common_eval_sdk.camera.CameraSession
import com.ralrevel.common_eval_sdk.camera.CameraState
import com.ralrevel.common_eval_sdk.camera.result.CameraResults
import com.ralrevel.common_eval_sdk.collection.MapFactory
import com.ralrevel.common_eval_sdk.function.ThrowableHandler
import com.ralrevel.common_eval_sdk.http.ProcessUtils
import com.ralrevel.common_eval_sdk.report.ErrorReporter
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.view.ViewLifecycle
import com.ralrevel.ht_auction.startup.LaterInitializer
import com.ralrevel.ht_auction.utils.AppUtils
import com.huitong.yunhuipai.R
import java.util.Objects
import java.util.concurrent.ConcurrentSkipListMap
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import androidx.startup.Initializer
import androidx.startup.StartupException

/**
 * Open so subclasses can override the lifecycle hooks, which do nothing here.
 */
open class StartupHelper : ThrowableHandler, ViewLifecycle, MapFactory {

    override fun onRelease() {

    }

    override fun onViewReady(view: View) {

    }

    /**
     * Casts the argument to Throwable, so a non-Throwable argument throws ClassCastException.
     * Objects.requireNonNull throws NullPointerException when ErrorReporter has no current
     * reporter. Otherwise the same throwable is returned unchanged.
     */
    override fun handleThrowable(throwable: Any?): Any? {
        val error = throwable as Throwable?
        Objects.requireNonNull(ErrorReporter.instance.current())
        return error
    }

    /**
     * A ConcurrentSkipListMap keeps keys sorted and rejects null keys, so callers must use
     * mutually comparable, non-null keys.
     */
    override fun createMap(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        @JvmField
        var instance: StartupHelper? = null

        @JvmField
        var startupHandler: Handler? = null

        @JvmField
        var startupThread: HandlerThread? = null

        /**
         * A null bundle is ignored. Only keys whose string value matches the startup resource
         * string are loaded as classes. Those classes are then initialized in HashSet order, which
         * is unspecified.
         */
        @JvmStatic
        fun initializeFromBundle(bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val extraFlag: String = AppUtils.getContext().getString(R.string.androidx_startup)
            val componentsToAutoInit: HashSet<Class<*>> = HashSet<Class<*>>()
            try {
                for (str in bundle.keySet()) {
                    // The null default means keys with missing or non-string values never match
                    // and are skipped.
                    if (!(extraFlag == bundle.getString(str, null))) {
                        continue
                    } else {
                        // A name that cannot be loaded raises ClassNotFoundException, which aborts
                        // the whole scan before any component is initialized.
                        val cls = Class.forName(str)
                        val annotation = cls.getAnnotation(DisplayMode::class.java)
                        // components restricted to the main process (mode 1) are not collected here
                        if (annotation != null && annotation.mode != 1 && Initializer::class.java.isAssignableFrom(cls)) {
                            componentsToAutoInit.add(cls)
                        }
                    }
                }
                // Because mode 1 classes are filtered out above, initializeComponent's
                // main-process-only branch is reached only through direct calls.
                for (component in componentsToAutoInit) {
                    initializeComponent(component)
                }
            } catch (thr: ClassNotFoundException) {
                throw StartupException(thr)
            }
        }

        /**
         * A class with no DisplayMode annotation has a null mode and is initialized in every
         * process. A mode 2 class running in the main process is logged and skipped.
         */
        @JvmStatic
        fun initializeComponent(component: Class<*>) {
            val context = AppUtils.getContext()
            val annotation = component.getAnnotation(DisplayMode::class.java)
            val isMainProcess = ProcessUtils.isMainProcess(context)
            val mode = annotation?.mode
            // mode 1: main process only, mode 2: sub-processes only
            if (mode == null || mode != 1) {
                if (mode != null && mode == 2 && isMainProcess) {
                    val log = StringBuilder("在主进程中初始化了: ").append(component.name)
                        .append(", 调用将被忽略")
                        .toString()
                    FragmentUtils.log(log, "Startup")
                    return
                }
            } else if (!isMainProcess) {
                val log2 = StringBuilder("在子进程中初始化了: ").append(component.name)
                    .append(", 调用将被忽略")
                    .toString()
                FragmentUtils.log(log2, "Startup")
                return
            }
            // AppInitializer returns the component's create() result. The unchecked cast assumes
            // the class implements Initializer.
            @Suppress("UNCHECKED_CAST")
            val sdkInit: Any = AppInitializer.getInstance(context)
                .initializeComponent(component as Class<out Initializer<Any>>)
            // The deferred initSdks step runs only when the class is a LaterInitializer and its
            // result is a Holder.
            if (LaterInitializer::class.java.isAssignableFrom(component) && sdkInit is LaterInitializer.Holder) {
                val holder: LaterInitializer.Holder = sdkInit
                val target = holder.target
                val initContext: Context = holder.context
                // The initialized flag makes repeated calls for the same target run initSdks at
                // most once.
                if (!target.initialized) {
                    target.initSdks(initContext)
                    target.initialized = true
                }
            }
        }

        /**
         * Encodes each byte as two uppercase hex digits, with a dash before each group of group
         * bytes. A group of zero or less means no dashes, and an empty array gives "".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray, group: Int): String {
            val length = bytes.size
            // Two chars per byte plus one dash per full group after the first. For example, 3
            // bytes with group 2 give 6 + (2 / 2) = 7 chars, so {0x1A, 0x2B, 0x3C} becomes
            // "1A2B-3C".
            val chars = CharArray((length shl 1) + (if (group > 0 && length > 0) (length - 1) / group else 0))
            var pos = 0
            for (i in 0 until length) {
                if (group > 0 && i % group == 0 && pos > 0) chars[pos++] = '-'
                chars[pos++] = upperHexDigits[(bytes[i].toInt() and 0xF0) ushr 4]
                chars[pos++] = upperHexDigits[bytes[i].toInt() and 0xF]
            }
            return String(chars)
        }

        /**
         * Maps each listed permission to a label and joins the distinct labels with "、" in
         * first-seen order. A null list gives "".
         */
        @JvmStatic
        fun describePermissions(permissions: List<String>?): String {
            val array: MutableList<String> = ArrayList<String>()
            var title = ""
            val res = StringBuffer("")
            if (permissions != null) {
                for (permission in permissions) {
                    when (permission) {
                        "android.permission.CAMERA" -> title = "相机"
                        "android.permission.WRITE_EXTERNAL_STORAGE" -> title = "存储"
                        "android.permission.READ_EXTERNAL_STORAGE" -> title = "存储"
                        "android.permission.ACCESS_COARSE_LOCATION" -> title = "定位"
                        "android.permission.ACCESS_FINE_LOCATION" -> title = "定位"
                        "android.permission.GET_ACCOUNTS" -> title = "通讯录"
                        "android.permission.READ_CONTACTS" -> title = "通讯录"
                        "android.permission.WRITE_CONTACTS" -> title = "通讯录"
                        "android.permission.RECORD_AUDIO" -> title = "麦克风"
                        "android.permission.READ_PHONE_STATE" -> title = "手机/电话"

                    }
                    // Duplicates are dropped, so CAMERA, READ_EXTERNAL_STORAGE and
                    // WRITE_EXTERNAL_STORAGE produce only two labels.
                    if (!array.any { it == title }) {
                        array.add(title)
                        res.append(title)
                        res.append("、")
                    }
                }
            }
            val per = res.toString()
            // Only the trailing separator is removed; "、" is a single char, so one deleteCharAt is
            // enough.
            if (per.endsWith("、")) {
                res.deleteCharAt(res.length - 1)
            }
            return res.toString()
        }

        /**
         * Reads pixel width from the default display of the WindowManager obtained through this
         * context.
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val dm = DisplayMetrics()
            val px = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            px.getMetrics(dm)
            return dm.widthPixels
        }


        /**
         * Indexed by a nibble (0 to 15) in bytesToHex.
         */
        @JvmField
        val upperHexDigits: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        @JvmField
        val lowerHexDigits: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )



        /**
         * Parses one JSON value from the reader with leniency forced on. Recursion or memory
         * exhaustion on deeply nested or huge input is rethrown as JsonParseException. Other parse
         * errors propagate unchanged.
         */
        @JvmStatic
        fun parseJsonSource(jsonAdapter: JsonReader): JsonElement {
            val oldLenient = jsonAdapter.isLenient
            jsonAdapter.isLenient = true
            try {
                return Streams.parse(jsonAdapter)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $jsonAdapter to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $jsonAdapter to Json", e)
            } finally {
                // Restores the caller's leniency setting whether parsing succeeds or fails.
                jsonAdapter.isLenient = oldLenient
            }

        }

        /**
         * Stops the preview before releasing the surface and then the camera, checking the session
         * lock before each of the first two steps.
         */
        @JvmStatic
        fun releaseCamera(state: CameraState, cameraDevice: CameraSession) {
            cameraDevice.lock.check()
            cameraDevice.camera.stopPreview()
            cameraDevice.lock.check()
            cameraDevice.surface.release()
            cameraDevice.camera.release()
            // The state gets a fresh result only after every release call has returned, so an
            // exception from any earlier step leaves it untouched.
            state.result = CameraResults.create()
        }

        /**
         * Accepts either letter case, for example 'c' gives 12 and 'F' gives 15. Any other
         * character throws IllegalArgumentException.
         */
        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

    }
}
