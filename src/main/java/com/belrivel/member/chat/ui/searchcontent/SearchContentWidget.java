/*
 * View contract for content search; it lets the screen install a search action listener and pass
 * results in for display.
 */
package com.belrivel.member.chat.ui.searchcontent;

import android.widget.TextView;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.SearchContentResult;

public interface SearchContentWidget extends Widget {
    void setEditorActionListener(TextView.OnEditorActionListener listener);

    void showResult(SearchContentResult data);
}
