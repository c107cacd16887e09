// Stand-in for the chart library's chart view (com.github.brivelio, not served). It draws the bars
// it is given plainly: candles (or a close line for a timeline) over volume bars, the visible
// window ending at the newest bar unless the user drags it back; a drag past the oldest bar, a tap
// and a double tap are reported to the configuration's listener (h_2.OnChartListener); the index
// labels of its configuration's child charts are written at the top.
package com.github.brivelio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.brivelio.entities.KEntity;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public class KChartView extends View {
    protected final List<KEntity> bars = new ArrayList<>();
    protected h_2 config = new h_2();
    /** true: a close line (timeline); false: candles. */
    protected boolean lineMode;
    /** Bars hidden at the right because the user dragged the window back. */
    protected int scrollBars;
    protected float barWidth = 12f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;

    public KChartView(Context context) {
        this(context, null);
    }

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config.riseColor = Color.RED;
        config.fallColor = Color.rgb(0, 150, 0);
        config.lineColor = Color.BLUE;
        config.textColor = Color.GRAY;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return scrollBy(dx);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (config.listener != null) config.listener.onChildClick(e.getX(), e.getY(), childAt(e.getY()), KChartView.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config.listener != null) config.listener.onDoubleClick(childAt(e.getY()));
                return true;
            }
        });
    }

    public void setChartConfig(h_2 config) {
        this.config = config;
        invalidate();
    }

    public h_2 getChartConfig() {
        return config;
    }

    public void setLineMode(boolean lineMode) {
        this.lineMode = lineMode;
        invalidate();
    }

    /** The bars shown, oldest first. */
    public List<KEntity> getBars() {
        return bars;
    }

    public void setBars(List<KEntity> list) {
        bars.clear();
        bars.addAll(list);
        scrollBars = 0;
        invalidate();
    }

    /** 0: the price chart (top three quarters); 2: the volume chart below it. */
    public int childAt(float y) {
        return y < getHeight() * 0.75f ? 0 : 2;
    }

    /** Drags the window by dx pixels (positive: towards newer bars); past the oldest bar asks for more. */
    public boolean scrollBy(float dx) {
        int visible = visibleCount();
        int max = Math.max(0, bars.size() - visible);
        int step = Math.round(-dx / barWidth);
        if (step == 0) return false;
        int next = scrollBars + step;
        if (next >= max && step > 0) {
            scrollBars = max;
            if (config.listener != null) config.listener.onLoadMore();
        } else {
            scrollBars = Math.max(0, Math.min(max, next));
        }
        invalidate();
        return true;
    }

    protected int visibleCount() {
        int w = getWidth();
        return w <= 0 ? bars.size() : Math.max(1, (int) (w / barWidth));
    }

    protected int firstVisible() {
        return Math.max(0, bars.size() - visibleCount() - scrollBars);
    }

    protected int lastVisible() {
        return Math.max(0, bars.size() - scrollBars);
    }

    /** Lowest and highest price shown, widened by the extra prices a subclass draws (lines). */
    protected double[] priceRange() {
        double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
        for (int i = firstVisible(); i < lastVisible(); i++) {
            KEntity k = bars.get(i);
            double l = lineMode ? val(k.close) : val(k.low), h = lineMode ? val(k.close) : val(k.high);
            if (l > 0) lo = Math.min(lo, l);
            if (h > 0) hi = Math.max(hi, h);
        }
        for (double p : extraPrices()) {
            if (p > 0) { lo = Math.min(lo, p); hi = Math.max(hi, p); }
        }
        if (lo > hi) return new double[]{0, 1};
        if (lo == hi) return new double[]{lo - 1, hi + 1};
        return new double[]{lo, hi};
    }

    protected double[] extraPrices() {
        return new double[0];
    }

    protected float priceTop() { return getHeight() * 0.05f; }

    protected float priceBottom() { return getHeight() * 0.70f; }

    public float priceToY(double price) {
        double[] r = priceRange();
        return (float) (priceBottom() - (price - r[0]) / (r[1] - r[0]) * (priceBottom() - priceTop()));
    }

    public double yToPrice(float y) {
        double[] r = priceRange();
        return r[0] + (priceBottom() - y) / (priceBottom() - priceTop()) * (r[1] - r[0]);
    }

    protected static double val(Double d) {
        return d == null ? 0.0 : d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.backgroundColor != 0) canvas.drawColor(config.backgroundColor);
        int from = firstVisible(), to = lastVisible();
        if (to <= from) return;
        float volTop = getHeight() * 0.78f, volBottom = getHeight();
        double maxVol = 0;
        for (int i = from; i < to; i++) maxVol = Math.max(maxVol, val(bars.get(i).volume));
        Path line = new Path();
        for (int i = from; i < to; i++) {
            KEntity k = bars.get(i);
            float x = (i - from) * barWidth + barWidth / 2;
            boolean rise = val(k.close) >= val(k.open);
            paint.setColor(rise ? config.riseColor : config.fallColor);
            if (lineMode) {
                float y = priceToY(val(k.close));
                if (i == from) line.moveTo(x, y); else line.lineTo(x, y);
            } else {
                paint.setStrokeWidth(1f);
                canvas.drawLine(x, priceToY(val(k.high)), x, priceToY(val(k.low)), paint);
                float top = priceToY(Math.max(val(k.open), val(k.close)));
                float bottom = priceToY(Math.min(val(k.open), val(k.close)));
                canvas.drawRect(x - barWidth * 0.35f, top, x + barWidth * 0.35f, Math.max(bottom, top + 1), paint);
            }
            if (maxVol > 0) {
                float h = (float) (val(k.volume) / maxVol * (volBottom - volTop));
                canvas.drawRect(x - barWidth * 0.35f, volBottom - h, x + barWidth * 0.35f, volBottom, paint);
            }
        }
        if (lineMode) {
            paint.setColor(config.lineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // The index labels of the child charts the configuration holds (their first column), top left.
        StringBuilder labels = new StringBuilder();
        for (Object factory : config.childFactories) {
            if (factory instanceof Function2) labels.append(((Function2<Object, Object, Object>) factory).invoke(0, null)).append("  ");
        }
        paint.setColor(config.textColor);
        paint.setTextSize(24f);
        canvas.drawText(labels.toString(), 8f, 24f, paint);
    }
}
