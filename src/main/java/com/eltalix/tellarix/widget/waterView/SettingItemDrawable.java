/*
 * A skin-aware row that pairs a title TextView with an EditText, inflated from item_setting_layout
 * into itself. The attribute constructor reads the title, hint, hint size, single-line flag and
 * input type from the SettingItemView styleable and applies them to the two children. Setters
 * update both the stored field and the view, and getText returns the trimmed input.
 */
package com.eltalix.tellarix.widget.waterView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalix.tellarix.R;


import app.dialog.timepicker.CommonUtil;

import skin.support.widget.SkinCompatBackgroundHelper;

import skin.support.widget.SkinCompatLinearLayout;

public class SettingItemDrawable extends SkinCompatLinearLayout {

    public TextView titleView;
    public EditText contentEdit;

    public String title;
    public String hint;
    /**
     * Read with getDimension, so it is in pixels, and the default of 12 is 12 pixels; setHint_size
     * later stores an int here.
     */
    public float hintSize;
    public int inputType;
    public boolean singleLine;

    public SkinCompatBackgroundHelper skinHandler;

    public EditText getEt_content() {
        return contentEdit;
    }

    /**
     * Trimmed, so input that is only spaces comes back as an empty string.
     */
    public String getText() {
        return contentEdit.getText().toString().trim();
    }

    public void setStr_title(String str_title) {
        this.title = str_title;
        titleView.setText(title);
    }

    public void setStr_hint(String str_hint) {
        this.hint = str_hint;
        contentEdit.setHint(str_hint);
    }

    public void setText(String str) {
        contentEdit.setText(str);
    }
    /**
     * Re-renders the hint from the stored hint text, so call setStr_hint first when changing both.
     */
    public void setHint_size(int hint_size) {
        this.hintSize = hint_size;
        CommonUtil.setHintWithSize(contentEdit, hint, hint_size);
    }

    /**
     * Inflates nothing, so titleView and contentEdit stay null for instances built this way.
     */
    public SettingItemDrawable(Context context) {
        super(context);
    }

    public SettingItemDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_setting_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        parseAttributes(context, attrs);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        // Attributes are read by fixed positions in the SettingItemView styleable array, so these
        // numbers must follow that array's order.
        title = ta.getString(4);
        hint = ta.getString(3);
        hintSize = ta.getDimension(2, 12f);
        singleLine = ta.getBoolean(0, true);
        inputType = ta.getInt(1, InputType.TYPE_CLASS_TEXT);
        titleView.setText(title);
        contentEdit.setHint(hint);
        contentEdit.setSingleLine(singleLine);
        // The IME action is always Done, whatever the XML says.
        contentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        contentEdit.setInputType(inputType);
        // The size is truncated when cast, so a hint size of 13.5 is applied as 13.
        CommonUtil.setHintWithSize(contentEdit, hint, (int) hintSize);
        ta.recycle();
        applyResources();
    }

    public final void applyResources() {
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if (skinHandler != null) {
            skinHandler.applySkin();
        }
        applyResources();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

}
