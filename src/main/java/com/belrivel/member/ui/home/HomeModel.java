/*
 * Model type for the home screen, adding nothing beyond the Model contract.
 */
package com.belrivel.member.ui.home;

import com.belrivel.common.core.Model;

public interface HomeModel extends Model {

}
