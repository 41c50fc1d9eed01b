/*
 * Ad video model that relies entirely on what SimpleModel supplies.
 */
package com.belrivel.member.ui.advideo;

import com.belrivel.common.core.SimpleModel;

public class AdVideoModelImpl extends SimpleModel implements AdVideoModel {
}
