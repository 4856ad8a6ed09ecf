/*
 * Draws a fixed-size chart on black: yellow axes with rows numbered 1 to 8, and one red horizontal
 * bar per network, labelled with its name. The labels and values arrays are parallel and must be
 * set before the view draws; values needs at least as many entries as labels.
 */
package com.lenovo.serviceit.support.diagnose.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lenovo.serviceit.R;

public class ChartView extends View {

    public Paint paint;
    public String[] labels;
    public Integer[] values;
    public Context context;

    public ChartView(Context context) {
        super(context);
        this.context = context;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        drawAxes(canvas);
        drawValues(canvas);
    }

    public void drawAxes(Canvas canvas) {
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(3);
        paint.setTextSize(30);
        // Coordinates are fixed pixels, with the x axis at y=380 from x 30 to 430 and the y axis
        // at x=30 from y 20 to 380, so the chart does not scale with the view size.
        canvas.drawLine(30, 380, 430, 380, paint);
        canvas.drawLine(30, 20, 30, 380, paint);
        // Row numbers sit at y 375, 335, and so on up to 95, matching the rows used for the bars.
        for (int y = 375, i = 0; i < 8; i++, y -= 40) {
            canvas.drawText((i + 1) + "", 5, y, paint);
        }
        canvas.drawText(context.getResources().getString(R.string.hardware_wlan_network), 40, 40, paint);
        canvas.drawText(context.getResources().getString(R.string.hardware_wifi_network_signal_strength), 40, 410, paint);
    }

    public void drawValues(Canvas canvas) {
        paint.setColor(Color.RED);
        // One bar a network at the heights of the axis labels: -100 dBm or weaker gives no bar,
        // 0 dBm reaches the top.
        for (int i = 0; i < labels.length; i++) {
            int y = 375 - 40 * i;
            // Example: -60 dBm gives (−60+100)×4 = 160 px, so the bar runs from x 30 to 190.
            // Values of -100 or less give 0, and values of 0 or more give 400.
            float length = Math.max(0, Math.min(100, values[i] + 100)) * 4;
            canvas.drawLine(30, y - 10, 30 + length, y - 10, paint);
            canvas.drawText(labels[i], 40, y - 15, paint);
        }
    }
}
