/*
 * Rewraps a text view's content by hand so each line fits the width left after horizontal padding.
 * alignText measures each paragraph with the view's paint and, when one is too wide, inserts
 * newlines character by character. onMeasure runs it on this view's own text before the normal
 * measure pass, so the platform measures the already split text. The split runs only while
 * autoSplitEnabled is true and the view already has a nonzero size.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/***
 * @Description：按控件可用宽度逐字符手动换行
 **/
public class AlignTextView extends AppCompatTextView {

    /**
     * Read on every onMeasure; turning it off leaves text that was already split as it is.
     */
    public boolean autoSplitEnabled = true;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String alignText(TextView tView) {
        String src = tView.getText().toString();

        Paint paint = tView.getPaint();
        float originalTextWidth = tView.getWidth() - tView.getPaddingLeft() - tView.getPaddingRight();
        //过滤\r
        String[] oriParas = src.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        int oLength;
        char oriChar;
        for (String oriPara : oriParas) {
            //整段放得下，直接追加
            if (paint.measureText(oriPara) <= originalTextWidth) {
                sb.append(oriPara);
            } else {
                float currentLwidth = 0, charWidth;
                oLength = oriPara.length();
                // On overflow a newline is written and j is stepped back, so the same character is
                // measured again at the start of the next line. A character that overflows on its
                // own at the start of a line is kept on that line.
                for (int j = 0; j != oLength; j++) {
                    oriChar = oriPara.charAt(j);
                    charWidth = paint.measureText(String.valueOf(oriChar));
                    currentLwidth += charWidth;
                    // Example: with 100 px free and 30 px per character, "abcd" sums to 30, 60 and
                    // 90, then 120 for d, which breaks the line; d is measured again from 0,
                    // giving "abc\nd".
                    if (currentLwidth <= originalTextWidth || currentLwidth == charWidth) {
                        sb.append(oriChar);
                    } else {
                        sb.append("\n");
                        j--;
                        currentLwidth = 0;
                    }
                }
            }
            // Every paragraph gets a trailing newline. split drops trailing empty pieces, so for a
            // source ending in a newline the last one added stands for it, and otherwise it is
            // removed below. An empty source gives "\n" and then "".
            sb.append("\n");
        }
        if (!src.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wms = MeasureSpec.getMode(widthMeasureSpec);
        int hms = MeasureSpec.getMode(heightMeasureSpec);
        if (wms == MeasureSpec.EXACTLY
                && hms == MeasureSpec.EXACTLY
                && getWidth() > 0
                && getHeight() > 0) {
            if (autoSplitEnabled) {
                String newText = alignText(this);
                // An empty result skips setText, so empty text is left untouched.
                if (!TextUtils.isEmpty(newText)) setText(newText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }
}
