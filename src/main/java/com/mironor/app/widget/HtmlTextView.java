/*
 * The override below handles every setText call; only plain text that holds a tag once its
 * entities are undone goes through Html.fromHtml.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

// TextView that shows its text as html. Callers pass the tags entity-escaped, e.g.
// "&lt;font color='#FF7C8A'&gt;5&lt;/font&gt;", which is turned back into markup first.
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text without markup is shown as is, so its line breaks stay.
        if (text != null && !(text instanceof Spanned)) {
            // Spanned text is passed on untouched so styled text isn't parsed again; only the two
            // entities are undone, so "&lt;b&gt;5&lt;/b&gt;" becomes "<b>5</b>" and shows in bold.
            String html = text.toString().replace("&lt;", "<").replace("&gt;", ">");
            if (html.contains("<")) {
                text = Html.fromHtml(html);
            }
        }
        super.setText(text, type);
    }
}
