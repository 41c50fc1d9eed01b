/*
 * One-to-one chat model that relies entirely on SimpleModel's behaviour.
 */
package com.belrivel.member.chat.ui.c2cchat;

import com.belrivel.common.core.SimpleModel;

public class C2CChatModelImpl extends SimpleModel implements C2CChatModel {

}
