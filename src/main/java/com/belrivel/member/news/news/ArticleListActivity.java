/*
 * Shows one news block: reads the block id and name from the launching intent, rejects a missing
 * id by showing an error and closing, then titles the screen with the name and places a
 * BlockFragment for that block in the content container.
 */
package com.belrivel.member.news.news;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.DataBindingActivity;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.binding2.ArticleListBinding;
import news.ui.fragment.BlockFragment;
import androidx.fragment.app.FragmentTransaction;

@Route(path = "/news/article/list")
public class ArticleListActivity extends DataBindingActivity<ArticleListBinding> {

    @Autowired(name = "blockId")
    public String blockId;
    public String blockName;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_block;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read directly from the intent, overwriting any value already in the field; an absent or
        // empty extra takes the early exit below.
        blockId = getIntent().getStringExtra("blockId");
        if (TextUtils.isEmpty(blockId)) {
            showError("id不能为空");
            finish();
            return;
        }
        blockName = getIntent().getStringExtra("blockName");
        binding.title.setMiddle(blockName);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(ViewIds.fl_content, BlockFragment.newInstance(blockId, blockName));
        // The fragment is placed only after the id check passes, so a closing activity never adds
        // one.
        ft.commitAllowingStateLoss();

        binding.setActivity(this);
    }
}
