/*
 * Builds the chat home screen: it moves the title bar below the status bar, fills the session list
 * through SessionPanel, and routes taps to chat, friends, group, search and scan screens through
 * ARouter. initView must run before any handler, since it finds the views that the click handlers
 * and popup menu use. The popup menu is built on the first tap of the add icon and reused after
 * that. While it shows, a dark background view is visible, and the menu's dismiss listener hides
 * it again. Menu choices map by list position to routes, and the scan choice also needs camera
 * permission.
 */
package com.belrivel.member.chat.ui.main;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.utils.PermissionUtil;
import com.belrivel.member.chat.R;
import com.belrivel.member.chat.views.MenuPopupWindow;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

import java.util.ArrayList;

public class ChatWidgetImpl extends SimpleWidget implements ChatWidget {

    private View darkBgView;
    private ImageView titleBgView;
    private SessionPanel sessionPanel;
    MenuPopupWindow popupMenu;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initView(View root) {
        darkBgView = root.findViewById(R.id.dark_bg_view);
        //修改titlebar高度
        int statusBarHeight = c_2.a();

        titleBgView = root.findViewById(R.id.title_bg_iv);
        ViewGroup.LayoutParams layoutParams = titleBgView.getLayoutParams();
        layoutParams.height += statusBarHeight;
        titleBgView.setLayoutParams(layoutParams);
        titleBgView.setImageResource(R.drawable.bg_chat_titlebar);

        View titleRl = root.findViewById(R.id.title_rl);
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) titleRl.getLayoutParams();
        layoutParams2.topMargin = statusBarHeight;
        titleRl.setLayoutParams(layoutParams2);

        root.findViewById(R.id.friends_iv).setOnClickListener(this::onFriendsClick);
        root.findViewById(R.id.add_iv).setOnClickListener(this::onAddClick);

        sessionPanel = root.findViewById(R.id.session_panel);

        // The panel's built-in title bar is hidden because this layout supplies its own title row.
        sessionPanel.mTitleBar.setVisibility(View.GONE);

        sessionPanel.initDefault();
        // Every session tap goes to openChat with the tapped SessionInfo.
        sessionPanel.setSessionClick(this::openChat);
    }

    /**
     * Group sessions open the group chat route under the extra "groupChatId", and all others open
     * the one-to-one route under "chatId"; both pass the peer id.
     */
    private void openChat(SessionInfo sessionInfo) {
        Postcard postcard;
        if (sessionInfo.isGroup()) {
            postcard = ARouter.getInstance().build("/chat/group")
                    .withString("groupChatId", sessionInfo.getPeer());
        } else {
            postcard = ARouter.getInstance().build("/chat/c2c")
                    .withString("chatId", sessionInfo.getPeer());
        }

        postcard.navigation(activity);
    }


    private void onAddClick(View view) {
        showPopupMenu();
    }

    private void showPopupMenu() {
        // The menu, its items and both listeners are set up only once, so taps after the first
        // reuse the same window.
        if (popupMenu == null) {
            ArrayList<MenuPopupWindow.MenuItem> items = new ArrayList<>();
            items.add(new MenuPopupWindow.MenuItem(R.drawable.icon_create_group, R.string.create_group));
            items.add(new MenuPopupWindow.MenuItem(R.drawable.icon_add_friend, R.string.add_friend));
            items.add(new MenuPopupWindow.MenuItem(R.drawable.icon_scan_add_friend, R.string.scan_qr_code));

            popupMenu = MenuPopupWindow.create(activity, items);

            popupMenu.setOnItemClickListener(this::onMenuItemSelected);
            popupMenu.setOnDismissListener(this::hideDarkBg);
        }

        // The menu is anchored to the title background, to the top right, with its y offset equal
        // to that view's height so it opens just below the title area.
        popupMenu.showAtLocation(titleBgView,
                Gravity.RIGHT | Gravity.TOP,
                com.blankj.utilcode.util.a_2.a(10.0F),
                titleBgView.getHeight());

        // The dark background stays visible until the menu is dismissed and hideDarkBg runs.
        darkBgView.setVisibility(View.VISIBLE);
    }

    private void onFriendsClick(View view) {
        ARouter.getInstance().build("/chat/friends").navigation(activity);
    }

    private void hideDarkBg() {
        darkBgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Positions follow the order the items were added in showPopupMenu: 0 is create group, 1 is
     * add friend, 2 is scan.
     */
    private void onMenuItemSelected(int position) {
        Postcard postcard;
        switch (position) {
            case 0:
                postcard = ARouter.getInstance().build("/chat/group/topic");
                break;
            case 1:
                postcard = ARouter.getInstance().build("/chat/search/user");
                break;
            case 2:
                // The permission check goes through the fragment when there is one, otherwise
                // through the activity, with request code 100. If the permission is not granted,
                // the method returns and no navigation happens.
                if (fragment != null) {
                    if (!PermissionUtil.checkPermissions(fragment, new String[]{Manifest.permission.CAMERA}, 100)) {
                        return;
                    }
                } else {
                    if (!PermissionUtil.checkPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100)) {
                        return;
                    }
                }

                // The scan screen gets the extra "type" set to 1.
                postcard = ARouter.getInstance().build("/main/scan")
                        .withInt("type", 1);
                break;
            // Any other position does nothing.
            default:
                return;
        }

        postcard.navigation(activity);
    }
}
