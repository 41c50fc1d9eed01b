/*
 * Stand-in for the Tencent IM UI kit's SessionPanel (the UI kit is not served): a title bar over
 * the signed-in user's conversations, one row for each group they are in and each friend, read
 * from the IM service stand-in whenever the panel is shown.
 */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SessionPanel extends LinearLayout {

    public interface SessionClickListener {
        void onSessionClick(SessionInfo session);
    }

    public PageTitleBar mTitleBar;
    private LinearLayout rows;
    private SessionClickListener listener;

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        mTitleBar = new PageTitleBar(getContext());
        mTitleBar.setTitle("会话", PageTitleBar.POSITION.CENTER);
        addView(mTitleBar);
        ScrollView scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(VERTICAL);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadSessions();
    }

    public void setSessionClick(SessionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows each group the user is in, then each friend, whether or not any message was sent, and
     * only a title for each row; the UI kit's panel lists the IM SDK's conversations with their
     * last message and unread count.
     */
    public List<SessionInfo> getSessions() {
        List<SessionInfo> sessions = new ArrayList<>();
        String self = ImService.self();
        if (self == null) return sessions;
        for (String groupId : ImService.groupsOf(self)) {
            sessions.add(new SessionInfo(groupId, ImService.group(groupId).get(0), true));
        }
        for (String friend : ImService.friends(self)) {
            String[] user = ImService.user(friend);
            sessions.add(new SessionInfo(friend, user == null ? friend : user[0], false));
        }
        return sessions;
    }

    private void loadSessions() {
        rows.removeAllViews();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (SessionInfo session : getSessions()) {
            TextView row = new TextView(getContext());
            row.setText(session.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSessionClick(session);
            });
            rows.addView(row);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && rows != null) loadSessions();
    }
}
