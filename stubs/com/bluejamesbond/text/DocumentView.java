/*
 * Small working replacement for DocumentView (not served): a TextView that shows the text given
 * to setText and can be inflated from a layout.
 */
package com.bluejamesbond.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DocumentView extends TextView {

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
