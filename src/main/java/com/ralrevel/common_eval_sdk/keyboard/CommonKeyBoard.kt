/*
 * Replaces the system soft keyboard with an in-app KeyboardView for EditTexts registered in
 * editorTypes, and the mapped type picks the layout and the letters the field refuses. A global
 * focus listener set up in init drives the flow. When a registered field gains focus, the listener
 * wires that field's listeners, picks a keyboard and calls showKeyboard. When any other view gains
 * focus, the keyboard is hidden. Showing adds the inflated container to the bottom of the
 * activity's content FrameLayout and shrinks the first content child so they don't overlap, and
 * hideKeyboard undoes both. KeyboardActionHandler then writes each key into currentEdit at its
 * cursor.
 */
package com.ralrevel.common_eval_sdk.keyboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.inputmethodservice.Keyboard
import android.inputmethodservice.Keyboard.Key
import android.inputmethodservice.KeyboardView
import android.os.Handler
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.huitong.yunhuipai.R
import com.ralrevel.keyboards.utils.ScreenUtils

class CommonKeyBoard(private val activity: Activity) {
    /**
     * Inflated with no parent, so its size comes only from the LayoutParams given in showKeyboard
     * or on a focus change between registered fields.
     */
    private val keyboardContainer: ViewGroup = LayoutInflater.from(activity).inflate(R.layout.layout_new_vin_keyboard, null) as ViewGroup
    private val contentFrame: FrameLayout = activity.findViewById<View>(android.R.id.content) as FrameLayout
    /**
     * The activity's root layout, so the content view must already be set when this object is
     * built. Its params must be FrameLayout.LayoutParams because its height is rewritten to make
     * room for the keyboard.
     */
    private val contentView: View = contentFrame.getChildAt(0)
    private val contentParams = contentView.layoutParams as FrameLayout.LayoutParams

    private val abcKeyboard: Keyboard = Keyboard(activity, R.xml.plate_new_abc_keyboard)
    private val cityKeyboard: Keyboard = Keyboard(activity, R.xml.plate_new_city_keyboard)
    private val commonKeyboard: Keyboard = Keyboard(activity, R.xml.engine_new_keyboard)
    private var keyboardView: KeyboardView = keyboardContainer.findViewById<View>(R.id.keyboard_view) as KeyboardView
    private var descView: TextView? = null

    private val statusBarOverlay: Boolean
    /**
     * showKeyboard sets this before the container is attached, so it also covers the 200 ms wait
     * before the add.
     */
    var keyboardVisible = false
        private set
    private var currentEdit: EditText? = null
    var keyboardType = 0
    /**
     * Controls the hint text and the taller 288 dp container; when false, every type gets 256 dp.
     */
    var showDescription = true

    // 车牌省份简称，对应键码 101~137
    private val provinces = arrayOf(
            "京", "津", "渝", "沪", "冀", "晋", "辽", "吉", "黑",
            "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘",
            "粤", "琼", "川", "桂", "云", "陕", "甘", "青", "蒙",
            "贵", "宁", "新", "藏", "使", "领", "警", "学", "港", "澳")

    init {
        descView = keyboardContainer.findViewById<View>(R.id.tv_desc) as TextView?
        val decorView = activity.window
        // True when the window lays out under the status bar (fullscreen or stable layout flags)
        // or paints it transparent; getVisibleHeight then adds the status bar height.
        statusBarOverlay = decorView != null && (decorView.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0
                || decorView.statusBarColor == Color.TRANSPARENT)
        contentView.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (newFocus == null) {
                return@addOnGlobalFocusChangeListener
            }

            if (isRegistered(newFocus)) {
                currentEdit = newFocus as EditText
                keyboardType = if (editorTypes.containsKey(newFocus)) editorTypes[newFocus]!! else 0
                val doneBtn = keyboardContainer.findViewById<View>(R.id.tv_kb_done)
                doneBtn.setOnClickListener { hideKeyboard() }
                // Back is consumed only while this keyboard is shown, so a second Back reaches the
                // activity as usual.
                currentEdit!!.setOnKeyListener(OnKeyListener { v, keyCode, event ->
                    if (event?.action == KeyEvent.ACTION_DOWN) if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (keyboardVisible) {
                            hideKeyboard()
                            return@OnKeyListener true
                        }
                    }
                    false
                })
                // Focus doesn't change when an already focused field is tapped, so this brings the
                // keyboard back after Done or Back.
                currentEdit!!.setOnClickListener {
                    if (keyboardVisible) {
                        return@setOnClickListener
                    } else {
                        showKeyboard()
                    }
                }
                when (keyboardType) {
                    1 -> {
                        keyboardView!!.keyboard = cityKeyboard
                        val excludes: ArrayList<Key> = ArrayList()
                        for (key in abcKeyboard.keys) {
                            if (key.codes[0] == 'I'.code || key.codes[0] == 'O'.code) {
                                excludes.add(key)
                            }
                        }
                        for (key in excludes) {
                            key.pressed = true
                        }
                    }

                    2 -> {
                        keyboardView!!.keyboard = commonKeyboard
                        val excludes: ArrayList<Key> = ArrayList()
                        for (key in commonKeyboard.keys) {
                            if (key.codes[0] == 'I'.code || key.codes[0] == 'O'.code || key.codes[0] == 'Q'.code) {
                                excludes.add(key)
                            }
                        }
                        for (key in excludes) {
                            key.pressed = true
                        }
                    }

                    else -> {
                        keyboardView!!.keyboard = commonKeyboard
                        for (key in commonKeyboard.keys) {
                            key.pressed = false
                        }
                    }
                }
                keyboardView?.isEnabled = true
                keyboardView?.isPreviewEnabled = true
                // A new handler is set on each focus change, and it reads currentEdit and
                // keyboardType when a key is hit.
                keyboardView?.setOnKeyboardActionListener(KeyboardActionHandler())
                if (showDescription && descView != null) {
                    when (keyboardType) {
                        2 -> {
                            descView?.text = "标准的VIN码中不含Q、I、O字母"
                            descView?.visibility = View.VISIBLE
                        }
                        1 -> {
                            descView?.text = "常规车牌中不含I、O字母"
                            descView?.visibility= View.VISIBLE
                        }
                        0 -> descView?.visibility= View.GONE
                    }
                }
                // showKeyboard returns early while the keyboard is visible. So when focus jumps
                // between two registered fields, this block resizes the attached container for the
                // new type, e.g. going from type 0 to type 1 grows it from 256 dp to 288 dp and
                // shrinks the content to match.
                if (showDescription) {
                    if (isRegistered(oldFocus)) {
                        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FragmentUtils.dp2px(activity, if (keyboardType != 0) 288F else 256F))
                        params.gravity = Gravity.BOTTOM
                        keyboardContainer.layoutParams = params
                        keyboardContainer.postInvalidate()
                        if (keyboardVisible && keyboardContainer.parent != null) {
                            contentParams.height = getVisibleHeight(activity) - params.height
                            contentView.requestLayout()
                        }
                    }
                }
                showKeyboard()
            } else if (!isRegistered(newFocus)) {
                if (keyboardVisible) {
                    hideKeyboard()
                }
            }
        }
    }

    /**
     * Uses getWindowVisibleDisplayFrame, which excludes the status bar and any area covered by the
     * system keyboard.
     */
    private fun getVisibleHeight(context: Context): Int {
        var height = 0
        val visibleRect = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleRect)
        height += visibleRect.height()
        if (statusBarOverlay) height += ScreenUtils.getStatusHeight(context)
        return height
    }

    fun hideKeyboard() {
        if (!keyboardVisible) {
            return
        }
        getVisibleHeight(activity)
        // Gives the content its full height back before the container is removed.
        contentParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        contentView.requestLayout()
        contentFrame.removeView(keyboardContainer)
        keyboardVisible = false
    }

    fun showKeyboard() {
        if (keyboardVisible || currentEdit == null) {
            return
        }
        // Uses the same height rule as the resize on focus change, so both paths size the
        // container alike.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FragmentUtils.dp2px(activity, if (showDescription && keyboardType != 0) 288F else 256F))
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the system keyboard so it doesn't stack on top of this one.
        imm.hideSoftInputFromWindow(currentEdit!!.windowToken, 0)
        keyboardVisible = true
        params.gravity = Gravity.BOTTOM
        // Runs on the calling thread's looper after 200 ms. The check skips the add if
        // hideKeyboard ran in the meantime or the container is already attached.
        Handler().postDelayed({
            if (keyboardContainer.parent == null && keyboardVisible) {
                if (keyboardContainer.animation == null) {
                    contentFrame.addView(keyboardContainer, params)
                    // The content takes what the keyboard leaves free, e.g. a visible height of
                    // 1920 px with an 864 px keyboard leaves 1056 px.
                    contentParams.height = getVisibleHeight(activity) - FragmentUtils.dp2px(activity, if (showDescription && keyboardType != 0) 288F else 256F)
                    contentView.requestLayout()
                    keyboardContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bottom_in))
                }
            }
        }, 200)
    }

    inner class KeyboardActionHandler : KeyboardView.OnKeyboardActionListener {
        override fun onKey(i: Int, keyCodes: IntArray?) {
            val editable: Editable? = currentEdit!!.text
            val start = currentEdit!!.selectionStart
            when {
                // -5 deletes the one character before the cursor, and does nothing at position 0
                // or on empty text.
                i == -5 -> {
                    if (editable != null && editable.isNotEmpty()) {
                        if (start > 0) {
                            editable.delete(start - 1, start)
                        }
                    }
                }
                // -10 pastes only the first clip item, turned into text, at the cursor.
                i == -10 -> {
                    val clipMng: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = clipMng.primaryClip
                    if (clipData != null && clipData.itemCount > 0) {
                        editable!!.insert(start, clipData.getItemAt(0).coerceToText(activity))
                    }
                }

                // -2 switches only between cityKeyboard and abcKeyboard; on commonKeyboard it does
                // nothing.
                i == -2 -> if (keyboardView!!.keyboard ===cityKeyboard) {
                    keyboardView!!.keyboard = abcKeyboard
                } else if (keyboardView!!.keyboard ===abcKeyboard) {
                    keyboardView!!.keyboard = cityKeyboard
                }

                // The char codes of 'I' and 'O' are typed only for type 0, and 'Q' is dropped only
                // for type 2, matching the pressed marks set on focus.
                i == 73 || i == 79 -> {
                    if (keyboardType == 0) {
                        editable!!.insert(start, i.toChar().toString())
                    }
                }
                i == 81 -> {
                    if (keyboardType != 2) {
                        editable!!.insert(start, i.toChar().toString())
                    }
                }

                // Province codes map onto the provinces array: 101 gives index 0 and 137 gives
                // index 36, the last of its 37 entries.
                101 <= i && 137 >= i -> editable!!.insert(start, provinces[i - 101])
                else -> editable!!.insert(start, i.toChar().toString())
            }
        }

        override fun onText(s: CharSequence?) {
        }

        override fun swipeLeft() {
        }

        override fun swipeRight() {
        }

        override fun swipeDown() {
        }

        override fun swipeUp() {
        }

        /**
         * Turns off the key preview popup for the letters this type refuses, so pressing a marked
         * key shows nothing.
         */
        override fun onPress(i: Int) {
            when (keyboardType) {
                1 -> keyboardView!!.isPreviewEnabled = i != 'I'.code && i != 'O'.code
                2 -> keyboardView!!.isPreviewEnabled = i != 'Q'.code && i != 'I'.code && i != 'O'.code
                else -> keyboardView!!.isPreviewEnabled = true
            }
        }

        override fun onRelease(i: Int) {}
    }

    /**
     * Fields must be added here before they gain focus, or the focus listener hides the keyboard
     * instead of showing it. The value is the keyboard type: 1 and 2 pick the restricted layouts,
     * and any other value gets the plain common keyboard with no hint text.
     */
    var editorTypes: HashMap<EditText, Int> = HashMap()

    /**
     * Returns false for null and for any view that isn't a key in editorTypes.
     */
    private fun isRegistered(view: View?): Boolean {
        return editorTypes.containsKey(view)
    }
}
