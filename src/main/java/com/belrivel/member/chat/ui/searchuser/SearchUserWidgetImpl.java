/*
 * Builds the search-user screen's view. The keyboard search action and the add-friend buttons
 * become string events on two PublishSubjects, and the view renders any result or error the
 * activity pushes back. showResult stores the result, and the click handlers read the member code
 * from it, so clicks before a successful search emit nothing. renderUserInfo fills the friend card
 * and sets the action button either to send a friend request or to open a one-to-one chat,
 * depending on the member's status.
 */
package com.belrivel.member.chat.ui.searchuser;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.SearchUserResult;
import app.util.ToastUtils;
import com.belrivel.member.chat.R2;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class SearchUserWidgetImpl extends SimpleWidget implements SearchUserWidget {

    private TextView resultText;
    private View addFriendBtn;
    private EditText searchInput;
    private SimpleDraweeView avatarView;

    /**
     * Last successful search result. It is null until showResult first runs, and a later failed
     * search leaves it unchanged.
     */
    private SearchUserResult result;

    /**
     * PublishSubjects emit only to current subscribers, so any event sent before the activity
     * subscribes is dropped.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    private PublishSubject<String> addFriendSubject = PublishSubject.create();
    private TextView addressView;
    private SimpleDraweeView headerView;
    private RelativeLayout infoLayout;
    private TextView nicknameView;
    private TextView addFriendText;
    private View clearButton;

    /**
     * Emits the same member code as onAddFriendClicked. It is the tv_add_friend listener while
     * the shown member's status is zero.
     */
    private void onSendMessageClicked(View v) {
        if (result != null && result.getDatas() != null) {
            String userId = result.getDatas().getMemberCode();
            addFriendSubject.onNext(userId);
        }
    }

    private void onClearClicked(View v) {
        searchInput.setText("");
    }

    private void onAddFriendClicked(View v) {
        if (result != null && result.getDatas() != null) {
            String userId = result.getDatas().getMemberCode();
            addFriendSubject.onNext(userId);
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        searchInput = (EditText) view.findViewById(R2.Id.search_et);
        resultText = (TextView) view.findViewById(R2.Id.result_tv);
        addFriendBtn = view.findViewById(R2.Id.add_friend_btn);
        avatarView = (SimpleDraweeView) view.findViewById(R2.Id.icon_sdv);

        infoLayout = (RelativeLayout) view.findViewById(R2.Id.rl_friend_info);
        headerView = (SimpleDraweeView) view.findViewById(R2.Id.icon_header);
        nicknameView = (TextView) view.findViewById(R2.Id.tv_nickName);
        addressView = (TextView) view.findViewById(R2.Id.tv_address);
        addFriendText = (TextView) view.findViewById(R2.Id.tv_add_friend);

        addFriendBtn.setOnClickListener(v -> onAddFriendClicked(v));
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Other actions return false, so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = searchInput.getText().toString().trim();
                    // Input that is blank after trimming shows a hint toast and is still consumed,
                    // so nothing reaches the activity. For example, "  " trims to empty and emits
                    // nothing.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShortToastRes(R2.Strings.hint_input_phone);
                        return true;
                    }
                    searchSubject.onNext(phone);
                    return true;
                }
                return false;
            }
        });
        clearButton = view.findViewById(R2.Id.clear_iv);
        clearButton.setOnClickListener(v -> onClearClicked(v));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button hides whenever the field is empty, including after
                // onClearClicked sets empty text.
                int visibility = s.length() == 0 ? View.INVISIBLE : View.VISIBLE;
                clearButton.setVisibility(visibility);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Before any result arrives this handler emits nothing, because result is null.
        // renderUserInfo replaces this listener for each new result.
        addFriendText.setOnClickListener(view1 -> onSendMessageClicked(view1) );
    }

    @Override
    public void showResult(SearchUserResult result) {
        // Stored before rendering because renderUserInfo and the click handlers read this field.
        // result and its getDatas must be non-null here, since both are dereferenced without
        // checks.
        this.result = result;
        resultText.setText(result.getDatas().getMemberName());
        avatarView.setVisibility(View.VISIBLE);
        String uri = result.getDatas().getMemberImg();
        // An empty image URI leaves the avatar showing its previous image.
        if (!TextUtils.isEmpty(uri)) {
            avatarView.setImageURI(Uri.parse(uri));
        }

        renderUserInfo();

    }

    @Override
    public void showError(String message) {
        // The failure message replaces the name text and the avatar hides, but the friend card
        // from an earlier result stays visible and its buttons still act on that stored result.
        resultText.setText(message);
        avatarView.setVisibility(View.INVISIBLE);
        ToastUtils.showShortToast("用户不存在");
    }

    @Override
    public int getLayoutId() {
        return R2.Layout.activity_seach_user;
    }

    @Override
    public Observable<String> searchSubmits() {
        return searchSubject;
    }

    @Override
    public Observable<String> addFriendClicks() {
        return addFriendSubject;
    }

    /**
     * Requires result to be set, so it runs only after showResult stores one. Unlike the avatar
     * above, the header falls back to the default icon when the image URI is empty.
     */
    public void renderUserInfo() {
        infoLayout.setVisibility(View.VISIBLE);
        String uri = result.getDatas().getMemberImg();
        if (!TextUtils.isEmpty(uri)) {
            headerView.setImageURI(Uri.parse(uri));
        } else {
            headerView.setActualImageResource(R2.Drawable2.default_user_icon);
        }
        String value = result.getDatas().getMemberName();
        // An empty member name shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(value)) {
            nicknameView.setText("该好友未设置昵称");
        } else {
            nicknameView.setText(value);
        }

        // The address shows only when a province is present, with the city appended after three
        // spaces. Otherwise it is hidden.
        if (!TextUtils.isEmpty(result.getDatas().getProvince())) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(result.getDatas().getProvince() + "   " + result.getDatas().getCity());
        } else {
            addressView.setVisibility(View.GONE);
        }

        // A non-zero status turns the button into opening a chat with the user
        if (result.getDatas().getStatus() == 0) {
            // Status zero keeps the friend-request action: the label reads add as friend and a
            // click emits the member code.
            addFriendText.setText("加为好友");
            addFriendText.setOnClickListener(view1 -> onSendMessageClicked(view1));
        } else {
            // The click listener reads the result field when clicked, not when created, and checks
            // it again before navigating.
            addFriendText.setText("发消息");
            addFriendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (result != null && result.getDatas() != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/c2c")
                                .withString("chatId", result.getDatas().getMemberCode())
                                .navigation(activity);
                    }

                }
            });
        }
    }

}
