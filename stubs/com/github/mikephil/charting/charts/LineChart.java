/*
 * Stands in for MPAndroidChart's LineChart (not the real library): a plain View that draws the data
 * sets of a zx as straight segments (dashed when the set has a dash, with circles when asked) over
 * the full x axis range with its labels below, the left y axis with its labels, and a legend under
 * the chart. It has no gestures, no highlight, no value labels, no description and no right axis.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.ChartAxis;
import unnamed.ay;
import unnamed.bf;
import unnamed.mo0;
import unnamed.oo0;
import unnamed.qj0;
import unnamed.rn;
import unnamed.zx;

public class LineChart extends View {
    // data; y: plot area worked out for it; z: highlighted entries (none drawn here)
    public zx c;
    public boolean y;
    public rn[] z;
    public final Touch n = new Touch();

    private final bf description = new bf();
    private final bf legend = new bf();
    private final mo0 xAxis = new mo0();
    private final oo0 axisLeft = new oo0();
    private final bf axisRight = new bf();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(qj0.c(10.0F));
        text.setColor(Color.DKGRAY);
    }

    public bf getDescription() {
        return description;
    }

    public bf getLegend() {
        return legend;
    }

    public mo0 getXAxis() {
        return xAxis;
    }

    public oo0 getAxisLeft() {
        return axisLeft;
    }

    public bf getAxisRight() {
        return axisRight;
    }

    // This stand-in has no gestures: the four touch setters do nothing.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(zx data) {
        c = data;
        y = false;
        xAxis.calculate(data.d, data.c);
        axisLeft.calculate(data.b, data.a);
    }

    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        y = false;
    }

    /* Pixel position of value v on the x axis or on the left y axis, over the axis's full range. */
    private float pos(ChartAxis axis, float v) {
        float f = (v - axis.y) / axis.z;
        return axis == xAxis ? plot.left + f * plot.width() : plot.bottom - f * plot.height();
    }

    private float widest(ChartAxis axis) {
        return Math.max(text.measureText(axis.label(axis.y)), text.measureText(axis.label(axis.x)));
    }

    private void stroke(int color, float width, PathEffect effect) {
        line.setStyle(Paint.Style.STROKE);
        line.setColor(color);
        line.setStrokeWidth(width);
        line.setPathEffect(effect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (c == null || c.d > c.c) return;
        float pad = qj0.c(8.0F);
        float textHeight = text.getFontSpacing();
        if (!y) {
            // Room for the y labels left of the plot, for half an x label at its ends, and for the
            // x labels and the legend below it.
            float half = widest(xAxis) / 2;
            plot.set(pad + Math.max(half, widest(axisLeft) + pad), pad, getWidth() - pad - half,
                    getHeight() - pad * 2 - textHeight * 2);
            y = true;
        }
        stroke(Color.LTGRAY, 1.0F, null);
        canvas.drawRect(plot, line);
        text.setTextAlign(Paint.Align.CENTER);
        for (float v : xAxis.ticks()) {
            float x = pos(xAxis, v);
            canvas.drawLine(x, plot.top, x, plot.bottom, line);
            canvas.drawText(xAxis.label(v), x, plot.bottom + textHeight, text);
        }
        text.setTextAlign(Paint.Align.RIGHT);
        for (float v : axisLeft.ticks()) {
            float py = pos(axisLeft, v);
            canvas.drawLine(plot.left, py, plot.right, py, line);
            canvas.drawText(axisLeft.label(v), plot.left - pad, py + textHeight / 3, text);
        }

        canvas.save();
        canvas.clipRect(plot);
        for (ay set : c.i) {
            List<rn> entries = set.entries;
            Path path = new Path();
            for (int k = 0; k < entries.size(); k++) {
                float x = pos(xAxis, entries.get(k).x);
                float py = pos(axisLeft, entries.get(k).y);
                if (k == 0) path.moveTo(x, py);
                else path.lineTo(x, py);
            }
            stroke(set.a.get(0), set.x, set.E);
            canvas.drawPath(path, line);
            if (set.F) {
                line.setStyle(Paint.Style.FILL);
                line.setColor(set.z.get(0));
                for (rn entry : entries) canvas.drawCircle(pos(xAxis, entry.x), pos(axisLeft, entry.y), set.B, line);
            }
        }
        canvas.restore();

        // One form (a short stretch of the set's line) and label per set, in a row under the chart.
        float baseline = getHeight() - pad;
        text.setTextAlign(Paint.Align.LEFT);
        float x = plot.left;
        float form = qj0.c(16.0F);
        for (ay set : c.i) {
            stroke(set.a.get(0), Math.max(set.x, qj0.c(2.0F)), set.E);
            canvas.drawLine(x, baseline - textHeight / 3, x + form, baseline - textHeight / 3, line);
            canvas.drawText(set.label, x + form + pad / 2, baseline, text);
            x += form + pad * 2 + text.measureText(set.label);
        }
    }

    /* The entry the last tap highlighted; without gestures nothing sets it. */
    public static final class Touch {
        public rn c;
    }
}
