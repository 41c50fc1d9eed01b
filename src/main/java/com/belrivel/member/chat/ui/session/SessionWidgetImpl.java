/*
 * Builds the session list screen around SessionPanel. It styles the title bar, sends session taps
 * to the group or one-to-one chat route, and opens a three-item popup menu from the add icon. Menu
 * choices use ARouter to open group creation, user search or the scanner, and the scanner opens
 * only once the camera permission is held. The popup is created once and reused, and a dark
 * backdrop appears with it and hides when it is dismissed.
 */
package com.belrivel.member.chat.ui.session;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.utils.PermissionUtil;
import com.belrivel.member.chat.R2;
import com.belrivel.member.chat.views.MenuPopupWindow;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

import java.util.ArrayList;

public class SessionWidgetImpl extends SimpleWidget implements SessionWidget {

    private SessionPanel sessionPanel;
    MenuPopupWindow popupMenu;
    private View darkBgView;


    /**
     * position is the menu item index, in the order showPopupMenu adds the items: 0 create group,
     * 1 add friend, 2 scan.
     */
    private void onMenuItemSelected(int position) {
        Postcard postcards;
        switch (position) {
            case 0:
                postcards = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/friends").withBoolean("isCreateGroup", true);
                break;
            case 1:
                postcards = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/search/user");
                break;
            case 2:
                // Scanning needs the camera; when it is requested here, onPermissionResult opens the scanner
                boolean success = fragment != null ? PermissionUtil.checkAndRequest(fragment, new String[]{Manifest.permission.CAMERA}, 100) : PermissionUtil.checkAndRequest(activity, new String[]{Manifest.permission.CAMERA}, 100);
                if (success) {
                    postcards = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").withInt("type", 1);
                } else return;
                break;
            default:
                return;
        }
        // Every case that reaches this line has set postcards; the other cases return without
        // navigating.
        postcards.navigation(activity);

    }

    /**
     * Groups go to the group chat route with the peer as groupChatId. Other sessions go to the c2c
     * route with the peer as chatId, the same route and key the search screen uses.
     */
    private void openSession(SessionInfo info) {
        Postcard postcard;
        String param;
        if (info.isGroup()) {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/group");
            param = "groupChatId";
        } else {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/c2c");
            param = "chatId";
        }
        postcard.withString(param, info.getPeer())
                .navigation(activity);
    }

    private void onAddClicked(View v) {
        showPopupMenu();
    }

    private void showPopupMenu() {
        // The menu is built on first open and reused afterwards, so its listeners are attached
        // only once.
        if (popupMenu == null) {
            ArrayList<MenuPopupWindow.Item> menuItems = new ArrayList<>();
            menuItems.add(new MenuPopupWindow.Item(R2.Drawable2.icon_create_group, R2.Strings.create_group));
            menuItems.add(new MenuPopupWindow.Item(R2.Drawable2.icon_add_friend, R2.Strings.add_friend));
            menuItems.add(new MenuPopupWindow.Item(R2.Drawable2.icon_scan_add_friend, R2.Strings.scan_qr_code));
            popupMenu = MenuPopupWindow.create(activity, menuItems);
            popupMenu.setOnItemClickListener(position -> onMenuItemSelected(position));
            popupMenu.setOnDismissListener(() -> hideDarkBg());
        }

        // Anchored to the title bar's right icon and offset 50 dp sideways and 15 dp down, with
        // both values converted to pixels.
        popupMenu.showAsDropDown(sessionPanel.mTitleBar.getRightIcon(), com.blankj.utilcode.util.SizeUtils.dp2px(50.0F),
                com.blankj.utilcode.util.SizeUtils.dp2px(15.0F));
        // The backdrop stays visible until the dismiss listener calls hideDarkBg.
        darkBgView.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    private void hideDarkBg() {
        darkBgView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is handled the same way: the scanner opens only if at least one
        // result exists and every result is granted. For example, a single denied entry returns
        // without navigating.
        if (grantResults.length == 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").withInt("type", 1).navigation(activity);
    }

    @Override
    public void initView(View view) {
        darkBgView = view.findViewById(R2.Id.dark_bg_view);
        sessionPanel = (SessionPanel) view.findViewById(R2.Id.session_panel);
        sessionPanel.initDefault();
        // The title bar gets a light grey background and a back icon on the left, and clicking
        // that icon calls the activity's back handling.
        sessionPanel.mTitleBar.setBackgroundColor(Color.rgb(245, 245, 245));
        sessionPanel.mTitleBar.getLeftIcon().setImageResource(R2.Drawable2.icon_session_back);
        sessionPanel.mTitleBar.getLeftGroup().setVisibility(View.VISIBLE);
        sessionPanel.mTitleBar.setLeftClick(v -> onBackClicked(v));

        sessionPanel.mTitleBar.getRightIcon().setImageResource(R2.Drawable2.icon_session_add);
        sessionPanel.mTitleBar.setRightClick(v -> onAddClicked(v));

        sessionPanel.setSessionClick(info -> openSession(info));
    }

    @Override
    public int getLayoutId() {
        return R2.Layout.activity_session;
    }


}
