// Stand-in for ShapeView's ShapeTextView (a TextView whose background shape comes from XML attributes); the
// layouts of this app give it a plain background, so it is a plain TextView here.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
