/*
 * Marker model contract for the ad video screen, adding nothing to Model.
 */
package com.belrivel.member.ui.advideo;

import com.belrivel.common.core.Model;

public interface AdVideoModel extends Model {
}
