// Stands in for the HtmlTextView library (org.sufficientlysecure.htmltextview), which no registry
// serves. setHtml renders the HTML with HtmlCompat.fromHtml and makes each <a> tag clickable: a tap
// goes to the OnClickATagListener first, and opens the link itself when the listener returns false.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class HtmlTextView extends AppCompatTextView {
    @NonNull private String html = "";
    @Nullable private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickATagListener(@Nullable OnClickATagListener listener) {
        onClickATagListener = listener;
    }

    /** The HTML last given to setHtml, empty before (Kotlin callers assign it as the html property). */
    @NonNull
    public String getHtml() {
        return html;
    }

    public void setHtml(@NonNull String html) {
        this.html = html;
        SpannableStringBuilder text =
                new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL(), text.subSequence(start, end).toString()), start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class ATagSpan extends URLSpan {
        private final String spannedText;

        ATagSpan(String url, String spannedText) {
            super(url);
            this.spannedText = spannedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            OnClickATagListener listener = onClickATagListener;
            if (listener == null || !listener.onClick(widget, spannedText, getURL())) {
                super.onClick(widget);
            }
        }
    }
}
