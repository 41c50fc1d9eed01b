/*
 * Screen routed at /chat/topic that shows the topics of one plate. It needs a non-empty "plateId"
 * extra, otherwise it shows an error and closes. The title comes from the "plateName" extra, the
 * list itself is a TopicFragment placed into fl_content, and the title bar's right button
 * navigates to /chat/group/topic with the same plateId.
 */
package com.belrivel.member.chat.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base2.DataBindingActivity;
import app.core.member.chat.R;
import chat.ui.binding.TopicBinding;
import app.forum.like.TopicFragment;

@Route(path = "/chat/topic")
public class TopicActivity extends DataBindingActivity<TopicBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Autowired(name = "plateId")
    public String plateId;

    public void openGroupTopic() {
        // Passes plateId under the same "plateId" key this screen itself reads.
        ARouter.getInstance().build("/chat/group/topic").withString("plateId", plateId).navigation(getSelf());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read straight from the intent, using the same key the ARouter injector fills.
        plateId = getIntent().getStringExtra("plateId");
        if (TextUtils.isEmpty(plateId)) {
            showError("话题id不能为空");
            finish();
            // Returning after finish keeps the rest of setup from running without a plate id.
            return;
        }
        String title = getIntent().getStringExtra("plateName");
        binding.titleBar.setMiddle(title);

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_content, TopicFragment.newInstanceById(plateId));
        // This commit tolerates running after the activity state has been saved instead of
        // throwing.
        fragmentTransaction.commitAllowingStateLoss();

        binding.titleBar.setRightListener(v -> openGroupTopic());

        binding.setActivity(this);
    }
}
