/*
 * Mall screen model implementation relying entirely on SimpleModel, with no members of its own.
 */
package com.belrivel.member.ui.home;

import com.belrivel.common.core.SimpleModel;

public class MallModelImpl extends SimpleModel implements MallModel {

}
