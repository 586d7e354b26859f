/*
 * A KeyboardView that types into an EditText it creates itself rather than into a focused field.
 * Key presses from the keyboard XML reach the action listener, which edits that EditText's text at
 * the cursor. The TextWatcher then passes the full text to the callback set with
 * setOnInputListener after every change.
 */
package com.lanrania.module_jj.widget

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.lanrania.module_jj.R

class CustomizeKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes:Int = 0) : KeyboardView(context, attrs, defStyleAttr,defStyleRes){
    private var onInputListener: ((String) -> Unit)? = null
    /**
     * The key listener reads this field on every press, so if module code replaces it, later keys
     * edit the new EditText.
     */
    internal lateinit var editText: EditText

    /**
     * 定义键盘监听器
     */
    private val keyboardlistener: KeyboardView.OnKeyboardActionListener = object : KeyboardView.OnKeyboardActionListener {
        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            val editable = editText.text
            val start = editText.selectionStart
            when (primaryCode) {
                // The cancel key clears all text at once.
                Keyboard.KEYCODE_CANCEL -> editable?.clear()
                Keyboard.KEYCODE_DELETE -> if (!editable.isNullOrEmpty()) {
                    // Removes the single character before the cursor; with the cursor at position
                    // zero nothing is deleted.
                    if (start > 0) {
                        editable.delete(start - 1, start)
                    }
                }
                //小数点键
                46 -> {
                    // A decimal point is never inserted as the first character: with "12" and the
                    // cursor at 2 the text becomes "12.", but on empty text the press is ignored.
                    if (!editable.isNullOrEmpty()) {
                        if (start > 0) {
                            editable.insert(start, Character.toString(primaryCode.toChar()))
                        }
                    }
                }
                else -> editable.insert(start, Character.toString(primaryCode.toChar()))
            }
        }
        override fun onPress(primaryCode: Int) {}
        //松开键盘
        override fun onRelease(primaryCode: Int) {}
        override fun onText(text: CharSequence?) {}

        override fun swipeDown() {}
        override fun swipeLeft() {}
        override fun swipeRight() {}
        override fun swipeUp() {}

    }

    init {
        //xml文件存放键盘数据
        val keypad = Keyboard(context, R.xml.keybord_view)
        editText = EditText(context);
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL;
        editText.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                onInputListener?.invoke(s.toString())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        keyboard = keypad
        isEnabled = true
        //系统点击时是否弹出默认的提示预览。
        isPreviewEnabled = false;
        setOnKeyboardActionListener(keyboardlistener)
    }

    fun setOnInputListener(onInputListener: (String) -> Unit) {
        this.onInputListener = onInputListener
    }

}
