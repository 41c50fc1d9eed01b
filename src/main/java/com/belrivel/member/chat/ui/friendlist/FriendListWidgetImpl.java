/*
 * Renders the friend list and, in create-group or add-member mode, lets the user tick friends and
 * confirm. enableCreateGroup and enableAddMember set mode flags that initView reads once to build
 * a selectable adapter and put a confirm button in the title. Checkbox clicks record checked state
 * by position. Each confirm handler gathers the member codes of ticked friends into selectedCodes,
 * emits them on a PublishSubject, and disables the button until resetConfirmButton runs or the
 * activity navigates away.
 */
package com.belrivel.member.chat.ui.friendlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.FriendListResult;
import app.util.ToastUtils;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.chat.R2;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FriendListWidgetImpl extends SimpleWidget implements FriendListWidget {

    RecyclerView recyclerView;

    FriendListAdapter adapter;
    /**
     * Set by showFriends. Positions in this list match adapter positions and indices in
     * checkedStates.
     */
    private List<FriendListResult.DatasBean> friends;

    /**
     * PublishSubjects deliver only to current subscribers, so anything emitted before the activity
     * subscribes is lost.
     */
    private PublishSubject<List<String>> createGroupSubject = PublishSubject.create();
    private PublishSubject<List<String>> addMemberSubject = PublishSubject.create();

    // Checked state per friend, kept at the same index as friends
    private List<Boolean> checkedStates = new ArrayList<>();
    /**
     * Reused on every confirm click: it is cleared, refilled and then emitted.
     */
    private List<String> selectedCodes = new ArrayList<>();

    private EditText groupNameEdit;
    private Boolean createGroupMode = false;
    /**
     * Trimmed name captured when the create-group confirm is clicked. getGroupName returns this
     * value, not the live field text.
     */
    private String groupName;
    private CustomTitle title;
    private TextView confirmButton;
    private boolean addMemberMode = false;

    /**
     * The guard skips positions with no recorded state, for example a click before showFriends has
     * filled checkedStates. The clicked view is the checkbox itself, and its new checked state is
     * stored.
     */
    private void onItemChildCheck(BaseQuickAdapter adapter1, View view, int position) {
        if (checkedStates.size() > position) {
            checkedStates.set(position, ((CheckBox) view).isChecked());
        }
    }

    private void initGroupNameInput(View root) {
        View deleteIcon = root.findViewById(R2.Id.group_name_delete_iv);
        deleteIcon.setOnClickListener(this::clearGroupName);
        groupNameEdit.setVisibility(View.VISIBLE);
        groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                deleteIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // The confirm button is a plain TextView placed on the right of the title.
        confirmButton = new TextView(title.getContext());
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this::onCreateGroupClick);
        title.setRight(confirmButton);
    }

    /**
     * Row clicks open a one-to-one chat with that friend in every mode.
     */
    private void onFriendClick(BaseQuickAdapter adapter1, View view, int position) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/chat/c2c")
                .withString("chatId", friends.get(position).getMemberCode())
                .navigation(context);
    }

    private void onAddMemberClick(View view) {
        // With no friends loaded there is nothing to select, so the click does nothing and shows
        // no toast.
        if (checkedStates.size() == 0) {
            return;
        }

        selectedCodes.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedCodes.add(friends.get(i).getMemberCode());
            }
        }

        // Example: states [false, true, true] send the codes of friends 1 and 2. If every state is
        // false, a toast asks for at least one friend.
        if (selectedCodes.size() == 0) {
            ToastUtils.showShortToast("至少勾选一个好友");
            return;
        }

        addMemberSubject.onNext(selectedCodes);
        // Disabled after emitting, so repeated taps cannot send duplicate requests while one is in
        // flight.
        view.setEnabled(false);
    }

    private void onCreateGroupClick(View view) {
        // The name is checked before the selection, so an empty name shows its toast even when no
        // friend is ticked.
        groupName = groupNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showShortToast("请输入群聊名称");
            return;
        }

        if (checkedStates.size() == 0) {
            return;
        }

        selectedCodes.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedCodes.add(friends.get(i).getMemberCode());
            }
        }

        if (selectedCodes.size() == 0) {
            ToastUtils.showShortToast("至少勾选一个好友");
            return;
        }

        createGroupSubject.onNext(selectedCodes);
        // Re-enabled by resetConfirmButton when the activity's request fails, returns no group
        // data, or finds the name empty.
        view.setEnabled(false);
    }

    private void clearGroupName(View view) {
        groupNameEdit.setText("");
    }

    private void setupAddMemberTitle() {
        title.setMiddle("添加成员");
        confirmButton = new TextView(title.getContext());
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this::onAddMemberClick);
        title.setRight(confirmButton);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // The mode flags are read below, so enableCreateGroup or enableAddMember must run before
        // initView for the checkboxes and confirm button to appear.
        groupNameEdit = (EditText) root.findViewById(R2.Id.group_name_et);
        title = (CustomTitle) root.findViewById(R2.Id.title);
        recyclerView = (RecyclerView) root.findViewById(R2.Id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FriendListAdapter(R2.Layout.item_friend_list, createGroupMode || addMemberMode);
        adapter.setOnItemClickListener(this::onFriendClick);
        adapter.setEmptyView(new EmptyView(context).setEmptyText("暂无好友"));
        adapter.setOnItemChildClickListener(this::onItemChildCheck);
        recyclerView.setAdapter(adapter);

        // Both modes can be on at once. The add-member button is installed first, then
        // initGroupNameInput installs its own create-group button, and confirmButton ends up
        // referring to the latter.
        if (addMemberMode || createGroupMode) {
            if (addMemberMode) {
                setupAddMemberTitle();
            }

            if (createGroupMode) {
                initGroupNameInput(root);
            }
        }
    }

    @Override
    public void showFriends(FriendListResult result) {
        friends = result.getDatas();
        // Each friend gets an unchecked entry appended to checkedStates.
        for (int i = 0; i < friends.size(); i++) {
            checkedStates.add(false);
        }

        adapter.setNewData(friends);
    }

    @Override
    public int getLayoutId() {
        return R2.Layout.activity_friend_list;
    }

    @Override
    public Observable<List<String>> createGroupSubject() {
        return createGroupSubject;
    }

    @Override
    public Observable<List<String>> addMemberSubject() {
        return addMemberSubject;
    }

    @Override
    public void enableCreateGroup() {
        createGroupMode = true;
    }

    @Override
    public void enableAddMember() {
        addMemberMode = true;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public void resetConfirmButton() {
        // confirmButton is created only in a selection mode, during initView.
        confirmButton.setEnabled(true);
    }
}
