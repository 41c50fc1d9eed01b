/*
 * Marker model type for the chat home screen; it adds nothing to Model.
 */
package com.belrivel.member.chat.ui.main;

import com.belrivel.common.core.Model;

public interface ChatModel extends Model {
}
