package com.belrivel.common.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * 阅读积分的计时
 */
public class ScoreHelper {

    /**
     * One second of the reading countdown has passed; leftSeconds remain until the reward.
     */
    public static void onTick(int leftSeconds) {
        LogUtils.d("ScoreHelper", "reward in " + leftSeconds + "s");
    }
}
