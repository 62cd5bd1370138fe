/*
 * Provides an MPAndroidChart marker with two amount rows. On each redraw it passes the highlight
 * to an optional MarkerViewInterface, so another part of the app can follow the highlighted
 * position; the library then places the marker. updateAmounts fills the rows separately: it hides
 * empty rows, scales and formats the amounts through RxDataTool, and hides the whole marker when
 * both rows are empty. getOffset places the marker above and to the left of the touched point.
 */
package com.meltara.quickpush.widge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.meltara.quickpush.R;
import com.meltara.quickpush.utils.DebugLog;
import com.meltara.quickpush.utils.annotation.MarkerViewInterface;
import com.meltara.quickpush.widge.view.siderbar.RxDataTool;

/**
 * Custom implementation of the MarkerView.
 *
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {


    private final TextView tvAmount1;
    private final TextView tvAmount2;
    /**
     * mark view 整体
     */
    private final LinearLayout rootLayout;
    private Context context;
    private MarkerViewInterface markerViewInterface;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        // The layout passed to the constructor must contain these three ids; otherwise the fields
        // are null.
        tvAmount1 = (TextView) findViewById(R.id.tvContent);
        tvAmount2 = (TextView) findViewById(R.id.tvContent1);
        rootLayout = (LinearLayout) findViewById(R.id.mark_view_root);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For candle data the high is taken as the value; other entries use their y value.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // The interface is notified on every call, before super.refreshContent runs.
            notifyMarkerViewInterface(ce.getHigh(), highlight);

        } else {
            notifyMarkerViewInterface(e.getY(), highlight);
        }

        /**
         * 每次设置新数据后都调用此方法，刷新此View，我们需要在此自定义更新布局
         */
        super.refreshContent(e, highlight);
    }
    /**
     * Does nothing until setMarkerViewInterface has been called with a non-null object.
     */
    private void notifyMarkerViewInterface(float x,Highlight highlight){
        if(markerViewInterface!=null){
            markerViewInterface.setXPosition(highlight);
        }
    }

    public void updateAmounts(String markViewTitle1, String markViewSuffix1,String amount1,String markViewTitle2, String markViewSuffix2,String amount2,String priceUnit) {
        try {
            // An empty or null amount hides its row and becomes "0", so the parsing below still
            // succeeds.
            if(!org.apache.commons.lang3.StringUtils.isEmpty(amount1)){
                tvAmount1.setVisibility(View.VISIBLE);
            }else{
                amount1 = "0";
                tvAmount1.setVisibility(View.GONE);
            }
            if(!org.apache.commons.lang3.StringUtils.isEmpty(amount2)){
                tvAmount2.setVisibility(View.VISIBLE);
            }else{
                amount2 = "0";
                tvAmount2.setVisibility(View.GONE);
            }

            // The unit 万 marks amounts given in ten-thousands. For example, "1.5" becomes 15000.0,
            // and only the part of the formatted value before its first dot is kept.
            if (priceUnit.equals("万")) {
                double a1 = Double.parseDouble(amount1) * 10000.00;
                double a2 = Double.parseDouble(amount2) * 10000.00;
                amount1 = RxDataTool.getAmountValue(a1).split("\\.")[0];
                amount2 = RxDataTool.getAmountValue(a2).split("\\.")[0];
            } else {

                // Other units pass the text straight to the formatter without scaling.
                amount1 = RxDataTool.getAmountValue(amount1);
                amount2 = RxDataTool.getAmountValue(amount2);
            }



        } catch (Exception exception) {
            // On any failure, such as a non-numeric amount or a null unit, each amount keeps the
            // value it had reached, and the rows are still filled below.
            DebugLog.error(exception.toString());
        }
        // Both rows use the same format string, filled with title, suffix and amount in that
        // order.
        tvAmount1.setText(context.getString(R.string.line_marker_view_amount, markViewTitle1, markViewSuffix1, amount1));
        tvAmount2.setText(context.getString(R.string.line_marker_view_amount, markViewTitle2, markViewSuffix2, amount2));
        // Tests whether both rows were hidden for empty inputs.
        if (tvAmount1.getVisibility() == View.GONE && tvAmount2.getVisibility() == View.GONE)
            rootLayout.setVisibility(View.GONE);
        else
            rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by the full width and height puts the marker's bottom-right corner on the
        // highlighted point.
        return new MPPointF(-(getWidth()), -getHeight());
    }

    public void setMarkerViewInterface(MarkerViewInterface markerViewInterface) {
        this.markerViewInterface = markerViewInterface;
    }
}
