/*
 * Declares the view calls that forward activity results and key events, plus dismiss.
 */
package com.belrivel.member.chat.ui.createtopic;

import android.content.Intent;
import android.view.KeyEvent;

import com.belrivel.common.core.Widget;

public interface CreateTopicWidget extends Widget {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onKeyEvent(int keyCode, KeyEvent event);

    void dismiss();
}
