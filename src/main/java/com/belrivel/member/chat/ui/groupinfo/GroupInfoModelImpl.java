/*
 * Group info model that uses SimpleModel's behaviour unchanged.
 */
package com.belrivel.member.chat.ui.groupinfo;

import com.belrivel.common.core.SimpleModel;

public class GroupInfoModelImpl extends SimpleModel implements GroupInfoModel {
}
