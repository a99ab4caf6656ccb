// Stands in for the HtmlTextView library's link callback, which no registry serves. Returns true
// when it handled the tapped <a> tag, false to let HtmlTextView open the link.
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, @Nullable String href);
}
