/*
 * Model contract for the group info screen, declaring nothing beyond Model.
 */
package com.belrivel.member.chat.ui.groupinfo;

import com.belrivel.common.core.Model;

public interface GroupInfoModel extends Model {
}
