package com.belrivel.member.user.ui.dealer;

import com.belrivel.common.core.Model;

/**
 * Model for the dealer screen; it declares nothing beyond the base Model.
 */
public interface DealerModel extends Model {
}
