/*
 * Draws a horizontal bar chart of network signal strengths at fixed pixel coordinates on a black
 * background. A yellow grid holds axes, the row numbers 1 to 8 and two captions, then each bar is
 * drawn in red through one reused ChartBar. The list constructor turns each signal value into a
 * label with the wifi_strength suffix and a bar length offset by 100.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.ChartBar;

public class ChartView extends View {
    public Paint paint = null;
    public ChartBar barRenderer = null;
    public Context context;

    public String[] labels;
    public String[] signalTexts;
    public Integer[] strengths;

    /**
     * This constructor leaves paint, labels and the renderer null, so only views built with the
     * list constructor can be drawn.
     */
    public ChartView(Context context) {
        super(context);
    }

    /**
     * Both lists must have the same length: the loop runs over labels and reads signalStrengths at
     * the same index.
     */
    public ChartView(Context context, List<String> labels, List<Integer> signalStrengths) {
        super(context);

        this.context = context;
        this.labels = new String[labels.size()];
        signalTexts = new String[signalStrengths.size()];
        strengths = new Integer[signalStrengths.size()];
        for (int i = 0; i < labels.size(); i++) {
            this.labels[i] = labels.get(i);
            signalTexts[i] = String.valueOf(signalStrengths.get(i)) + context.getString(R.string.wifi_strength);
            // Adding 100 maps, for example, -65 to 35, so a higher reading gives a longer bar.
            strengths[i] = signalStrengths.get(i) + 100;
        }
        barRenderer = new ChartBar();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void drawGrid(Canvas canvas) {
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(3);
        paint.setTextSize(30);
        canvas.drawLine(30, 380, 430, 380, paint);
        canvas.drawLine(30, 20, 30, 380, paint);
        int point = 375;
        int i = 0;
        // Writes the numbers 1 to 8 upward from y 375 in 40-pixel steps, one per bar row.
        while (i < 8) {
            i++;
            canvas.drawText(i + "", 5, point, paint);
            point -= 40;
        }
        canvas.drawText(context.getResources().getString(R.string.hardware_wlan_network), 40, 40, paint);
        canvas.drawText(context.getResources().getString(R.string.hardware_wifi_network_signal_strength), 40, 410, paint);
    }

    public void drawBars(Canvas canvas) {
        paint.setColor(Color.RED);
        // Draw each bar in sequence
        for (int i = 0; i < labels.length; i++) {
            // For 35 the length is 35*3+100 = 205 pixels; row i sits at 380-(i+1)*40+5, so the
            // first bar is at y 345 and the eighth at y 65.
            barRenderer.setLength(strengths[i] * 3 + 100);
            barRenderer.setY((380 - (i + 1) * 40) + 5);
            barRenderer.setLabel(labels[i]);
            barRenderer.setValueText(signalTexts[i]);
            barRenderer.draw(canvas, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The grid is drawn before the bars so the bars paint over it.
        canvas.drawColor(Color.BLACK);
        this.drawGrid(canvas);
        this.drawBars(canvas);
    }
}
