/*
 * Stands in for MPAndroidChart's LineChart (not the real library): a plain View that draws the data
 * sets of a LineData as straight segments (dashed when the set has a dash, with circles when asked) over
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

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends View {
    // data; offsetsCalculated: plot area worked out for it; indicesToHighlight: none drawn here
    public LineData data;
    public boolean offsetsCalculated;
    public Entry[] indicesToHighlight;
    public final ChartTouchListener touchListener = new ChartTouchListener();

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final ComponentBase axisRight = new ComponentBase();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(Utils.convertDpToPixel(10.0F));
        text.setColor(Color.DKGRAY);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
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

    public void setData(LineData data) {
        this.data = data;
        offsetsCalculated = false;
        xAxis.calculate(data.xMin, data.xMax);
        axisLeft.calculate(data.yMin, data.yMax);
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
        offsetsCalculated = false;
    }

    /* Pixel position of value v on the x axis or on the left y axis, over the axis's full range. */
    private float pos(AxisBase axis, float v) {
        float f = (v - axis.axisMinimum) / axis.axisRange;
        return axis == xAxis ? plot.left + f * plot.width() : plot.bottom - f * plot.height();
    }

    private float widest(AxisBase axis) {
        return Math.max(text.measureText(axis.label(axis.axisMinimum)), text.measureText(axis.label(axis.axisMaximum)));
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
        if (data == null || data.xMin > data.xMax) return;
        float pad = Utils.convertDpToPixel(8.0F);
        float textHeight = text.getFontSpacing();
        if (!offsetsCalculated) {
            // Room for the y labels left of the plot, for half an x label at its ends, and for the
            // x labels and the legend below it.
            float half = widest(xAxis) / 2;
            plot.set(pad + Math.max(half, widest(axisLeft) + pad), pad, getWidth() - pad - half,
                    getHeight() - pad * 2 - textHeight * 2);
            offsetsCalculated = true;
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
        for (LineDataSet set : data.dataSets) {
            List<Entry> entries = set.entries;
            Path path = new Path();
            for (int k = 0; k < entries.size(); k++) {
                float x = pos(xAxis, entries.get(k).x);
                float py = pos(axisLeft, entries.get(k).y);
                if (k == 0) path.moveTo(x, py);
                else path.lineTo(x, py);
            }
            stroke(set.colors.get(0), set.lineWidth, set.dashPathEffect);
            canvas.drawPath(path, line);
            if (set.drawCircles) {
                line.setStyle(Paint.Style.FILL);
                line.setColor(set.circleColors.get(0));
                for (Entry entry : entries) canvas.drawCircle(pos(xAxis, entry.x), pos(axisLeft, entry.y), set.circleRadius, line);
            }
        }
        canvas.restore();

        // One form (a short stretch of the set's line) and label per set, in a row under the chart.
        float baseline = getHeight() - pad;
        text.setTextAlign(Paint.Align.LEFT);
        float x = plot.left;
        float form = Utils.convertDpToPixel(16.0F);
        for (LineDataSet set : data.dataSets) {
            stroke(set.colors.get(0), Math.max(set.lineWidth, Utils.convertDpToPixel(2.0F)), set.dashPathEffect);
            canvas.drawLine(x, baseline - textHeight / 3, x + form, baseline - textHeight / 3, line);
            canvas.drawText(set.label, x + form + pad / 2, baseline, text);
            x += form + pad * 2 + text.measureText(set.label);
        }
    }

    /* The entry the last tap highlighted; without gestures nothing sets it. */
    public static final class ChartTouchListener {
        public Entry lastHighlighted;
    }
}
