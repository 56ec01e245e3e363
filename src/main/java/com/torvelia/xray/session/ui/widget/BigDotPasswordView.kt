/*
 * Draws a row of fixed-size PIN dots with an underline beneath them, filling one dot per entered
 * character. Sizes, dot count, drawables and underline colours come from styled attributes that
 * are read once, at construction. Callers change the entered text only through addChar,
 * deleteChar, setPin and clear, and each of these requests a redraw. onDraw then compares each dot
 * index against the text length to choose the filled or empty drawable and to size the filled part
 * of the underline.
 */
package com.torvelia.xray.session.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.torvelia.xray.session.R

class BigDotPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds the entered characters; only its length affects drawing, and the characters themselves
     * are never drawn.
     */
    private var text = ""

    private var dotSize: Float = 0f
    private var dotInterval: Float = 0f
    private var dotCount: Int = 0
    private var dotDrawable: Drawable? = null
    private var emptyDotDrawable: Drawable? = null

    private var underlineSize = 0f
    private var underlineEnabledPaint: Paint? = null
    private var underlineDisabledPaint: Paint? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BigDotPasswordView, 0, 0)
        try {
            // Defaults apply when an attribute is absent: 10 for dot size, 4 for spacing and 4
            // dots.
            dotSize = ta.getDimension(R.styleable.BigDotPasswordView_dot_size, 10f)
            dotInterval = ta.getDimension(R.styleable.BigDotPasswordView_dot_interval, 4f)
            dotCount = ta.getInteger(R.styleable.BigDotPasswordView_dot_count, 4)

            dotDrawable = ta.getDrawable(R.styleable.BigDotPasswordView_dot_filled)
            emptyDotDrawable = ta.getDrawable(R.styleable.BigDotPasswordView_dot_empty)

            underlineSize = ta.getDimension(R.styleable.BigDotPasswordView_underline_size, 10f)
            underlineEnabledPaint = buildUnderlinePaint(ta, R.styleable.BigDotPasswordView_underline_filled_color, underlineSize)
            underlineDisabledPaint = buildUnderlinePaint(ta, R.styleable.BigDotPasswordView_underline_empty_color, underlineSize)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            ta.recycle()
        }
    }

    /**
     * A missing colour attribute falls back to white, and the round cap extends each line end by
     * half the stroke width.
     */
    private fun buildUnderlinePaint(attrArr: TypedArray, colorAttr: Int, size: Float = 1f): Paint {
        return Paint().apply {
            color = attrArr.getColor(colorAttr, Color.WHITE)
            strokeCap = Paint.Cap.ROUND
            strokeWidth = size
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the defaults of 10 px dots, 4 px gaps and 4 dots, the content is 40 + 3*4 = 52 wide
        // and 10 + 10 = 20 high before padding; the incoming measure specs are not consulted.
        var width = dotSize * dotCount
        if (dotCount > 0) width += (dotCount - 1) * dotInterval
        setMeasuredDimension(paddingLeft + paddingRight + width.toInt(), paddingTop + paddingBottom + dotSize.toInt() + underlineSize.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left = paddingLeft + 0f
        val top = paddingTop + 0f

        for (dotIndex in 0 until dotCount) {
            // Each dot starts one dot plus one gap further right, so index 2 starts at paddingLeft
            // + 28 with the defaults.
            val leftFloat = left + (dotSize + dotInterval) * dotIndex
            val leftInt = leftFloat.toInt()
            val rightInt = (leftInt + dotSize).toInt()
            val bottomInt = (paddingTop + dotSize).toInt()

            // Dots whose index is below the text length use the filled drawable, so two characters
            // fill the first two dots.
            if (dotIndex < text.length) {
                dotDrawable!!.setBounds(leftInt, paddingTop, rightInt, bottomInt)
                dotDrawable!!.draw(canvas)
            } else {
                emptyDotDrawable!!.setBounds(leftInt, paddingTop, rightInt, bottomInt)
                emptyDotDrawable!!.draw(canvas)
            }
        }

        // This is the integer share of the full view width per dot: 52 / 4 = 13, so two characters
        // fill the underline from 0 to 26.
        val dotsWidth = width / dotCount

        // The empty-colour line spans the whole width first, and the filled-colour segment is then
        // drawn over its start.
        drawUnderlineSegment(0, width, canvas, underlineDisabledPaint)

        if (text.isEmpty()) return

        drawUnderlineSegment(0, dotsWidth * text.length, canvas, underlineEnabledPaint)
    }

    private fun drawUnderlineSegment(from: Int, to: Int, canvas: Canvas, paint: Paint?) {
        canvas.drawLine(
            from.toFloat(), height - underlineSize,
            to.toFloat(), height - underlineSize, paint!!
        )
    }

    fun addChar(char: Char) {
        // Input beyond dotCount characters is dropped, but a redraw is still requested.
        if (text.length < dotCount) {
            text += char
        }

        invalidate()
    }

    fun deleteChar() {
        if (text.isNotEmpty()) {
            text = text.substring(0, text.length - 1)
        }

        invalidate()
    }

    /**
     * Unlike addChar, the pin is stored as given, without the dotCount cap.
     */
    fun setPin(pin: String) {
        text = pin
        invalidate()
    }

    fun clear() {
        text = ""
        invalidate()
    }
}
