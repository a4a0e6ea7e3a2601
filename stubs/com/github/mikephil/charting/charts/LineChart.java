/*
 * Stands in for MPAndroidChart's LineChart (not the real library): a View that draws the data sets
 * of a zx against an x axis and a left (and optional right) y axis, with a legend below. A tap
 * highlights the nearest entry; drag and pinch move and zoom the visible window.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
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
    // data; y: plot area worked out for it; z: highlighted entries
    public zx c;
    public boolean y;
    public rn[] z;
    public final Touch n = new Touch();

    private final bf description = new bf();
    private final bf legend = new bf();
    private final mo0 xAxis = new mo0();
    private final oo0 axisLeft = new oo0();
    private final oo0 axisRight = new oo0();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    // visible window as fractions of the axis ranges: x from, x to, y from, y to
    private final float[] win = {0.0F, 1.0F, 0.0F, 1.0F};
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, n);
        scaling = new ScaleGestureDetector(context, n);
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

    public oo0 getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /* With pinch zoom both axes zoom together, without it only the x axis zooms. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setData(zx data) {
        c = data;
        y = false;
        z = null;
        xAxis.calculate(data.d, data.c);
        axisLeft.calculate(data.f, data.e);
        axisRight.calculate(data.h, data.g);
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

    /* Pixel position of value v on the x axis (i = 0) or on a y axis (i = 2) in the visible window. */
    private float pos(ChartAxis axis, int i, float v) {
        float f = (v - axis.y - win[i] * axis.z) / ((win[i + 1] - win[i]) * axis.z);
        return i == 0 ? plot.left + f * plot.width() : plot.bottom - f * plot.height();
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
            // Room for the y labels beside the plot, or for half an x label at its ends.
            float half = xAxis.a ? widest(xAxis) / 2 : 0;
            plot.set(pad + Math.max(half, axisLeft.a ? widest(axisLeft) + pad : 0), pad + (xAxis.a && xAxis.B != 2 ? textHeight : 0),
                    getWidth() - pad - Math.max(half, axisRight.a ? widest(axisRight) + pad : 0),
                    getHeight() - pad - (xAxis.a && xAxis.B != 1 ? textHeight : 0) - (legend.a ? textHeight + pad : 0));
            y = true;
        }
        stroke(Color.LTGRAY, 1.0F, null);
        canvas.drawRect(plot, line);
        if (xAxis.a) {
            text.setTextAlign(Paint.Align.CENTER);
            for (float v : xAxis.ticks(xAxis.y + win[0] * xAxis.z, xAxis.y + win[1] * xAxis.z)) {
                float x = pos(xAxis, 0, v);
                canvas.drawLine(x, plot.top, x, plot.bottom, line);
                if (xAxis.B != 2) canvas.drawText(xAxis.label(v), x, plot.top - text.descent() - 2, text);
                if (xAxis.B != 1) canvas.drawText(xAxis.label(v), x, plot.bottom + textHeight, text);
            }
        }
        for (oo0 axis : new oo0[]{axisLeft, axisRight}) {
            if (!axis.a) continue;
            text.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : axis.ticks(axis.y + win[2] * axis.z, axis.y + win[3] * axis.z)) {
                float py = pos(axis, 2, v);
                canvas.drawLine(plot.left, py, plot.right, py, line);
                canvas.drawText(axis.label(v), axis == axisLeft ? plot.left - pad : plot.right + pad, py + textHeight / 3, text);
            }
        }

        canvas.save();
        canvas.clipRect(plot);
        text.setTextAlign(Paint.Align.CENTER);
        for (ay set : c.i) {
            List<rn> entries = set.entries;
            int count = entries.size();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int k = 0; k < count; k++) {
                xs[k] = pos(xAxis, 0, entries.get(k).x);
                ys[k] = pos(axisLeft, 2, entries.get(k).y);
            }
            Path path = new Path();
            for (int k = 0; k < count; k++) {
                if (k == 0) {
                    path.moveTo(xs[0], ys[0]);
                } else if (set.y == 3) {
                    // Smooth curve: control points along the neighbours' slopes, at a fifth of the way.
                    int before = Math.max(k - 2, 0);
                    int after = Math.min(k + 1, count - 1);
                    path.cubicTo(xs[k - 1] + (xs[k] - xs[before]) * 0.2F, ys[k - 1] + (ys[k] - ys[before]) * 0.2F,
                            xs[k] - (xs[after] - xs[k - 1]) * 0.2F, ys[k] - (ys[after] - ys[k - 1]) * 0.2F, xs[k], ys[k]);
                } else {
                    path.lineTo(xs[k], ys[k]);
                }
            }
            stroke(set.a.get(0), set.x, set.E);
            canvas.drawPath(path, line);
            line.setStyle(Paint.Style.FILL);
            for (int k = 0; k < count; k++) {
                if (set.F) {
                    line.setColor(set.z.get(k % set.z.size()));
                    canvas.drawCircle(xs[k], ys[k], set.B, line);
                }
                if (set.j) canvas.drawText(axisLeft.label(entries.get(k).y), xs[k], ys[k] - set.B - 4, text);
            }
        }
        if (z != null) {
            stroke(Color.GRAY, 1.0F, null);
            for (rn entry : z) {
                float x = pos(xAxis, 0, entry.x);
                float py = pos(axisLeft, 2, entry.y);
                canvas.drawLine(x, plot.top, x, plot.bottom, line);
                canvas.drawLine(plot.left, py, plot.right, py, line);
                canvas.drawText(axisLeft.label(entry.y), x, py - pad, text);
            }
        }
        canvas.restore();

        float baseline = getHeight() - pad;
        if (legend.a) {
            // One form (a short stretch of the set's line) and label per set, in a row under the chart.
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
        CharSequence label = getContentDescription();
        if (description.a && label != null) {
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label.toString(), getWidth() - pad, baseline, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || c == null) return super.onTouchEvent(event);
        scaling.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    /* Handles the chart's gestures; c is the entry the last tap highlighted. */
    public final class Touch extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        public rn c;

        /* Highlights the entry nearest the tap; tapping the highlighted one again clears it. */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            rn nearest = null;
            float best = Float.MAX_VALUE;
            for (ay set : LineChart.this.c.i) {
                for (rn entry : set.entries) {
                    float distance = (float) Math.hypot(pos(xAxis, 0, entry.x) - e.getX(), pos(axisLeft, 2, entry.y) - e.getY());
                    if (distance < best) {
                        best = distance;
                        nearest = entry;
                    }
                }
            }
            c = nearest == c ? null : nearest;
            z = c == null ? null : new rn[]{c};
            invalidate();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (!dragEnabled) return false;
            move(0, 0.0F, 1.0F, dx / plot.width());
            move(2, 0.0F, 1.0F, -dy / plot.height());
            invalidate();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            move(0, win[0] + (detector.getFocusX() - plot.left) / plot.width() * (win[1] - win[0]), factor, 0.0F);
            if (pinchZoom) move(2, win[2] + (plot.bottom - detector.getFocusY()) / plot.height() * (win[3] - win[2]), factor, 0.0F);
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return scaleEnabled;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        /* Zooms window i by factor around focus, then shifts it by shift window lengths; it stays inside the range, 1x to 20x. */
        private void move(int i, float focus, float factor, float shift) {
            float length = win[i + 1] - win[i];
            float next = Math.max(0.05F, Math.min(1.0F, length / factor));
            float start = Math.max(0.0F, Math.min(1.0F - next, focus - (focus - win[i]) * next / length + shift * length));
            win[i] = start;
            win[i + 1] = start + next;
        }
    }
}
