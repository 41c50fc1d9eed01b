/*
 * Shows a group's info screen. initView takes the group from GroupChatManager's current chat info
 * and writes its name into the title and a name field. It then fetches profiles for every member
 * account and shows them in a five-column grid, with one extra entry appended. The add button
 * opens the friends screen in add-member mode for this group. The exit button asks for
 * confirmation, then either dissolves or leaves the group. Both click handlers read chatManager
 * and chatInfo when clicked, and initView assigns those later in the same call.
 */
package com.belrivel.member.chat.ui.groupinfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.chat.R2;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.log.QLog;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatInfo;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupMemberInfo;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.utils.PopWindowUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoWidgetImpl extends SimpleWidget implements GroupInfoWidget {

    private String groupChatId;
    private RecyclerView memberList;
    private GroupAdapter memberAdapter;
    private CustomTitle titleBar;
    private GroupChatManager chatManager;
    private GroupChatInfo chatInfo;


    @Override
    public int getLayoutId() {
        return R2.Layout.activity_group_info;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R2.Id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter router = ARouter.getInstance();
                // The group is identified to the friends screen by the current chat info's peer,
                // not by groupChatId.
                router.build("/chat/friends")
                        .withBoolean("addMember", true)
                        .withString("groupCode", chatInfo.getPeer())
                        .navigation(activity);
            }
        });
        memberList = view.findViewById(R2.Id.recyclerView);
        View exitBtn = view.findViewById(R2.Id.exit_button);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no chat info, the click is ignored and no dialog opens.
                if (chatInfo == null) return;

                String tipInfo = null;


                FragmentActivity context = null;

                PopWindowUtil.EnsureListener listener = null;
                // The owner of a non-private group dissolves it; everyone else leaves it
                if (chatInfo.isOwner() && !chatInfo.getGroupType().equals("Private")) {
                    context = activity;
                    tipInfo = "确认解散该群?";
                    listener = new PopWindowUtil.EnsureListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(Object data) {
                            // Dissolving finishes the screen only on success. A failure is logged
                            // and shown as a toast, and the screen stays open.
                            chatManager.deleteGroup(null, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    activity.finish();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    QLog.e("deleteGroup", errCode + ":" + errMsg);
                                    UIUtils.toastLongMessage(errMsg);
                                }
                            });
                        }
                    };
                } else {
                    context = activity;
                    tipInfo = "确认退出该群?";
                    listener = new PopWindowUtil.EnsureListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(Object data) {
                            // Leaving finishes the screen whether the call succeeds or fails; a
                            // failure is also logged.
                            chatManager.quiteGroup(new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    activity.finish();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    activity.finish();
                                    QLog.e("quiteGroup", errCode + ":" + errMsg);
                                }
                            });
                        }
                    };
                }
                // Both branches use the activity as context. The dialog shows the chosen prompt
                // with an empty second text and cancel and confirm buttons, and confirming runs
                // that branch's sure action.
                PopWindowUtil.buildEnsureDialog(context, tipInfo, "", "取消", "确认", listener);
            }
        });


        // Five cells per row; the appended extra entry takes the cell after the last member.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        memberList.setLayoutManager(layoutManager);
        memberAdapter = new GroupAdapter(R2.Layout.item_group_member);
        memberList.setAdapter(memberAdapter);
        titleBar = view.findViewById(R2.Id.ct_group_info);

        chatManager = GroupChatManager.getInstance();
        // The group data comes from the manager's current chat, so this screen shows whichever
        // group the manager holds when initView runs.
        chatInfo = chatManager.getCurrentChatInfo();
        titleBar.setMiddle(chatInfo.getGroupName());

        TextView tv_group_name = view.findViewById(R2.Id.tv_group_name);
        tv_group_name.setText(chatInfo.getGroupName());
        List<GroupMemberInfo> memberDetails = chatInfo.getMemberDetails();
        List<String> ids = new ArrayList<>();
        // Account ids keep member order, so three members give a three-id list.
        for (int i = 0; i < memberDetails.size(); i++) {
            ids.add(memberDetails.get(i).getAccount());
        }
        // Profiles arrive asynchronously, so the grid stays empty until onSuccess. On error it
        // stays empty, and the message is shown as a toast.
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                QLog.e("getUsersProfile", i + ":" + s);
                UIUtils.toastLongMessage(s);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> data) {
                showProfiles(data);
            }

            private void showProfiles(List<TIMUserProfile> profiles) {
                // Extra empty entry marked with role 998, appended after the members
                TIMUserProfile addUser = new TIMUserProfile();
                addUser.setRole(998);
                // The returned list is extended in place, so three members give four adapter
                // items, the last being the role 998 entry.
                profiles.add(addUser);

                memberAdapter.setNewData(profiles);
            }
        });
    }

    @Override
    public void setGroupChatId(String id) {
        groupChatId = id;
    }
}
