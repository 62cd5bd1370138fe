/*
 * Builds a settings-style row from an inflated layout. The row has a left hint, a middle text, an
 * optional right message, an optional right icon and a container for custom right-side content.
 * Layout attributes fill these views once at construction, and onDraw adds a bottom divider line
 * when the attributes allow it. After construction, code can change only the middle text, through
 * its setter and getter.
 */
package com.meltara.quickpush.widge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class ShowRightDivisionView extends RelativeLayout {

    private Context context;
    private TextView leftHintView;//左边提醒内容显示
    private TextView rightMsgView;//右边提醒内容显示
    private TextView middleTextView;//中间内容显示
    private ImageView rightIconView;//右边图标显示
    private boolean showDivider;//是否显示分割线
    private Paint dividerPaint;

    /**
     * Exposed directly so callers can add their own views to the right side.
     */
    public  FrameLayout rightItem;

    public ShowRightDivisionView(Context context) {
        this(context, null);
    }

    public ShowRightDivisionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowRightDivisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Attaching to this view makes the layout's root a child of this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.show_right_division_layout, this, true);
        leftHintView = (TextView) view.findViewById(R.id.tv_left_hint);
        rightMsgView = (TextView) view.findViewById(R.id.tv_right_msg);
        middleTextView = (TextView) view.findViewById(R.id.tv_middle_text);
        rightIconView = (ImageView) view.findViewById(R.id.iv_right_icon);
        rightItem = (FrameLayout)view.findViewById(R.id.fl_right_item);
        if (attrs != null) {
            // Values are read by index, which follows the order of attributes in the
            // ShowRightDivisionView styleable: 0 divider flag, 1 left hint, 2 middle text, 3 icon,
            // 4 right message.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowRightDivisionView);
            String leftHint = typedArray.getString(1);
            leftHintView.setText(leftHint);
            String rightValue = typedArray.getString(2);
            middleTextView.setText(rightValue);
            int rightIcon = typedArray.getResourceId(3, 0);
            // Resource id 0, the default when no icon is given, hides the icon view.
            if (rightIcon > 0) {
                rightIconView.setImageResource(rightIcon);
                rightIconView.setVisibility(View.VISIBLE);
            } else {
                rightIconView.setVisibility(View.GONE);
            }
            String rightMsg = typedArray.getString(4);
            // A missing or empty message hides the view so it takes no space.
            if(TextUtils.isEmpty(rightMsg)){
                rightMsgView.setVisibility(View.GONE);
            }else{
                rightMsgView.setVisibility(View.VISIBLE);
                rightMsgView.setText(rightMsg);
            }
            // Defaults to true, so a divider appears unless XML turns it off.
            showDivider = typedArray.getBoolean(0, true);
            // The array must be recycled once reading is done.
            typedArray.recycle();
            // A layout group skips onDraw by default, and this call enables it. It runs only when
            // attributes were given, so a view built without them never draws the divider.
            setWillNotDraw(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is created once and reused on later draws.
        if (dividerPaint == null) {
            dividerPaint = new Paint();
        }
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.common_color_divider));
        dividerPaint.setStrokeWidth(2);
        // The line runs along the bottom edge, from the left padding to the full width.
        if (showDivider)
            canvas.drawLine(getPaddingLeft(), getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), dividerPaint);

    }

    public void setMiddleText(String text) {
        middleTextView.setText(text);
    }

    public String getMiddleText() {
        return middleTextView.getText().toString();
    }

}
