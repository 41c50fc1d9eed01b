/*
 * Empty model that makes SimpleModel serve as this screen's ApiDefinition.
 */
package com.belrivel.member.ui.messagedetail;

import com.belrivel.common.core.SimpleModel;

import app.network.api2.ApiDefinition;

public class MessageDetailModelImpl extends SimpleModel implements ApiDefinition {
}
